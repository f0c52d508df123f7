/*
 * Connects the pager fragment's tab bar and view pager to its fields, and routes taps on the
 * toolbar navigation icon to the fragment's onClick. The icon view is kept, so unbind can detach
 * its listener and clear every reference.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class CollectPagerFragment$$ViewBinder<T extends CollectPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Holder<T>(target, finder, source);
  }

  protected static class Holder<T extends CollectPagerFragment> implements Unbinder {
    protected T target;

    private View navigationIcon;

    protected Holder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
      View view;
      // The icon is bound only for its click, so it is stored in a holder field rather than on the
      // fragment.
      view = finder.findRequiredView(source, R.id.simple_toolbar_navigation_icon, "method 'onClick'");
      navigationIcon = view;
      // ButterKnife's debouncing listener drops taps that follow too closely, so a quick double
      // tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails fast instead of clearing an already released binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTablayout = null;
      target.mViewPager = null;

      navigationIcon.setOnClickListener(null);
      navigationIcon = null;

      this.target = null;
    }
  }
}
