/*
 * Butter Knife binder for WelcomeFragment. The unbinder's constructor looks up five required views
 * and assigns them to the fragment's fields: the background image, the version label, and the
 * network-error panel with its hint text and refresh button. Unbinding nulls all five fields and
 * the stored target, so a second unbind throws.
 */
package com.norvevik.happygame.ui.welcome;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final T target, Object source) {
    return new WelcomeFragmentUnbinder<>(target, finder, source);
  }

  protected static class WelcomeFragmentUnbinder<T extends WelcomeFragment> implements Unbinder {
    protected T target;

    protected WelcomeFragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the field if its id is missing from the inflated
      // layout or holds a different view type. Any layout change must therefore keep all five ids
      // with these types.
      target.mIvWelcomeFragmentBg = finder.findRequiredViewAsType(
          source, R.id.iv_welcomefragment_bg, "field 'mIvWelcomeFragmentBg'", ImageView.class);
      target.mTvWelcomeFragmentVersionName = finder.findRequiredViewAsType(
          source, R.id.tv_welcomefragment_version_name, "field 'mTvWelcomeFragmentVersionName'", TextView.class);
      target.mLlBaseNetconnetErrorRootView = finder.findRequiredViewAsType(
          source, R.id.ll_base_netconnet_error_root_view, "field 'mLlBaseNetconnetErrorRootView'", LinearLayout.class);
      target.mTvBaseNetconnectErrorHint = finder.findRequiredViewAsType(
          source, R.id.tv_base_netconnect_error_hint, "field 'mTvBaseNetconnectErrorHint'", TextView.class);
      target.mBtnBaseNetconnetErrorRefresh = finder.findRequiredViewAsType(
          source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnBaseNetconnetErrorRefresh'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks a completed unbind.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mIvWelcomeFragmentBg = null;
      target.mTvWelcomeFragmentVersionName = null;
      target.mLlBaseNetconnetErrorRootView = null;
      target.mTvBaseNetconnectErrorHint = null;
      target.mBtnBaseNetconnetErrorRefresh = null;

      this.target = null;
    }
  }
}
