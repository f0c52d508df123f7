/*
 * Binds the six BBSFragment views by id into the fragment's fields and releases them again. bind
 * returns a FragmentUnbinder whose constructor performs every lookup through the Finder. unbind
 * sets each field back to null and then drops its target, so it works once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.norvevik.happygame.ui.bbs;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class BBSFragment$$ViewBinder<T extends BBSFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends BBSFragment>
      implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T _target, Finder finder, Object source) {
      this.target = _target;

      // findRequiredViewAsType fails when the id is missing from source or the view is not of the
      // given class, and the quoted field name is used in that error message.
      _target.mWebView = finder.findRequiredViewAsType(source, R.id.fg_info_webview, "field 'mWebView'", WebView.class);
      _target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
      _target.mFlInfo = finder.findRequiredViewAsType(source, R.id.fl_info, "field 'mFlInfo'", FrameLayout.class);
      _target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);

      _target.mRlNetconnetError = finder.findRequiredViewAsType(source,R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);

      _target.toolbar = finder.findRequiredViewAsType(source,R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWebView = null;
      target.mProgressBar = null;
      target.mFlInfo = null;
      target.mBtnRefresh = null;
      target.mRlNetconnetError = null;
      target.toolbar = null;

      this.target = null;
    }
  }
}
