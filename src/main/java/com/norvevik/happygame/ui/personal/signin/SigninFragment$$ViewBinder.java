/*
 * Connects SigninFragment's five view fields, the content frame, WebView, progress bar, error
 * panel and its refresh button, to views found by id in a source. bind returns a
 * SigninFragmentViewBinding whose constructor fills the fields, and whose unbind nulls them and
 * its own target reference.
 */
package com.norvevik.happygame.ui.personal.signin;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class SigninFragment$$ViewBinder<T extends SigninFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SigninFragmentViewBinding<>(target, finder, source);
  }

  protected static class SigninFragmentViewBinding<T extends SigninFragment> implements Unbinder {
    protected T target;

    protected SigninFragmentViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mFlInfo = finder.findRequiredViewAsType(source, R.id.fl_info, "field 'mFlInfo'", FrameLayout.class);
      target.mWebView = finder.findRequiredViewAsType(source, R.id.fg_info_webview, "field 'mWebView'", WebView.class);
      // The quoted field name is used only in the library's error message if the view is missing
      // or of another type.
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each binding can be cleared
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mFlInfo = null;
      target.mWebView = null;
      target.mProgressBar = null;
      target.mRlNetconnetError = null;
      target.mBtnRefresh = null;

      this.target = null;
    }
  }
}
