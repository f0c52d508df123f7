/*
 * A dialog fragment shows one match's bonus-pool betting options and a head-to-head comparison in
 * a full-width, fixed-height window. newInstance packs a login flag, a nested option list, a
 * comparison bean and a result list into the fragment arguments, and onCreate reads them back into
 * fields. setupDialog then inflates and binds the layout, sets up the window, and fills three
 * parts in order: the match header, a grid of options and the comparison section. It returns early
 * when data a later step needs is null or empty. Tapping an option opens the bet dialog or the
 * login screen, and then the dialog closes.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunDialogs;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.GameNames;
import com.norvevik.happygame.util.LoginState;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuessHotAnalySingleBonusPoolDialog extends DialogFragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back; both sides must use these
     * same constants or the values come back null or false.
     */
    private static final String ISLOGIN = "ISLOGIN";
    private static final String COMPETITIONDATALIST = "COMPETITIONDATALIST";
    private static final String DZSL = "DZSL";
    private static final String RESULTDATA = "RESULTDATA";
    /**
     * Comes from the arguments and alone decides what an option tap does; it is not re-read from
     * LoginState later.
     */
    private boolean isLogin;
    /**
     * Only element 0 of the outer list is used, and each of its elements is one betting option of
     * the same match.
     */
    private List<List<GuessFunDetailDataBean.DataListBean>> competitionDataList;
    private TeamCompareBean.DzslBean dzslBean;
    private List<TeamCompareBean.ResultBean> resultList;

    /**
     * The casts to Serializable throw ClassCastException if the list objects passed in do not
     * implement Serializable, so callers must pass serializable list types.
     */
    public static GuessHotAnalySingleBonusPoolDialog newInstance(boolean isLogin, List<List<GuessFunDetailDataBean.DataListBean>> competitionDataList, TeamCompareBean.DzslBean dzslBean, List<TeamCompareBean.ResultBean> resultList) {

        Bundle args = new Bundle();
        args.putBoolean(ISLOGIN, isLogin);
        args.putSerializable(COMPETITIONDATALIST, (Serializable) competitionDataList);
        args.putSerializable(DZSL, dzslBean);
        args.putSerializable(RESULTDATA, (Serializable) resultList);
        GuessHotAnalySingleBonusPoolDialog fragment = new GuessHotAnalySingleBonusPoolDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the fragment has no arguments, every field stays null or false, and setupDialog shows
     * only the empty window with its close button.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle aguments = getArguments();
            isLogin = aguments.getBoolean(ISLOGIN);
            competitionDataList = (List<List<GuessFunDetailDataBean.DataListBean>>) aguments.getSerializable(COMPETITIONDATALIST);
            dzslBean = (TeamCompareBean.DzslBean) aguments.getSerializable(DZSL);
            resultList = (List<TeamCompareBean.ResultBean>) aguments.getSerializable(RESULTDATA);
            // This logs the global LoginState flag, while the click handler uses the isLogin field
            // read from the arguments just above.
            Logger.log("isLogin:"+LoginState.isLogin);
            Logger.log("competitionDataListSize:"+(competitionDataList != null ? competitionDataList.size() : null));
            Logger.log("dzslTitle:"+(dzslBean != null ? dzslBean.title : null));
            Logger.log("resultDataListSize:"+(resultList != null ? resultList.size() : null));
        }
    }

    /**
     * The content is built here instead of in onCreateView, so this method must fully populate the
     * dialog before it is shown.
     */
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Window window = dialog.getWindow();
        // requestFeature must run before setContentView, because Android does not allow window
        // features to be requested once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final View contentView = View.inflate(getContext(), R.layout.dialog_guesshot_analy_single_bonus_pool, null);
        // Binding must happen before any @BindView field is touched below, because those fields
        // are null until then.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // With both flags off, neither the back key nor an outside touch closes the dialog; only
        // the close view or an option tap does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);

        WindowManager.LayoutParams p = window.getAttributes();
        p.windowAnimations = R.style.DialogGuessHotAnalyStyle;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = DensityUtil.dp2px(getContext(), 450.0F);  //设置弹窗具体高度
        window.setAttributes(p);
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // triggers just one dismiss.
        RxView.clicks(mLlDialogGuessHotAnalyClose).throttleFirst(500L,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dialog.dismiss();
            }
        });

        // Without option data, even the comparison section further down is skipped.
        if (competitionDataList == null){
            return;
        }
        // 联赛项目
        tvSingleBonusPoolTitleCompetitionObject.setText(getContext().getString(R.string.guessfun_bet_type_bonus_pool));
        tvSingleBonusPoolTitleBigTypeOrBo.setText("");
        // An empty outer list skips the option section but still reaches the comparison section;
        // an empty or null first inner list returns below and skips it.
        if (competitionDataList.size() > 0) {
            List<GuessFunDetailDataBean.DataListBean> singleMatchBonusPoolBeanList = competitionDataList.get(0);
            if (singleMatchBonusPoolBeanList == null || singleMatchBonusPoolBeanList.size() < 1){
                return ;
            }
            GuessFunDetailDataBean.DataListBean dataBean = singleMatchBonusPoolBeanList.get(0);
            if (dataBean == null){
                return;
            }
            tvSingleBonusPoolTitleGameName.setText(GameNames.getGameName(dialog.getContext(),dataBean.gameCode)); //gameName
            tvSingleBonusPoolTitleMatchName.setText(dataBean.matchName); //leagueName
            // With fewer than two teams, the team name views keep their layout text.
            if (dataBean.teamObjArray.size() >= 2) {
                tvSingleBonusPoolTeamAName.setText(dataBean.teamObjArray.get(0).name);
                tvSingleBonusPoolTeamBName.setText(dataBean.teamObjArray.get(1).name);
            }
            tvSingleBonusPoolMatchDate.setText(DateUtils.formatDate(Long.valueOf(dataBean.matchDate), "MM/dd HH:mm"));
            // The total is the sum of every option's childLabel; for example, options with 2, 3
            // and 5 give 10. That same total is passed to the bet dialog.
            int labelSum = 0;
            for (GuessFunDetailDataBean.DataListBean dataListBean : singleMatchBonusPoolBeanList) {
                labelSum += dataListBean.childLabel;
            }
            tvSingleBonusPoolLabelSum.setText(String.valueOf(labelSum));

            if (!TextUtils.isEmpty(dataBean.competitionTypeName)) {
                CompetitionTypeText.setGuessFunDetailText(dialog.getContext(), tvSingleBonusPoolCompetitionTypeName, dataBean);
            }

            // Three columns for three or more options, otherwise two; for example, 2 options fill
            // one row of 2, and 5 options make two rows of 3.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(dialog.getContext(), singleMatchBonusPoolBeanList.size() >= 3 ? 3 : 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRvGuessHotSingleBonusPoolCompetitionTypeData.setLayoutManager(gridLayoutManager);
            final BonusPoolAdapter bonusPoolAdapter = new BonusPoolAdapter(R.layout.item_guess_hot_single_bonus_pool_competition, singleMatchBonusPoolBeanList);
            mRvGuessHotSingleBonusPoolCompetitionTypeData.setAdapter(bonusPoolAdapter);
            // Nested scrolling is turned off so the surrounding NestedScrollView scrolls the whole
            // content as one piece.
            mRvGuessHotSingleBonusPoolCompetitionTypeData.setNestedScrollingEnabled(false);
            // A final copy is needed because the anonymous listener below can only capture
            // effectively final locals.
            final int finalLabelSum = labelSum;
            // Logged-in users get the bet dialog, others are sent to the login screen
            bonusPoolAdapter.setOnRecyclerViewItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This local shadows the header's dataBean and holds the option that was
                    // actually tapped.
                    GuessFunDetailDataBean.DataListBean dataBean = (GuessFunDetailDataBean.DataListBean) bonusPoolAdapter.getItem(position);
                    if (isLogin){
                        GuessFunDialogs.showBetDialogAt((FragmentActivity) dialog.getOwnerActivity(), "5", dataBean, finalLabelSum);
                    } else {
                        startActivity(new Intent(dialog.getContext(), LoginActivity.class));
                    }
                    // The dialog closes after either branch, so the bet dialog or login screen
                    // replaces it instead of stacking over it.
                    dialog.dismiss();
                }
            });
        }

        // A null comparison bean leaves the comparison views with their layout defaults.
        if (dzslBean == null) {
            return;
        }
        // All four strings must be non-empty; if any one is empty, the whole comparison section,
        // including the result list, stays unfilled.
        if (!TextUtils.isEmpty(dzslBean.title) && !TextUtils.isEmpty(dzslBean.matchTimes) && !TextUtils.isEmpty(dzslBean.v1) && !TextUtils.isEmpty(dzslBean.v2)) {
            // For example, title "Record" and matchTimes "10" give "Record- 10" followed by the
            // analysis_match_times string.
            mTxtBattleCenterTitle.setText(dzslBean.title + "- " + dzslBean.matchTimes + getResources().getString(R.string.analysis_match_times));
            //  主队数据
            mTxtBattleLeftDataPercent.setText(dzslBean.v1 + "%");
            //  客队数据
            mTxtBattleRightDataPercent.setText(dzslBean.v2 + "%");

            // parseInt throws NumberFormatException unless v1 and v2 are plain integer strings; a
            // value such as "55.5" would crash setup.
            int scaleOne = Integer.parseInt(dzslBean.v1);
            int scaleTwo = Integer.parseInt(dzslBean.v2);
            // Only a strictly larger share is highlighted: 60 against 40 colours the left side
            // color12 and the right color6, while a 50 to 50 tie colours both sides color6.
            mTxtBattleLeftDataPercent.setTextColor(scaleOne > scaleTwo ? android.support.v4.content.ContextCompat.getColor(dialog.getContext(), R.color.color12)
                    : android.support.v4.content.ContextCompat.getColor(dialog.getContext(), R.color.color6));
            mTxtBattleRightDataPercent.setTextColor(scaleTwo > scaleOne ? android.support.v4.content.ContextCompat.getColor(dialog.getContext(), R.color.color5)
                    : android.support.v4.content.ContextCompat.getColor(dialog.getContext(), R.color.color6));

            // The result list is only shown when the comparison strings above are valid.
            if (resultList != null) {

                if (resultList.size() > 0) {
                    TeamCompareAdapter teamCompareAdapter = new TeamCompareAdapter(R.layout.item_base_data_compare, resultList);
                    LinearLayoutManager llm = new LinearLayoutManager(dialog.getContext());
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    mRvDialogGuessHotResultData.setLayoutManager(llm);
                    mRvDialogGuessHotResultData.setAdapter(teamCompareAdapter);
                    mRvDialogGuessHotResultData.setVerticalScrollBarEnabled(false);
                }
                // This scroll to y = 20 runs whenever resultList is non-null, even when it is
                // empty and no adapter was set.
                mNsvDialogHotAnalySingleBunusPool.smoothScrollTo(0, 20);
            }
        }
    }

    /**
     * The views below are injected by ButterKnife.bind in setupDialog from the inflated layout,
     * and each id must exist in that layout.
     */
    @BindView(R.id.nsv_dialog_hot_analy_single_bunus_pool)
    NestedScrollView mNsvDialogHotAnalySingleBunusPool;
    @BindView(R.id.tv_guess_hot_fun_title_competition_object)
    TextView tvSingleBonusPoolTitleCompetitionObject;
    @BindView(R.id.tv_guess_hot_fun_title_match_name)
    TextView tvSingleBonusPoolTitleMatchName;
    @BindView(R.id.tv_guess_hot_fun_title_big_type_or_bo)
    TextView tvSingleBonusPoolTitleBigTypeOrBo;
    @BindView(R.id.tv_guess_hot_fun_title_game_name)
    TextView tvSingleBonusPoolTitleGameName;
    @BindView(R.id.tv_guess_hot_single_team_a_name)
    TextView tvSingleBonusPoolTeamAName;
    @BindView(R.id.tv_guess_hot_single_team_b_name)
    TextView tvSingleBonusPoolTeamBName;
    @BindView(R.id.tv_guess_hot_single_match_date)
    TextView tvSingleBonusPoolMatchDate;
    @BindView(R.id.tv_guess_hot_single_bonus_pool_label_sum)
    TextView tvSingleBonusPoolLabelSum;
    @BindView(R.id.tv_guess_hot_single_bonus_pool_competition_type_name)
    TextView tvSingleBonusPoolCompetitionTypeName;
    @BindView(R.id.rv_guess_hot_single_bonus_pool_competition_type_data)
    RecyclerView mRvGuessHotSingleBonusPoolCompetitionTypeData;
    @BindView(R.id.txt_battle_center_title)
    TextView mTxtBattleCenterTitle;
    @BindView(R.id.txt_battle_left_data_percent)
    TextView mTxtBattleLeftDataPercent;
    @BindView(R.id.txt_battle_right_data_percent)
    TextView mTxtBattleRightDataPercent;
    @BindView(R.id.rv_dialog_guess_hot_result_data)
    RecyclerView mRvDialogGuessHotResultData;
    @BindView(R.id.ll_dialog_guess_hot_analy_close)
    LinearLayout mLlDialogGuessHotAnalyClose;
}
