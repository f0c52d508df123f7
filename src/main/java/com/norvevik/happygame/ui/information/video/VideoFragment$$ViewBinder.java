/*
 * Connects a VideoFragment to its layout. It assigns the tab layout and view pager to the
 * fragment's fields and routes clicks on the back image to the fragment's onClick through a
 * debouncing listener. The returned Unbinder clears those fields and the listener, and a second
 * unbind throws.
 */
package com.norvevik.happygame.ui.information.video;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.norvevik.happygame.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final butterknife.internal.Finder finder, final T target, Object source) {
    return new BindingUnbinder<T>(target, finder, source);
  }

  protected static class BindingUnbinder<T extends VideoFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View backButton;

    protected BindingUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      // Required lookups throw if the id is missing from the layout; the quoted text names the
      // field in that error.
      target.mTablayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
      View view = finder.findRequiredView(source, R.id.img_video_back, "method 'onClick'");
      backButton = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      final T target = this.target;
      // target is set to null at the end of the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTablayout = null;
      target.mViewPager = null;

      backButton.setOnClickListener(null);
      backButton = null;

      this.target = null;
    }
  }
}
