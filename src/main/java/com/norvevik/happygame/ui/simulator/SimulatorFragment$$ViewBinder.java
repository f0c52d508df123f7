/*
 * Connects SimulatorFragment's tab layout, pager, point text, toolbar and container to its fields,
 * and routes clicks on the reload, add and save controls to its onClick. Every lookup happens in
 * the ViewUnbinder constructor, which bind reaches through createUnbinder. The three clickable
 * views are stored on the fragment and also kept by the unbinder, so unbind can detach their
 * listeners. unbind clears every field, listener and the target, and a second call throws.
 */
package com.norvevik.happygame.ui.simulator;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

// Generated code from Butter Knife. Do not modify!
public class SimulatorFragment$$ViewBinder<T extends SimulatorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends SimulatorFragment> implements Unbinder {
    protected T target;

    private View viewReload;

    private View viewAdd;

    private View viewSave;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTablayout = finder.findRequiredViewAsType(source, R.id.sim_tab_layout, "field 'mTablayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.sim_view_pager, "field 'mViewPager'", ViewPager.class);
      target.txtSimCurrentPoint = finder.findRequiredViewAsType(source, R.id.txt_sim_current_point, "field 'txtSimCurrentPoint'", TextView.class);
      // Each of these three views is both a field and a click source: it is found once, cast to
      // the field's type by castView, then given a listener, and a missing view or wrong type
      // fails with a message naming both field and method.
      viewReload = finder.findRequiredView(source, R.id.but_sim_reload, "field 'butSimReload' and method 'onClick'");
      target.butSimReload = finder.castView(viewReload, R.id.but_sim_reload, "field 'butSimReload'");
      // Debounced, so quick repeat taps do not each reach onClick; all three controls call the
      // same onClick with the tapped view.
      viewReload.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      viewAdd = finder.findRequiredView(source, R.id.img_sim_add, "field 'imgSimAdd' and method 'onClick'");
      target.imgSimAdd = finder.castView(viewAdd, R.id.img_sim_add, "field 'imgSimAdd'");
      viewAdd.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      viewSave = finder.findRequiredView(source, R.id.img_sim_save, "field 'imgSimSave' and method 'onClick'");
      target.imgSimSave = finder.castView(viewSave, R.id.img_sim_save, "field 'imgSimSave'");
      viewSave.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.llFlSim = finder.findRequiredViewAsType(source, R.id.ll_fl_sim, "field 'llFlSim'", LinearLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTablayout = null;
      target.mViewPager = null;
      target.txtSimCurrentPoint = null;
      target.butSimReload = null;
      target.imgSimAdd = null;
      target.imgSimSave = null;
      target.llFlSim = null;
      target.toolbar = null;

      // The unbinder's own references are used because the fragment fields were just nulled;
      // detaching the listeners drops their hold on target.
      viewReload.setOnClickListener(null);
      viewReload = null;
      viewAdd.setOnClickListener(null);
      viewAdd = null;
      viewSave.setOnClickListener(null);
      viewSave = null;

      this.target = null;
    }
  }
}
