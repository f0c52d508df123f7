/*
 * Connects HeroFragment's fields to the views found under source, and routes clicks on three image
 * views to the fragment's onClick. bind creates one HeroFragmentBinding, whose constructor does
 * every lookup. The binding keeps the three clicked views so that unbind can strip their listeners
 * after it has cleared all ten fragment fields.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class HeroFragment$$ViewBinder<T extends com.norvevik.happygame.ui.database.newdatabase.HeroFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new binding is made per call, and the returned Unbinder is the only handle for releasing
    // it.
    return new HeroFragmentBinding<>(target, finder, source);
  }

  protected static class HeroFragmentBinding<T extends com.norvevik.happygame.ui.database.newdatabase.HeroFragment> implements Unbinder {
    protected T target;

    /**
     * Kept solely so unbind can remove the click listeners set in the constructor. The same views
     * are also stored on the fragment.
     */
    private View rankImgGobackView;

    private View rankCloseView;

    private View rankImgCloseView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class throws during
     * binding, with the quoted description in the message.
     */
    protected HeroFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.rank_img_goback, "field 'rankImgGoback' and method 'onClick'");
      target.rankImgGoback = finder.castView(view, R.id.rank_img_goback, "field 'rankImgGoback'");
      rankImgGobackView = view;
      // The debouncing listener drops rapid repeat clicks, and all three views share
      // target.onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rank_close, "field 'rankClose' and method 'onClick'");
      target.rankClose = finder.castView(view, R.id.rank_close, "field 'rankClose'");
      rankCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.rank_img_close, "field 'rankImgClose' and method 'onClick'");
      target.rankImgClose = finder.castView(view, R.id.rank_img_close, "field 'rankImgClose'");
      rankImgCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The remaining seven views are only assigned and get no listener here. The refresh button's
      // listener is attached by the fragment itself.
      target.rankTxtTitle = finder.findRequiredViewAsType(source, R.id.rank_txt_title, "field 'rankTxtTitle'", TextView.class);
      target.mWebView = finder.findRequiredViewAsType(source, R.id.fg_info_webview, "field 'mWebView'", WebView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
      target.mFlInfo = finder.findRequiredViewAsType(source, R.id.fl_info, "field 'mFlInfo'", FrameLayout.class);
      target.tvNetconnectTip = finder.findRequiredViewAsType(source, R.id.tv_base_netconnect_error_hint, "field 'tvNetconnectTip'", TextView.class);
      target.btnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'btnRefresh'", Button.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared binding has a null target, so calling unbind a second time throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rankImgGoback = null;
      target.rankClose = null;
      target.rankImgClose = null;
      target.rankTxtTitle = null;
      target.mWebView = null;
      target.mProgressBar = null;
      target.mFlInfo = null;
      target.tvNetconnectTip = null;
      target.btnRefresh = null;
      target.mRlNetconnetError = null;

      // The listeners capture target, so removing them keeps the views from holding on to the
      // fragment.
      rankImgGobackView.setOnClickListener(null);
      rankImgGobackView = null;
      rankCloseView.setOnClickListener(null);
      rankCloseView = null;
      rankImgCloseView.setOnClickListener(null);
      rankImgCloseView = null;

      this.target = null;
    }
  }
}
