/*
 * Butter Knife binder for GuideFragment. Binding finds the required ViewPager in the source and
 * assigns it to the fragment's mViewPager. Unbinding clears that field and the held target, so a
 * second unbind throws.
 */
package com.norvevik.happygame.ui.welcome;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends GuideFragment> implements Unbinder {
    protected T target;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The lookup fails if the id is absent from the layout or the view is not a ViewPager, and
      // the quoted field name is used in that error.
      target.mViewPager = finder.findRequiredViewAsType(
          source, R.id.vp_fragment_guide_content, "field 'mViewPager'", ViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mViewPager = null;

      this.target = null;
    }
  }
}
