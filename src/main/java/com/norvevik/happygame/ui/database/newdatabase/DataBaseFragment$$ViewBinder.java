/*
 * Wires DataBaseFragment's fields and click handling to the views found under source, and undoes
 * it in unbind. bind creates one DataBaseFragmentBinding, and its constructor does every lookup.
 * Thirteen views are only assigned to fields. Three are assigned and also made clickable. Five
 * more only get click listeners. Every listener forwards to the fragment's single onClick. The
 * binding keeps the eight clickable views so that unbind can detach their listeners after it has
 * cleared the sixteen fragment fields.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

import rainbow.library.CycleGalleryViewPager;

public class DataBaseFragment$$ViewBinder<T extends com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new binding. The caller must keep the returned Unbinder to release
    // exactly this set of references later.
    return new DataBaseFragmentBinding<>(target, finder, source);
  }

  /**
   * Holds the bound fragment, plus the clickable views it needs for cleanup. The target stays
   * non-null until unbind has run.
   */
  protected static class DataBaseFragmentBinding<T extends com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment> implements Unbinder {
    protected T target;

    /**
     * These eight views each receive a listener in the constructor and are kept here so unbind can
     * remove it. Only the first three are also stored on fragment fields.
     */
    private View imgLeftT1View;

    private View imgRightT2View;

    private View layoutView;

    private View upLookView;

    private View bottomLookView;

    private View yxView;

    private View zbView;

    private View toolBarBackView;

    /**
     * Every lookup is a required one, so a missing id throws right away with the quoted field or
     * method description in its message. The layout and the fragment must therefore stay in step.
     */
    protected DataBaseFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Typed lookups check the view's class too, so an id bound to a view of another type fails
      // during binding rather than later inside the fragment.
      target.imgDataFilter = finder.findRequiredViewAsType(source, R.id.img_data_filter, "field 'imgDataFilter'", ImageView.class);
      target.cycDataviewpager = finder.findRequiredViewAsType(source, R.id.cyc_dataviewpager, "field 'cycDataviewpager'", CycleGalleryViewPager.class);
      target.rvDatabaseGameList = finder.findRequiredViewAsType(source, R.id.rv_database_game_list, "field 'rvDatabaseGameList'", RecyclerView.class);
      target.txtDatabaseTeam = finder.findRequiredViewAsType(source, R.id.tv_database_team_data, "field 'txtDatabaseTeam'", TextView.class);
      target.txtDatabaseAgainstdata = finder.findRequiredViewAsType(source, R.id.tv_database_against_data, "field 'txtDatabaseAgainstdata'", TextView.class);
      target.mTvDatabaseTransfer = finder.findRequiredViewAsType(source, R.id.tv_database_transfer, "field 'mTvDatabaseTransfer'", TextView.class);
      target.mTvDatabaseTalent = finder.findRequiredViewAsType(source, R.id.tv_database_talent, "field 'mTvDatabaseTalent'", TextView.class);
      target.mLlDatabasePopularityPlayerParentView = finder.findRequiredViewAsType(source, R.id.ll_database_popularity_player_parent_view, "field 'mLlDatabasePopularityPlayerParentView'", LinearLayout.class);
      target.txtDatabaseUpData = finder.findRequiredViewAsType(source, R.id.txt_database_up_data, "field 'txtDatabaseUpData'", TextView.class);
      target.rvDatabasePlayerRank = finder.findRequiredViewAsType(source, R.id.rv_database_player_rank, "field 'rvDatabasePlayerRank'", RecyclerView.class);
      target.mLlDatabaseStarTeamParentView = finder.findRequiredViewAsType(source, R.id.ll_database_star_team_parent_view, "field 'mLlDatabaseStarTeamParentView'", LinearLayout.class);
      target.txtDatabaseBottomData = finder.findRequiredViewAsType(source, R.id.txt_database_bottom_data, "field 'txtDatabaseBottomData'", TextView.class);
      target.rvDatabaseTeamRank = finder.findRequiredViewAsType(source, R.id.rv_database_team_rank, "field 'rvDatabaseTeamRank'", RecyclerView.class);
      // One local variable holds each clickable view in turn while it is cast, remembered and
      // given a listener.
      View view;
      view = finder.findRequiredView(source, R.id.img_left_t1, "field 'imgLeftT1' and method 'onClick'");
      target.imgLeftT1 = finder.castView(view, R.id.img_left_t1, "field 'imgLeftT1'");
      imgLeftT1View = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks. Every clickable view funnels
      // into the same target.onClick, which has to tell them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.img_right_t2, "field 'imgRightT2' and method 'onClick'");
      target.imgRightT2 = finder.castView(view, R.id.img_right_t2, "field 'imgRightT2'");
      imgRightT2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onClick'");
      target.layout = finder.castView(view, R.id.layout, "field 'layout'");
      layoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // From here on the views are only clicked, never stored on the fragment, so the private
      // field is their only reference in this binding.
      view = finder.findRequiredView(source, R.id.txt_database_up_look, "method 'onClick'");
      upLookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_database_bottom_look, "method 'onClick'");
      bottomLookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_database_yx, "method 'onClick'");
      yxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_database_zb, "method 'onClick'");
      zbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_database_tool_bar_back, "method 'onClick'");
      toolBarBackView = view;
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
      // A second unbind finds target already null and throws, so unbind may run at most once per
      // binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the fragment release its views. Any fragment code that touches
      // them afterwards sees null.
      target.imgDataFilter = null;
      target.cycDataviewpager = null;
      target.rvDatabaseGameList = null;
      target.txtDatabaseTeam = null;
      target.txtDatabaseAgainstdata = null;
      target.mTvDatabaseTransfer = null;
      target.mTvDatabaseTalent = null;
      target.mLlDatabasePopularityPlayerParentView = null;
      target.txtDatabaseUpData = null;
      target.rvDatabasePlayerRank = null;
      target.mLlDatabaseStarTeamParentView = null;
      target.txtDatabaseBottomData = null;
      target.rvDatabaseTeamRank = null;
      target.imgLeftT1 = null;
      target.imgRightT2 = null;
      target.layout = null;

      // The anonymous listeners capture target, so detaching them stops the views from keeping the
      // fragment reachable.
      imgLeftT1View.setOnClickListener(null);
      imgLeftT1View = null;
      imgRightT2View.setOnClickListener(null);
      imgRightT2View = null;
      layoutView.setOnClickListener(null);
      layoutView = null;
      upLookView.setOnClickListener(null);
      upLookView = null;
      bottomLookView.setOnClickListener(null);
      bottomLookView = null;
      yxView.setOnClickListener(null);
      yxView = null;
      zbView.setOnClickListener(null);
      zbView = null;
      toolBarBackView.setOnClickListener(null);
      toolBarBackView = null;

      // Nulling target last marks the binding as spent for the check at the top of unbind.
      this.target = null;
    }
  }
}
