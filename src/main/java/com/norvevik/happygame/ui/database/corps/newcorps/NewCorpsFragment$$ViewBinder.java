/*
 * Wires NewCorpsFragment's widgets and click handling to its layout through ButterKnife. The
 * constructor looks up each required view by id and stores it in the fragment. For the left and
 * right game images and the more-hot text, it also installs listeners that forward to the
 * fragment's onClick. The binding keeps its own references to those three clickable views, so
 * unbind can detach their listeners after clearing the fragment's fields.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class NewCorpsFragment$$ViewBinder<T extends NewCorpsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final T target, Object source) {
    return new NewCorpsFragmentBinding<>(target, finder, source);
  }

  protected static class NewCorpsFragmentBinding<T extends NewCorpsFragment> implements Unbinder {
    protected T target;

    /**
     * This is kept only so its click listener can be removed on unbind.
     */
    private View moreHotView;

    private View imgCorpsLeftView;

    private View imgCorpsRightView;

    protected NewCorpsFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.recyclerViewCorps = finder.findRequiredViewAsType(source, R.id.recycler_view_corps, "field 'recyclerViewCorps'", RecyclerView.class);
      target.txtCorpsGameType = finder.findRequiredViewAsType(source, R.id.txt_corps_game_type, "field 'txtCorpsGameType'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      // The view is found first and cast afterwards, instead of using one typed lookup, because
      // the same view also needs a listener. Both steps fail if the id is missing or the type is
      // wrong.
      view = finder.findRequiredView(source, R.id.img_corps_left, "field 'imgCorpsLeft' and method 'onClick'");
      target.imgCorpsLeft = (ImageView) finder.castView(view, R.id.img_corps_left, "field 'imgCorpsLeft'");
      imgCorpsLeftView = view;
      // ButterKnife's DebouncingOnClickListener ignores repeated clicks that come in quick
      // succession and then passes the tapped view to onClick, which switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.img_corps_right, "field 'imgCorpsRight' and method 'onClick'");
      target.imgCorpsRight = (ImageView) finder.castView(view, R.id.img_corps_right, "field 'imgCorpsRight'");
      imgCorpsRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
      // Only a click method is bound to this view, so it is found here but never stored in the
      // fragment.
      view = finder.findRequiredView(source, R.id.txt_corps_more_hot, "method 'onClick'");
      moreHotView = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerViewCorps = null;
      target.txtCorpsGameType = null;
      target.recyclerView = null;
      target.imgCorpsLeft = null;
      target.imgCorpsRight = null;
      target.mRlNetconnetError = null;
      target.mBtnRefresh = null;

      // Listeners are detached through the binding's own references, because the fragment's fields
      // are already null by now and the more-hot view never had a field.
      imgCorpsLeftView.setOnClickListener(null);
      imgCorpsLeftView = null;
      imgCorpsRightView.setOnClickListener(null);
      imgCorpsRightView = null;
      moreHotView.setOnClickListener(null);
      moreHotView = null;

      this.target = null;
    }
  }
}
