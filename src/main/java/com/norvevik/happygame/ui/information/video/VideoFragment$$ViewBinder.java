package com.norvevik.happygame.ui.information.video;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.norvevik.happygame.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements butterknife.do_.byte_ {
  @Override
  public Unbinder bind(butterknife.do_.if__2 finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(final butterknife.do_.if__2 finder, final T target, Object source) {
    return new BindingUnbinder<T>(target, finder, source);
  }

  protected static class BindingUnbinder<T extends VideoFragment> implements Unbinder {
    protected T target;

    private View backButton;

    protected BindingUnbinder(final T target, butterknife.do_.if__2 finder, Object source) {
      this.target = target;

      target.mTablayout = finder.if__4(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
      target.mViewPager = finder.if__4(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
      View view = finder.do__6(source, R.id.img_video_back, "method 'onClick'");
      backButton = view;
      view.setOnClickListener(new butterknife.do_.do__2() {
        @Override
        public void do__5(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      final T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTablayout = null;
      target.mViewPager = null;

      backButton.setOnClickListener(null);
      backButton = null;

      this.target = null;
    }
  }
}
