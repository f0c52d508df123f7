/*
 * Binds the detail fragment's views into its fields and routes clicks on five views to the
 * fragment's onClick, then undoes all of it on unbind. bind only creates the unbinder, and its
 * constructor does every lookup in turn through the Butter Knife Finder against the given source.
 * Every view is looked up as required, so the layout must hold the match header, the second header
 * block, the middle section and the footer all at once. The unbinder keeps the target and the five
 * clickable views so that unbind can null the fields, remove the listeners and then drop the
 * target.
 */
package com.norvevik.happygame.ui.personal;

import android.support.v4.widget.SwipeRefreshLayout;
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

/**
 * 类描述：我赢得游戏详情
 */
@SuppressWarnings("unchecked")
public class MyGameDetailFragment$$ViewBinder<T extends MyGameDetailFragment> implements ViewBinder<T> {

    /**
     * Butter Knife calls this when the fragment binds; the caller must keep the returned Unbinder
     * and call unbind when the views go away.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MyGameDetailFragmentUnbinder<>(target, finder, source);
    }

    /**
     * Holds the state that binding leaves behind; the target field doubles as the marker for
     * whether unbind has already run.
     */
    protected static class MyGameDetailFragmentUnbinder<T extends MyGameDetailFragment> implements Unbinder {
        /**
         * Set in the constructor and nulled only at the very end of unbind, which checks for null
         * to reject a second call.
         */
        protected T target;

        /**
         * These five fields exist only so unbind can remove the click listeners; the navigation
         * icon has no field on the target, so this is the binder's only reference to it.
         */
        private View navigationIconView;
        private View leftTeamLogoView;
        private View rightTeamLogoView;
        private View teamALogoView;
        private View teamBLogoView;

