/*
 * Connects TransferFragment's title bar views and their click handling on top of the base
 * refresh-list binding. bind and the base class's createUnbinder hook both route to bindFragment,
 * so either path the base takes yields this Binding. The Binding constructor runs the base binding
 * first. It then looks up the title layout and three clickable views, and routes each click to the
 * fragment's onClick through a debouncing listener. It keeps those three views so that unbind can
 * detach their listeners after it clears the fragment's fields.
 */
package com.norvevik.happygame.ui.database.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;

public class TransferFragment$$ViewBinder<T extends TransferFragment> extends BaseRefreshRecyclerFragment$$ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (T) target, source);
  }

  @Override
  public Unbinder createUnbinder(Finder finder, BaseRefreshRecyclerFragment target,
      Object source) {
    // Overrides the base hook so the base's binding path builds this subclass Binding rather than
    // a plain base one.
    return bindFragment(finder, (T) target, source);
  }

  public Unbinder bindFragment(Finder finder, T target, Object source) {
    return new Binding(target, finder, source);
  }

  protected static class Binding<T extends TransferFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    /**
     * Kept only so that unbind can remove the click listener from the same view it was set on.
     */
    private View leftBackView;

    private View titleCenterView;

    private View rightRegionView;

    protected Binding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      target.mRlTransferTitle = finder.findRequiredViewAsType(source, R.id.rl_transfer_title, "field 'mRlTransferTitle'", RelativeLayout.class);
      // The description names both the field and onClick, so if the view is missing, the error
      // reports every binding that depends on it.
      view = finder.findRequiredView(source, R.id.iv_transfer_title_left_back, "field 'mIvTransferTitleLeftBack' and method 'onClick'");
      target.mIvTransferTitleLeftBack = finder.castView(view, R.id.iv_transfer_title_left_back, "field 'mIvTransferTitleLeftBack'");
      leftBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_transfer_title_center, "field 'mTvTransferTitleCenter' and method 'onClick'");
      target.mTvTransferTitleCenter = finder.castView(view, R.id.tv_transfer_title_center, "field 'mTvTransferTitleCenter'");
      titleCenterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_transfer_title_right_region, "field 'mTvTransferTitleRightRegion' and method 'onClick'");
      target.mTvTransferTitleRightRegion = finder.castView(view, R.id.tv_transfer_title_right_region, "field 'mTvTransferTitleRightRegion'");
      rightRegionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local before super.unbind(), so the fields below are cleared through this
      // reference.
      T target = this.target;

      super.unbind();
      target.mRlTransferTitle = null;
      target.mIvTransferTitleLeftBack = null;
      target.mTvTransferTitleCenter = null;
      target.mTvTransferTitleRightRegion = null;

      // Each anonymous listener holds the fragment, so the listeners are removed here as well as
      // the fields being nulled.
      leftBackView.setOnClickListener(null);
      leftBackView = null;
      titleCenterView.setOnClickListener(null);
      titleCenterView = null;
      rightRegionView.setOnClickListener(null);
      rightRegionView = null;
    }
  }
}
