/*
 * Connects a DiscoverFragment to its layout. It stores the transfer image and the two game buttons
 * in the fragment's fields and routes clicks on those and on the hero and equipment rows to the
 * fragment's onClick. Each clicked view is also held here so unbind can remove its listener;
 * unbind clears the three fields and may run only once.
 */
package com.norvevik.happygame.ui.discover;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new DiscoverFragmentViewUnbinder<>(target, finder, source);
  }

  protected static class DiscoverFragmentViewUnbinder<T extends DiscoverFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the transfer image so its click listener can be removed on unbind; the four fields
     * after it do the same for the other clickable views.
     */
    private View view2131755399;

    private View view2131755400;

    private View view2131755401;

    private View view2131755402;

    private View view2131755403;

    /**
     * Every id looked up here is required, so the layout must contain all five or binding fails.
     */
    protected DiscoverFragmentViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.img_dis_transfer, "field 'imgDisTransfer' and method 'onClick'");
      target.imgDisTransfer = finder.castView(view, R.id.img_dis_transfer, "field 'imgDisTransfer'");
      view2131755399 = view;
      // Debouncing drops a repeat click that arrives before the listener re-enables, so one tap
      // opens one activity.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_dis_lol, "field 'btnDisLol' and method 'onClick'");
      target.btnDisLol = finder.castView(view, R.id.btn_dis_lol, "field 'btnDisLol'");
      view2131755400 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_dis_dota2, "field 'btnDisDota2' and method 'onClick'");
      target.btnDisDota2 = finder.castView(view, R.id.btn_dis_dota2, "field 'btnDisDota2'");
      view2131755401 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The hero and equipment rows have no field in the fragment; they are looked up only to
      // attach the click handler.
      view = finder.findRequiredView(source, R.id.ll_dis_hero, "method 'onClick'");
      view2131755402 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_dis_equip, "method 'onClick'");
      view2131755403 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind again after it has cleared the target throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgDisTransfer = null;
      target.btnDisLol = null;
      target.btnDisDota2 = null;

      // Listeners are detached before the views are released so they stop calling into the
      // fragment.
      view2131755399.setOnClickListener(null);
      view2131755399 = null;
      view2131755400.setOnClickListener(null);
      view2131755400 = null;
      view2131755401.setOnClickListener(null);
      view2131755401 = null;
      view2131755402.setOnClickListener(null);
      view2131755402 = null;
      view2131755403.setOnClickListener(null);
      view2131755403 = null;

      this.target = null;
    }
  }
}