        /**
         * Lookups run in source order and the first one that fails throws, so fields assigned
         * before that point stay set on the target while later ones stay untouched.
         */
        protected MyGameDetailFragmentUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Scratch variable reused for each view that needs both a field and a listener; its
            // value is copied to a named field before the next lookup overwrites it.
            View view;
            // findRequiredViewAsType finds the id under source and casts to the given class; the
            // quoted text only names the field in the error raised when the view is missing or has
            // the wrong type.
            target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
            target.mIvState = finder.findRequiredViewAsType(source, R.id.iv_my_game_detail_state, "field 'mIvState'", ImageView.class);
            //我赢得游戏详情
            target.mLlHeadMatchInfoRootView = finder.findRequiredViewAsType(source, R.id.ll_guessdetail_head_match_info_root_view, "field 'mLlHeadMatchInfoRootView'", LinearLayout.class);
            target.mIvMatchBo = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_bo, "field 'mIvMatchBo'", ImageView.class);
            target.mTvMatchName = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_name, "field 'mTvMatchName'", TextView.class);
            target.mTvMatchDateAndWeek = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_date_and_week, "field 'mTvMatchDateAndWeek'", TextView.class);
            // Lookup and cast are split so the same View object can be stored on the target and
            // also given a listener; the description names both uses for the error message.
            view = finder.findRequiredView(source, R.id.rl_public_left_team_logo, "field 'mRlLeftTeamLogo' and method 'onClick'");
            // castView takes its result type from the assignment target, so the field's declared
            // type decides the cast.
            target.mRlLeftTeamLogo = finder.castView(view, R.id.rl_public_left_team_logo, "field 'mRlLeftTeamLogo'");
            // Kept so unbind can later clear this listener.
            leftTeamLogoView = view;
            // DebouncingOnClickListener drops clicks that follow one already being handled until
            // the main thread has moved on, so a quick double tap calls onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // This captures the final constructor parameter, not the field, so the
                    // listener still reaches the fragment after unbind nulls this.target; that is
                    // why unbind must also clear the listeners.
                    target.onClick(v);
                }
            });
            // Team A's logo image sits inside the clickable container bound above; only the
            // container has a listener.
            target.mIvTeamAImg = finder.findRequiredViewAsType(source, R.id.iv_left_team_logo, "field 'mIvTeamAImg'", ImageView.class);
            target.mTvTeamAName = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_left_team_name, "field 'mTvTeamAName'", TextView.class);
            view = finder.findRequiredView(source, R.id.rl_public_right_team_logo, "field 'mRlRightTeamLogo' and method 'onClick'");
            target.mRlRightTeamLogo = finder.castView(view, R.id.rl_public_right_team_logo, "field 'mRlRightTeamLogo'");
            rightTeamLogoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mIvTeamBImg = finder.findRequiredViewAsType(source, R.id.iv_right_team_logo, "field 'mIvTeamBImg'", ImageView.class);
            target.mTvTeamBName = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_right_team_name, "field 'mTvTeamBName'", TextView.class);
            // The two nationality images are bound the same way as the names, one per team side.
            target.mIvTeamANationality = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_left_team_nationality, "field 'mIvTeamANationality'", ImageView.class);
            target.mIvTeamBNationality = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_right_team_nationality, "field 'mIvTeamBNationality'", ImageView.class);
            //我赢得娱乐类详情
            target.mLlMyGameDetailHeadFun = finder.findRequiredViewAsType(source, R.id.ll_my_game_detail_head_fun, "field 'mLlMyGameDetailHeadFun'", LinearLayout.class);
            // The second header block repeats match name, date and teams with its own ids, so both
            // headers are bound even if only one is shown.
            target.mTvGuessfunHeadMatchName = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_name, "field 'mTvGuessfunHeadMatchName'", TextView.class);
            target.mTvGuessfunHeadMatchDate = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_date, "field 'mTvGuessfunHeadMatchDate'", TextView.class);
            target.mTvGuessfunHeadMatchWeek = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_week, "field 'mTvGuessfunHeadMatchWeek'", TextView.class);
            target.mTvMyGameDetailGuessFunRoundType = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_guess_fun_round_type, "field 'mTvMyGameDetailGuessFunRoundType'", TextView.class);
            target.mTvMyGameDetailGuessFunCompetitionObjectName = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_guess_fun_competition_object_name, "field 'mTvMyGameDetailGuessFunCompetitionObjectName'", TextView.class);
            target.mTvMyGameDetailGuessFunBo = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_guess_fun_bo, "field 'mTvMyGameDetailGuessFunBo'", TextView.class);
            target.mLlGuessfunHeadTeamAInfo = finder.findRequiredViewAsType(source, R.id.ll_guessfun_head_team_a_info, "field 'mLlGuessfunHeadTeamAInfo'", LinearLayout.class);
            // Same field-plus-listener pattern as the first header's logos, with its own stored
            // view for unbind.
            view = finder.findRequiredView(source, R.id.rl_guessfun_head_team_a_logo, "field 'mRlGuessfunHeadTeamALogo' and method 'onClick'");
            target.mRlGuessfunHeadTeamALogo = finder.castView(view, R.id.rl_guessfun_head_team_a_logo, "field 'mRlGuessfunHeadTeamALogo'");
            teamALogoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mIvGuessfunHeadTeamALogo = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_team_a_logo, "field 'mIvGuessfunHeadTeamALogo'", ImageView.class);
            target.mTvGuessfunHeadTeamAName = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_team_a_name, "field 'mTvGuessfunHeadTeamAName'", TextView.class);
            target.mLlGuessfunHeadTeamBInfo = finder.findRequiredViewAsType(source, R.id.ll_guessfun_head_team_b_info, "field 'mLlGuessfunHeadTeamBInfo'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.rl_guessfun_head_team_b_logo, "field 'mRlGuessfunHeadTeamBLogo' and method 'onClick'");
            target.mRlGuessfunHeadTeamBLogo = finder.castView(view, R.id.rl_guessfun_head_team_b_logo, "field 'mRlGuessfunHeadTeamBLogo'");
            teamBLogoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mIvGuessfunHeadTeamBLogo = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_team_b_logo, "field 'mIvGuessfunHeadTeamBLogo'", ImageView.class);
            target.mTvGuessfunHeadTeamBName = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_team_b_name, "field 'mTvGuessfunHeadTeamBName'", TextView.class);
            target.mIvGuessfunHeadFun = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_fun, "field 'mIvGuessfunHeadFun'", ImageView.class);
            //我赢得游戏详情中间部分
            target.tvMyGameDetailGuessContent = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_guess_content, "field 'tvMyGameDetailGuessContent'", TextView.class);
            target.mTvMyGameDetailBetTime = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_bet_time, "field 'mTvMyGameDetailBetTime'", TextView.class);
            target.mTvMyGameDetailPayType = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_pay_type, "field 'mTvMyGameDetailPayType'", TextView.class);
            target.mLlMyGameDetailBetOddsRoot = finder.findRequiredViewAsType(source, R.id.ll_my_game_detail_bet_odds_root, "field 'mLlMyGameDetailBetOddsRoot'", LinearLayout.class);
            target.mTvMyGameDetailBetOdds = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_bet_odds, "field 'mTvMyGameDetailBetOdds'", TextView.class);
            target.mTvMyGameDetailBetContent = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_bet_content, "field 'mTvMyGameDetailBetContent'", TextView.class);
            target.mTvMyGameDetailResult = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_result, "field 'mTvMyGameDetailResult'", TextView.class);
            target.mTvMyGameDetailGuessIncome = finder.findRequiredViewAsType(source, R.id.tv_my_game_detail_guess_income, "field 'mTvMyGameDetailGuessIncome'", TextView.class);
            //我赢得游戏详情底部部分
            target.llInclude = finder.findRequiredViewAsType(source, R.id.ll_include, "field 'llInclude'", LinearLayout.class);
            // Only the RecyclerView reference is bound here; its adapter and layout manager have
            // to be set by the fragment.
            target.rvGameDetail = finder.findRequiredViewAsType(source, R.id.rv_game_detail, "field 'rvGameDetail'", RecyclerView.class);
            target.llGameDetailTop = finder.findRequiredViewAsType(source, R.id.ll_game_detail_top, "field 'llGameDetailTop'", LinearLayout.class);
            target.llGameDetailBottom = finder.findRequiredViewAsType(source, R.id.ll_game_detail_bottom, "field 'llGameDetailBottom'", LinearLayout.class);
            target.txtFootTitleDesc = finder.findRequiredViewAsType(source, R.id.txt_foot_title_desc, "field 'txtFootTitleDesc'", TextView.class);
            target.txtFootData = finder.findRequiredViewAsType(source, R.id.txt_foot_data, "field 'txtFootData'", TextView.class);
            target.txtFootType = finder.findRequiredViewAsType(source, R.id.txt_foot_type, "field 'txtFootType'", TextView.class);
            target.txtFootOdds = finder.findRequiredViewAsType(source, R.id.txt_foot_odds, "field 'txtFootOdds'", TextView.class);
            target.txtFootGold = finder.findRequiredViewAsType(source, R.id.txt_foot_gold, "field 'txtFootGold'", TextView.class);
            target.txtFootStatus = finder.findRequiredViewAsType(source, R.id.txt_foot_status, "field 'txtFootStatus'", TextView.class);
            target.txtFootEarnings = finder.findRequiredViewAsType(source, R.id.txt_foot_earnings, "field 'txtFootEarnings'", TextView.class);
            target.imgFootMakeIcon = finder.findRequiredViewAsType(source, R.id.img_foot_make_icon, "field 'imgFootMakeIcon'", ImageView.class);
            // Description names only the method, so no target field is set; the icon is reachable
            // only through navigationIconView.
            view = finder.findRequiredView(source, R.id.simple_toolbar_navigation_icon, "method 'onClick'");
            navigationIconView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        /**
         * Must run once after binding and before the fragment's views are released.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // Second call throws instead of silently doing nothing, because the listener fields
            // below would already be null.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulling each field stops the fragment from holding views that belong to a destroyed
            // view tree, so that tree can be garbage collected.
            target.mRefreshLayout = null;
            target.mIvState = null;
            target.mLlHeadMatchInfoRootView = null;
            target.mIvMatchBo = null;
            target.mTvMatchName = null;
            target.mTvMatchDateAndWeek = null;
            target.mRlLeftTeamLogo = null;
            target.mIvTeamAImg = null;
            target.mTvTeamAName = null;
            target.mRlRightTeamLogo = null;
            target.mIvTeamBImg = null;
            target.mTvTeamBName = null;
            target.mIvTeamANationality = null;
            target.mIvTeamBNationality = null;
            target.mLlMyGameDetailHeadFun = null;
            target.mTvGuessfunHeadMatchName = null;
            target.mTvGuessfunHeadMatchDate = null;
            target.mTvGuessfunHeadMatchWeek = null;
            target.mTvMyGameDetailGuessFunRoundType = null;
            target.mTvMyGameDetailGuessFunCompetitionObjectName = null;
            target.mTvMyGameDetailGuessFunBo = null;
            target.mLlGuessfunHeadTeamAInfo = null;
            target.mRlGuessfunHeadTeamALogo = null;
            target.mIvGuessfunHeadTeamALogo = null;
            target.mTvGuessfunHeadTeamAName = null;
            target.mLlGuessfunHeadTeamBInfo = null;
            target.mRlGuessfunHeadTeamBLogo = null;
            target.mIvGuessfunHeadTeamBLogo = null;
            target.mTvGuessfunHeadTeamBName = null;
            target.mIvGuessfunHeadFun = null;
            target.tvMyGameDetailGuessContent = null;
            target.mTvMyGameDetailBetTime = null;
            target.mTvMyGameDetailPayType = null;
            target.mLlMyGameDetailBetOddsRoot = null;
            target.mTvMyGameDetailBetOdds = null;
            target.mTvMyGameDetailBetContent = null;
            target.mTvMyGameDetailResult = null;
            target.mTvMyGameDetailGuessIncome = null;
            target.llInclude = null;
            target.rvGameDetail = null;
            target.llGameDetailTop = null;
            target.llGameDetailBottom = null;
            target.txtFootTitleDesc = null;
            target.txtFootData = null;
            target.txtFootType = null;
            target.txtFootOdds = null;
            target.txtFootGold = null;
            target.txtFootStatus = null;
            target.txtFootEarnings = null;
            target.imgFootMakeIcon = null;
            // These five are never null here, since a constructor that returned normally has set
            // each of them.
            leftTeamLogoView.setOnClickListener(null);
            leftTeamLogoView = null;
            rightTeamLogoView.setOnClickListener(null);
            rightTeamLogoView = null;
            teamALogoView.setOnClickListener(null);
            teamALogoView = null;
            teamBLogoView.setOnClickListener(null);
            teamBLogoView = null;
            navigationIconView.setOnClickListener(null);
            navigationIconView = null;

            // Done last so any exception above leaves the binder still marked as bound.
            this.target = null;
        }
    }
}
