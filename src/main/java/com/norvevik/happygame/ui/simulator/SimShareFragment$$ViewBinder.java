/*
 * Wires SimShareFragment's views to its fields and its three share icons to its onClick, and
 * undoes all of it on request. bind hands off to createUnbinder, whose ViewUnbinder does every
 * lookup in its constructor, so the fields are set as soon as bind returns. The ViewUnbinder keeps
 * the target and the three clickable views it found. unbind nulls the fields, detaches the
 * listeners and drops the target, and it can succeed only once per bind.
 */
package com.norvevik.happygame.ui.simulator;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

// Generated code from Butter Knife. Do not modify!
public class SimShareFragment$$ViewBinder<T extends SimShareFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Public and non-final, so a subclass can return its own ViewUnbinder subclass; ViewUnbinder and
   * its target field are protected to allow that.
   */
  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends SimShareFragment> implements Unbinder {
    /**
     * Non-null for the life of the binding; null marks a binding that unbind has already released.
     */
    protected T target;

    /**
     * The share views are held here because the fragment has no fields for them, and unbind needs
     * them to remove their listeners.
     */
    private View viewShareSina;

    private View viewShareQqWx;

    private View viewShareQqPyq;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws, naming the field in its message, if the id is missing from
      // source or the view is not of the given class, so the layout must contain all seventeen of
      // these views.
      target.simTxtTitle = finder.findRequiredViewAsType(source, R.id.sim_txt_title, "field 'simTxtTitle'", TextView.class);
      target.simTxtXm = finder.findRequiredViewAsType(source, R.id.sim_txt_xm, "field 'simTxtXm'", TextView.class);
      target.simTxtGz = finder.findRequiredViewAsType(source, R.id.sim_txt_gz, "field 'simTxtGz'", TextView.class);
      target.simTxtJj = finder.findRequiredViewAsType(source, R.id.sim_txt_jj, "field 'simTxtJj'", TextView.class);
      target.simTxtTitleXm = finder.findRequiredViewAsType(source, R.id.sim_txt_title_xm, "field 'simTxtTitleXm'", TextView.class);
      target.recyclerViewXm = finder.findRequiredViewAsType(source, R.id.recycler_view_xm, "field 'recyclerViewXm'", RecyclerView.class);
      target.simImgSy1 = finder.findRequiredViewAsType(source, R.id.sim_img_sy1, "field 'simImgSy1'", ImageView.class);
      target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
      target.simTxtTitleGz = finder.findRequiredViewAsType(source, R.id.sim_txt_title_gz, "field 'simTxtTitleGz'", TextView.class);
      target.recyclerViewGz = finder.findRequiredViewAsType(source, R.id.recycler_view_gz, "field 'recyclerViewGz'", RecyclerView.class);
      target.simImgSy2 = finder.findRequiredViewAsType(source, R.id.sim_img_sy2, "field 'simImgSy2'", ImageView.class);
      target.layout2 = finder.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
      target.simTxtTitleJj = finder.findRequiredViewAsType(source, R.id.sim_txt_title_jj, "field 'simTxtTitleJj'", TextView.class);
      target.recyclerViewJj = finder.findRequiredViewAsType(source, R.id.recycler_view_jj, "field 'recyclerViewJj'", RecyclerView.class);
      target.simImgSy3 = finder.findRequiredViewAsType(source, R.id.sim_img_sy3, "field 'simImgSy3'", ImageView.class);
      target.layout3 = finder.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
      target.nNestedScrollView = finder.findRequiredViewAsType(source, R.id.nNestedScrollView, "field 'nNestedScrollView'", NestedScrollView.class);
      // Looked up only for its click handler, so the description names the method instead of a
      // field.
      viewShareSina = finder.findRequiredView(source, R.id.img_share_sina, "method 'onClick'");
      // DebouncingOnClickListener drops quick repeat taps so they do not each reach onClick; all
      // three icons call the same onClick, which tells them apart by view id.
      viewShareSina.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      viewShareQqWx = finder.findRequiredView(source, R.id.img_share_qq_wx, "method 'onClick'");
      viewShareQqWx.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      viewShareQqPyq = finder.findRequiredView(source, R.id.img_share_qq_pyq, "method 'onClick'");
      viewShareQqPyq.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of touching views that are already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the fragment from holding the views after its view hierarchy is
      // gone.
      target.simTxtTitle = null;
      target.simTxtXm = null;
      target.simTxtGz = null;
      target.simTxtJj = null;
      target.simTxtTitleXm = null;
      target.recyclerViewXm = null;
      target.simImgSy1 = null;
      target.layout1 = null;
      target.simTxtTitleGz = null;
      target.recyclerViewGz = null;
      target.simImgSy2 = null;
      target.layout2 = null;
      target.simTxtTitleJj = null;
      target.recyclerViewJj = null;
      target.simImgSy3 = null;
      target.layout3 = null;
      target.nNestedScrollView = null;

      // Detaching the listener drops each view's reference to the listener, which captures target.
      viewShareSina.setOnClickListener(null);
      viewShareSina = null;
      viewShareQqWx.setOnClickListener(null);
      viewShareQqWx = null;
      viewShareQqPyq.setOnClickListener(null);
      viewShareQqPyq = null;

      // Cleared last, so the check above rejects any later call.
      this.target = null;
    }
  }
}
