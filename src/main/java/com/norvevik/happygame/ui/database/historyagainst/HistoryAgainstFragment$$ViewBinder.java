/*
 * Binds the views of a HistoryAgainstFragment from its layout and later clears those bindings
 * again. bind hands off to createUnbinder, which builds a FragmentUnbinder. That constructor looks
 * up thirty views by resource id and stores each one in a field of the fragment. It also attaches
 * debounced click listeners to four of those views, and all four call the fragment's onClick. The
 * unbinder keeps the four clickable views so that unbind can detach their listeners after it nulls
 * every bound field; unbind works once per binding, and a second call throws.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

/**
 * ButterKnife finds this class by the fragment's class name plus the $$ViewBinder suffix, so the
 * two names must stay in step.
 */
public class HistoryAgainstFragment$$ViewBinder<T extends HistoryAgainstFragment>
		implements ViewBinder<T> {

	@Override public Unbinder bind(Finder finder, T target, Object source) {
		return createUnbinder(finder, target, source);
	}

	/**
	 * Kept apart from bind so that a subclass binder can return its own unbinder. The returned
	 * object holds the target fragment until unbind is called.
	 */
	public Unbinder createUnbinder(Finder finder, T target, Object source) {
		return new FragmentUnbinder<>(target, finder, source);
	}

	/**
	 * Generic over the fragment type, so the same unbinder also serves subclasses of
	 * HistoryAgainstFragment.
	 */
	protected static class FragmentUnbinder<T extends HistoryAgainstFragment>
			implements Unbinder {
		/**
		 * Set to null at the end of unbind; the guard in unbind uses that null to detect a
		 * repeated call.
		 */
		protected T target;

		/**
		 * Kept only so that unbind can remove the click listener. It is assigned together with the
		 * fragment's ivLikeLeft and points to the same view.
		 */
		private View likeLeftView;

		private View likeRightView;

		private View leftTeamLogoView;

		private View rightTeamLogoView;

		/**
		 * Each findRequiredView call fails when the id is missing from source, and the typed or
		 * cast variants also fail when the view has a different type. The quoted text names the
		 * field for that error message. Views are looked up in order, so a failure partway leaves
		 * the earlier fields already assigned on the fragment.
		 */
		protected FragmentUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			View view;
			target.tv_historyagainst_season = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_name, "field 'tv_historyagainst_season'", TextView.class);
			target.iv_historyagainst_leftteamlogo = finder.findRequiredViewAsType(source, R.id.iv_left_team_logo, "field 'iv_historyagainst_leftteamlogo'", ImageView.class);
			target.tv_historyagainst_leftteamname = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_left_team_name, "field 'tv_historyagainst_leftteamname'", TextView.class);
			target.tv_historyagainst_score = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_score, "field 'tv_historyagainst_score'", TextView.class);
			target.tv_historyagainst_date = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_date_and_week, "field 'tv_historyagainst_date'", TextView.class);
			target.tv_historyagainst_week = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_week, "field 'tv_historyagainst_week'", TextView.class);
			target.iv_historyagainst_rightteamlogo = finder.findRequiredViewAsType(source, R.id.iv_right_team_logo, "field 'iv_historyagainst_rightteamlogo'", ImageView.class);
			target.tv_historyagainst_rightteamname = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_right_team_name, "field 'tv_historyagainst_rightteamname'", TextView.class);
			target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
			target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
			target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
			target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
			target.ivHistoryagainstStatus = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_match_status, "field 'ivHistoryagainstStatus'", ImageView.class);
			target.ivGuessdetailHeadLeftWin = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_left_win, "field 'ivGuessdetailHeadLeftWin'", ImageView.class);
			target.ivGuessdetailHeadRightWin = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_right_win, "field 'ivGuessdetailHeadRightWin'", ImageView.class);
			target.layoutPercent = finder.findRequiredViewAsType(source, R.id.layout_percent, "field 'layoutPercent'", RelativeLayout.class);
			target.layoutLike = finder.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
			target.likeTxtLeftName = finder.findRequiredViewAsType(source, R.id.like_txt_leftName, "field 'likeTxtLeftName'", TextView.class);
			target.likeTxtRightName = finder.findRequiredViewAsType(source, R.id.like_txt_rightName, "field 'likeTxtRightName'", TextView.class);
			target.likeTxtLeftPercent = finder.findRequiredViewAsType(source, R.id.like_txt_leftPercent, "field 'likeTxtLeftPercent'", TextView.class);
			target.likeTxtRightPercent = finder.findRequiredViewAsType(source, R.id.like_txt_rightPercent, "field 'likeTxtRightPercent'", TextView.class);
			target.likeProgressBarLeft = finder.findRequiredViewAsType(source, R.id.like_ProgressBar_left, "field 'likeProgressBarLeft'", ProgressBar.class);
			target.likeProgressBarRight = finder.findRequiredViewAsType(source, R.id.like_ProgressBar_right, "field 'likeProgressBarRight'", ProgressBar.class);
			// Each clickable view is fetched as a plain View first. The same reference can then be
			// cast into the fragment field, saved for unbind and given a listener, without a
			// second lookup.
			view = finder.findRequiredView(source, R.id.iv_like_left, "field 'ivLikeLeft' and method 'onClick'");
			target.ivLikeLeft = finder.castView(view, R.id.iv_like_left, "field 'ivLikeLeft'");
			likeLeftView = view;
			// DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
			// target.onClick only once. The handler passes the clicked view, and onClick switches
			// on that view's id.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clickedView) {
					target.onClick(clickedView);
				}
			});
			view = finder.findRequiredView(source, R.id.iv_like_right, "field 'ivLikeRight' and method 'onClick'");
			target.ivLikeRight = finder.castView(view, R.id.iv_like_right, "field 'ivLikeRight'");
			likeRightView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clickedView) {
					target.onClick(clickedView);
				}
			});
			target.mIvLeftTeamNationality = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_left_team_nationality, "field 'mIvLeftTeamNationality'", ImageView.class);
			target.mIvRightTeamNationality = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_right_team_nationality, "field 'mIvRightTeamNationality'", ImageView.class);
			target.mLlBaseDataEmptyRootView = finder.findRequiredViewAsType(source, R.id.ll_base_data_empty_root_view, "field 'mLlBaseDataEmptyRootView'", LinearLayout.class);
			// The two logo containers follow the same pattern as the like icons and send their
			// clicks to the same onClick.
			view = finder.findRequiredView(source, R.id.rl_public_left_team_logo, "field 'mRlPublicLeftTeamLogo' and method 'onClick'");
			target.mRlPublicLeftTeamLogo = finder.castView(view, R.id.rl_public_left_team_logo, "field 'mRlPublicLeftTeamLogo'");
			leftTeamLogoView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clickedView) {
					target.onClick(clickedView);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_public_right_team_logo, "field 'mRlPublicRightTeamLogo' and method 'onClick'");
			target.mRlPublicRightTeamLogo = finder.castView(view, R.id.rl_public_right_team_logo, "field 'mRlPublicRightTeamLogo'");
			rightTeamLogoView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clickedView) {
					target.onClick(clickedView);
				}
			});
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind on the same unbinder ends here with IllegalStateException, because
			// target was nulled by the first call.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Clearing these fields lets the fragment drop its references to the old view tree.
			// Any fragment code that reads them after unbind gets null.
			target.tv_historyagainst_season = null;
			target.iv_historyagainst_leftteamlogo = null;
			target.tv_historyagainst_leftteamname = null;
			target.tv_historyagainst_score = null;
			target.tv_historyagainst_date = null;
			target.tv_historyagainst_week = null;
			target.iv_historyagainst_rightteamlogo = null;
			target.tv_historyagainst_rightteamname = null;
			target.tab_layout = null;
			target.view_pager = null;
			target.mRlNetconnetError = null;
			target.mBtnRefresh = null;
			target.ivHistoryagainstStatus = null;
			target.ivGuessdetailHeadLeftWin = null;
			target.ivGuessdetailHeadRightWin = null;
			target.layoutPercent = null;
			target.layoutLike = null;
			target.likeTxtLeftName = null;
			target.likeTxtRightName = null;
			target.likeTxtLeftPercent = null;
			target.likeTxtRightPercent = null;
			target.likeProgressBarLeft = null;
			target.likeProgressBarRight = null;
			target.ivLikeLeft = null;
			target.ivLikeRight = null;
			target.mIvLeftTeamNationality = null;
			target.mIvRightTeamNationality = null;
			target.mLlBaseDataEmptyRootView = null;
			target.mRlPublicLeftTeamLogo = null;
			target.mRlPublicRightTeamLogo = null;

			// Listeners are removed through the saved views rather than the fragment fields,
			// because those fields were just set to null above.
			likeLeftView.setOnClickListener(null);
			likeLeftView = null;
			likeRightView.setOnClickListener(null);
			likeRightView = null;
			leftTeamLogoView.setOnClickListener(null);
			leftTeamLogoView = null;
			rightTeamLogoView.setOnClickListener(null);
			rightTeamLogoView = null;

			// Nulling target comes last, so that it marks the binding as cleared for the guard at
			// the top.
			this.target = null;
		}
	}
}
