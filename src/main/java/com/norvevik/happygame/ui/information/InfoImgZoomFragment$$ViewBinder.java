/*
 * ButterKnife view binder for InfoImgZoomFragment. bind creates a Binding that finds six required
 * views in the source and assigns them to the fragment's package-visible fields. unbind sets those
 * fields back to null and drops its target, so each Binding can be unbound once.
 */
package com.norvevik.happygame.ui.information;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.ZoomViewPager;

public class InfoImgZoomFragment$$ViewBinder<T extends InfoImgZoomFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  /**
   * Holds the fragment from construction until unbind; a null target means the binding has already
   * been cleared.
   */
  protected static class Binding<T extends InfoImgZoomFragment> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an exception if the id is missing or the view has another type; the
      // quoted field name is used in that error message.
      target.zoomViewPager = finder.findRequiredViewAsType(source, R.id.zoom_viewPager, "field 'zoomViewPager'", ZoomViewPager.class);
      target.txtZoomDesc = finder.findRequiredViewAsType(source, R.id.txt_zoom_desc, "field 'txtZoomDesc'", TextView.class);
      target.imgZoomBack = finder.findRequiredViewAsType(source, R.id.img_zoom_back, "field 'imgZoomBack'", ImageView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_infoimgzoomfragment_more, "field 'ivMore'", ImageView.class);
      target.txtZoomNickName = finder.findRequiredViewAsType(source, R.id.txt_zoom_nickName, "field 'txtZoomNickName'", TextView.class);
      target.imgZoomLogo = finder.findRequiredViewAsType(source, R.id.img_zoom_logo, "field 'imgZoomLogo'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call on the same Binding ends here instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.zoomViewPager = null;
      target.txtZoomDesc = null;
      target.imgZoomBack = null;
      target.ivMore = null;
      target.txtZoomNickName = null;
      target.imgZoomLogo = null;

      // Clearing the target is what arms the double-unbind check above.
      this.target = null;
    }
  }
}
