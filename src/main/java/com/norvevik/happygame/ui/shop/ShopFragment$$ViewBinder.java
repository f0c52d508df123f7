/*
 * Butter Knife binder for ShopFragment. It finds six required views in the source, checks each
 * against its expected class, and assigns it to the matching fragment field. No listeners are
 * attached, so unbinding only nulls the fields.
 */
package com.norvevik.happygame.ui.shop;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

// Generated code from Butter Knife. Do not modify!
public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends ShopFragment> implements Unbinder {
    protected T target;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
      // and the description string names the field in that error.
      target.mWebView = finder.findRequiredViewAsType(source, R.id.fg_info_webview, "field 'mWebView'", WebView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
      target.mFlInfo = finder.findRequiredViewAsType(source, R.id.fl_info, "field 'mFlInfo'", FrameLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, since the first call clears target. After unbinding, the
      // fragment's view fields are null and must not be used.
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
