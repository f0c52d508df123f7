/*
 * Connects a CorpsDetailFragment to its layout through ButterKnife. bind hands off to
 * createUnbinder, and the CorpsDetailBinding constructor looks up every required view, stores it
 * in the fragment's fields and attaches click listeners. All five clickable views forward to the
 * same target.onClick(View), so the fragment must tell them apart by the clicked view. The binding
 * keeps the target and those five views so that unbind can later clear the fragment's fields and
 * detach the listeners. unbind may run only once per binding.
 */
package com.norvevik.happygame.ui.database.corps;

import android.support.design.widget.AppBarLayout;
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
import com.norvevik.happygame.widget.SimpleToolbar;

public class CorpsDetailFragment$$ViewBinder<T extends CorpsDetailFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Public and overridable, so it can supply another Unbinder; bind always goes through it and
   * here always builds a CorpsDetailBinding.
   */
  public Unbinder createUnbinder(final Finder finder, final T target,
      Object source) {
    return new CorpsDetailBinding<>(target, finder, source);
  }

  protected static class CorpsDetailBinding<T extends CorpsDetailFragment> implements Unbinder {
    /**
     * Views that got click listeners are kept here only so unbind can remove those listeners.
     * viewLike and viewFocus have no matching field on the fragment.
     */
    private View viewLol;

    private View viewDota2;

    private View viewExpandOrRetract;

    private View viewLike;

    private View viewFocus;

    /**
     * Set in the constructor and nulled at the end of unbind; a null value means the bindings were
     * already cleared.
     */
    protected T target;

    protected CorpsDetailBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequiredViewAsType fails with an error naming the quoted field when the id is
      // missing from source or the view has the wrong type. A layout that drops one of these ids
      // therefore breaks binding at once, rather than leaving a null field.
      target.mAblCorpsDetailHead = finder.findRequiredViewAsType(source, R.id.abl_corps_detail_head, "field 'mAblCorpsDetailHead'", AppBarLayout.class);
      target.mTvCorpsDetailTitleTeamName = finder.findRequiredViewAsType(source, R.id.tv_corps_detail_title_team_name, "field 'mTvCorpsDetailTitleTeamName'", TextView.class);
      target.corpsTxtRank = finder.findRequiredViewAsType(source, R.id.corps_txt_rank, "field 'corpsTxtRank'", TextView.class);
      target.ivCorpsDetailTeamLogo = finder.findRequiredViewAsType(source, R.id.iv_corps_detail_team_logo, "field 'ivCorpsDetailTeamLogo'", ImageView.class);
      target.txtCorpsTeamName = finder.findRequiredViewAsType(source, R.id.txt_corps_team_name, "field 'txtCorpsTeamName'", TextView.class);
      target.layoutOrpsDetailGame = finder.findRequiredViewAsType(source, R.id.layout_orps_detail_game, "field 'layoutOrpsDetailGame'", LinearLayout.class);
      target.mRvCorpsDetailPlayer = finder.findRequiredViewAsType(source, R.id.rv_corps_detail_player, "field 'mRvCorpsDetailPlayer'", RecyclerView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.stb_corps_detail, "field 'toolbar'", SimpleToolbar.class);
      target.txtCorpsFullTeamName = finder.findRequiredViewAsType(source, R.id.txt_corps_full_team_name, "field 'txtCorpsFullTeamName'", TextView.class);
      target.corpsTxtFans = finder.findRequiredViewAsType(source, R.id.corps_txt_fans, "field 'corpsTxtFans'", TextView.class);
      target.corpsTxtGameItem = finder.findRequiredViewAsType(source, R.id.corps_txt_game_item, "field 'corpsTxtGameItem'", TextView.class);
      // For a view that is both a field and a click target, the raw View is fetched once, then
      // cast for the field and reused for the listener.
      view = finder.findRequiredView(source, R.id.ll_corps_detail_lol, "field 'llCorpsDetailLol' and method 'onClick'");
      target.llCorpsDetailLol = finder.castView(view, R.id.ll_corps_detail_lol, "field 'llCorpsDetailLol'");
      viewLol = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on the
      // main thread, so a fast double tap reaches target.onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_corps_detail_dota2, "field 'llCorpsDetailDota2' and method 'onClick'");
      target.llCorpsDetailDota2 = finder.castView(view, R.id.ll_corps_detail_dota2, "field 'llCorpsDetailDota2'");
      viewDota2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tv_orps_detail_dota2 = finder.findRequiredViewAsType(source, R.id.tv_corps_detail_dota2, "field 'tv_orps_detail_dota2'", TextView.class);
      target.imgLeft = finder.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
      target.txtCorpsEstablishTime = finder.findRequiredViewAsType(source, R.id.txt_corps_establish_time, "field 'txtCorpsEstablishTime'", TextView.class);
      target.txtFocus = finder.findRequiredViewAsType(source, R.id.txt_focus, "field 'txtFocus'", TextView.class);
      target.recyclerViewTeam = finder.findRequiredViewAsType(source, R.id.recycler_view_team, "field 'recyclerViewTeam'", RecyclerView.class);
      target.recyclerViewHistory = finder.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
      target.tvCorpsAnalysisSbutitle = finder.findRequiredViewAsType(source, R.id.tv_corps_analysis_sbutitle, "field 'tvCorpsAnalysisSbutitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_corps_detail_expand_or_retract, "field 'tvExpandOrRetract' and method 'onClick'");
      target.tvExpandOrRetract = finder.castView(view, R.id.tv_corps_detail_expand_or_retract, "field 'tvExpandOrRetract'");
      viewExpandOrRetract = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      // The like and focus layouts are bound only for clicks; no fragment field receives them.
      view = finder.findRequiredView(source, R.id.layout_orps_detail_like, "method 'onClick'");
      viewLike = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_orps_detail_focus, "method 'onClick'");
      viewFocus = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the last step below sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are cleared so the fragment no longer references these views.
      target.mAblCorpsDetailHead = null;
      target.mTvCorpsDetailTitleTeamName = null;
      target.corpsTxtRank = null;
      target.ivCorpsDetailTeamLogo = null;
      target.txtCorpsTeamName = null;
      target.layoutOrpsDetailGame = null;
      target.mRvCorpsDetailPlayer = null;
      target.toolbar = null;
      target.txtCorpsFullTeamName = null;
      target.corpsTxtFans = null;
      target.corpsTxtGameItem = null;
      target.llCorpsDetailLol = null;
      target.llCorpsDetailDota2 = null;
      target.tv_orps_detail_dota2 = null;
      target.imgLeft = null;
      target.txtCorpsEstablishTime = null;
      target.txtFocus = null;
      target.recyclerViewTeam = null;
      target.recyclerViewHistory = null;
      target.tvCorpsAnalysisSbutitle = null;
      target.tvExpandOrRetract = null;

      // The listeners are removed because the anonymous listeners capture the target, and the
      // views would otherwise keep them.
      viewLol.setOnClickListener(null);
      viewLol = null;
      viewDota2.setOnClickListener(null);
      viewDota2 = null;
      viewExpandOrRetract.setOnClickListener(null);
      viewExpandOrRetract = null;
      viewLike.setOnClickListener(null);
      viewLike = null;
      viewFocus.setOnClickListener(null);
      viewFocus = null;

      // Cleared last; this is the value the check at the top reads.
      this.target = null;
    }
  }
}
