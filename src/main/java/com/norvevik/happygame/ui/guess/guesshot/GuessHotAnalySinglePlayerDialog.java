/*
 * Shows an analysis panel for a single-player guessing match inside a dialog fragment. newInstance
 * packs a login flag, a list of bet groups, a comparison bean and a result list into the fragment
 * arguments, and onCreate reads them back into fields. setupDialog runs after that: it inflates
 * and binds the layout, sizes the window, and fills the header and a three-column grid of bet
 * groups. When the comparison bean is complete it also fills two percentage figures and a result
 * list. Tapping a non-empty bet group opens the bet dialog when logged in, or the login screen
 * otherwise, then dismisses this dialog.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.GameNames;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * GuessHotAnalySinglePlayerDialog
 * <p> 个人赛
 **/
public class GuessHotAnalySinglePlayerDialog extends DialogFragment {


    /**
     * ButterKnife.bind in setupDialog fills these views, so they stay null until that call.
     */
    @BindView(R.id.ll_dialog_guess_hot_analy_close)
    LinearLayout          mLlDialogGuessHotAnalyClose;
    @BindView(R.id.tv_guess_hot_fun_title_competition_object)
    TextView              tvSinglePlayerTitleCompetitionObject;
    @BindView(R.id.tv_guess_hot_fun_title_match_name)
    TextView              tvSinglePlayerTitleMatchName;
    @BindView(R.id.tv_guess_hot_fun_title_big_type_or_bo)
    TextView              tvSinglePlayerTitleBigTypeOrBo;
    @BindView(R.id.tv_guess_hot_fun_title_game_name)
    TextView              tvSinglePlayerTitleGameName;
    @BindView(R.id.tv_guess_hot_single_team_a_name)
    TextView              tvSinglePlayerTeamAName;
    @BindView(R.id.tv_guess_hot_single_team_b_name)
    TextView              tvSinglePlayerTeamBName;
    @BindView(R.id.tv_guess_hot_single_match_date)
    TextView              tvSinglePlayerMatchDate;
    /**
     * Grid with one cell per inner list of competitionDataList, so each cell is a whole bet group.
     */
    @BindView(R.id.rv_guess_hot_single_player_other_competition_data)
    RecyclerView          mRvGuessHotSinglePlayerCompetitionData;
    @BindView(R.id.txt_battle_left_data_percent)
    TextView              mTxtBattleLeftDataPercent;
    @BindView(R.id.txt_battle_center_title)
    TextView              mTxtBattleCenterTitle;
    @BindView(R.id.txt_battle_right_data_percent)
    TextView              mTxtBattleRightDataPercent;
    /**
     * Gets an adapter only when the comparison bean is complete and resultDataList is non-empty.
     */
    @BindView(R.id.rv_dialog_guess_hot_result_data)
    RecyclerView          mRvDialogGuessHotResultData;
    @BindView(R.id.nsv_dialog_hot_analy_single_player)
    NestedScrollView      mNsvDialogHotAnalySinglePlayer;
    /**
     * Decides whether a tapped bet group opens the bet dialog or the login activity.
     */
    private boolean                     isLogin;
    private List<TeamCompareBean.ResultBean>                        resultDataList;
    private TeamCompareBean.DzslBean                                dzslBean;
    /**
     * The first item of the first group supplies every header field.
     */
    private List<List<GuessFunDetailDataBean.DataListBean>> competitionDataList;

    /**
     * The framework needs an empty public constructor to recreate the fragment, so all state
     * travels in the arguments.
     */
    public GuessHotAnalySinglePlayerDialog() {

    }

    /**
     * These keys must match the ones read in onCreate. The lists are cast to Serializable, so
     * callers must pass list types that implement it, such as ArrayList, or the cast fails.
     */
    public static GuessHotAnalySinglePlayerDialog newInstance(boolean isLogin, List<List<GuessFunDetailDataBean.DataListBean>> competitionDataList, TeamCompareBean.DzslBean dzsl, List<TeamCompareBean.ResultBean> resultDataList) {
        GuessHotAnalySinglePlayerDialog fragment = new GuessHotAnalySinglePlayerDialog();
        Bundle args = new Bundle();
        args.putBoolean("ISLOGIN", isLogin);
        args.putSerializable("COMPETITIONDATALIST", (Serializable) competitionDataList);
        args.putSerializable("DZSL", dzsl);
        args.putSerializable("RESULTDATA", (Serializable) resultDataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default: isLogin is false and the lists and bean
        // are null, so setupDialog fills nothing.
        if (getArguments() != null) {
            Bundle args = getArguments();
            isLogin = args.getBoolean("ISLOGIN");
            competitionDataList = (List<List<GuessFunDetailDataBean.DataListBean>>) args.getSerializable("COMPETITIONDATALIST");
            dzslBean = (TeamCompareBean.DzslBean) args.getSerializable("DZSL");
            resultDataList = (List<TeamCompareBean.ResultBean>) args.getSerializable("RESULTDATA");
            // Each log line reports zero or null when its value is missing.
            Logger.debug("competitionDataListSize:" + (competitionDataList != null ? competitionDataList.size() : 0));
            Logger.debug("dzslTitle:" + (dzslBean != null ? dzslBean.title : null));
            Logger.debug("resultDataListSize:" + (resultDataList != null ? resultDataList.size() : 0));
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        Window window = dialog.getWindow();
        // Android requires requestFeature before setContentView, so this step must stay ahead of
        // the content being set below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //设置无边距
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(getContext(), R.layout.dialog_guesshot_analy_single_player, null);
        // Binding happens before the view is set and before any field is read, so the code below
        // sees the bound views.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Neither a touch outside nor the back key closes the dialog. In this code it closes only
        // through the close button or a tap on a bet group.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.DialogGuessHotAnalyStyle;
        // Full width, with a fixed height of 450 dp converted to pixels.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = width;
        params.height = DensityUtil.dp2px(getContext(), 450);

        window.setAttributes(params);
        // throttleFirst passes the first click and drops further clicks within 500 ms, so a double
        // tap dismisses only once.
        RxView.clicks(mLlDialogGuessHotAnalyClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dialog.dismiss();
            }
        });

        // With no bet groups nothing below runs, including the comparison block.
        if (null != competitionDataList) {
            tvSinglePlayerTitleCompetitionObject.setText(getContext().getString(R.string.guessfun_bet_type_player));
            // Both the outer list and its first group must be non-empty before the header can read
            // its first item.
            if (competitionDataList.size() > 0 && competitionDataList.get(0).size() > 0) {
                GuessFunDetailDataBean.DataListBean singleTeamOrPlayer = competitionDataList.get(0).get(0);
                tvSinglePlayerTitleMatchName.setText(singleTeamOrPlayer.matchName);
                if (!TextUtils.isEmpty(singleTeamOrPlayer.bo)) {
                    // bo is parsed as an integer and used as an index into the guess_bo array; for
                    // example "2" selects the third entry.
                    tvSinglePlayerTitleBigTypeOrBo.setText(getContext().getResources().getStringArray(R.array.guess_bo)[Integer.parseInt(singleTeamOrPlayer.bo)]);
                }
                //设置游戏名
                tvSinglePlayerTitleGameName.setText(GameNames.getGameName(dialog.getContext(), singleTeamOrPlayer.gameCode));
                // matchDate is a numeric string, parsed to a Long and formatted by DateUtils with
                // the pattern MM/dd HH:mm.
                tvSinglePlayerMatchDate.setText(DateUtils.formatDate(Long.valueOf(singleTeamOrPlayer.matchDate), "MM/dd HH:mm"));
                List<GuessFunDetailDataBean.DataListBean.teamObjBean> singleTeamPlayerInfo = competitionDataList.get(0).get(0).teamObjArray;
                // The two names are set only when teamObjArray holds at least two entries. Any
                // entries beyond the second are ignored.
                if (singleTeamPlayerInfo.size() >= 2) {
                    tvSinglePlayerTeamAName.setText(singleTeamPlayerInfo.get(0).name);
                    tvSinglePlayerTeamBName.setText(singleTeamPlayerInfo.get(1).name);
                }
            }
            // Vertical scrolling is turned off so the enclosing NestedScrollView scrolls the grid
            // along with the rest of the content.
            GridLayoutManager manager = new GridLayoutManager(dialog.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvGuessHotSinglePlayerCompetitionData.setLayoutManager(manager);
            final InnerCompetitionAdapter adapter = new InnerCompetitionAdapter(R.layout.item_guess_hot_hero_team_player_competition, competitionDataList);
            adapter.setOnRecyclerViewItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Each adapter item is one whole group, and the full group is handed to the
                    // bet dialog.
                    List<GuessFunDetailDataBean.DataListBean> betList = (List<GuessFunDetailDataBean.DataListBean>) adapter.getItem(position);
                    // Tapping an empty group does nothing and leaves the dialog open.
                    if (betList.size() > 0) {
                        if (isLogin) {
                            GuessFunDialogs.showBetDialogList((FragmentActivity) dialog.getOwnerActivity(), "3", betList, true);
                        } else {
                            startActivity(new Intent(dialog.getContext(), LoginActivity.class));
                        }
                        // Dismissal follows both the bet dialog branch and the login branch.
                        dialog.dismiss();

                    }
                }
            });
            mRvGuessHotSinglePlayerCompetitionData.setAdapter(adapter);
            // All four fields must be non-empty. Otherwise the title, the percentages and the
            // result list are left unset.
            if (null != dzslBean && !TextUtils.isEmpty(dzslBean.title) && !TextUtils.isEmpty(dzslBean.matchTimes) && !TextUtils.isEmpty(dzslBean.v1) && !TextUtils.isEmpty(dzslBean.v2)) {
                // For example, a title of "A" and matchTimes of "10" produce "A- 10" followed by
                // the analysis_match_times string.
                String showTitle = dzslBean.title + "- " + dzslBean.matchTimes + getResources().getString(R.string.analysis_match_times);
                mTxtBattleCenterTitle.setText(showTitle);
                mTxtBattleLeftDataPercent.setText(dzslBean.v1 + "%");
                mTxtBattleRightDataPercent.setText(dzslBean.v2 + "%");
                // v1 and v2 must hold integer strings for these comparisons.
                int comparePercentV1 = Integer.parseInt(dzslBean.v1);
                int comparePercentV2 = Integer.parseInt(dzslBean.v2);
                // Only the strictly higher side gets its own colour: color12 on the left, color5
                // on the right. With v1 60 and v2 40, the left shows color12 and the right color6;
                // on a tie both show color6.
                mTxtBattleLeftDataPercent.setTextColor(comparePercentV1 > comparePercentV2 ? ContextCompat.getColor(dialog.getContext(), R.color.color12) : ContextCompat.getColor(dialog.getContext(), R.color.color6));
                mTxtBattleRightDataPercent.setTextColor(comparePercentV2 > comparePercentV1 ? ContextCompat.getColor(dialog.getContext(), R.color.color5) : ContextCompat.getColor(dialog.getContext(), R.color.color6));
                if (resultDataList != null) {
                    if (resultDataList.size() > 0) {
                        TeamCompareAdapter resultAdapter = new TeamCompareAdapter(R.layout.item_base_data_compare, resultDataList);
                        // Scrolling is turned off here too, leaving it to the NestedScrollView.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(dialog.getContext()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mRvDialogGuessHotResultData.setLayoutManager(linearLayoutManager);
                        mRvDialogGuessHotResultData.setAdapter(resultAdapter);
                    }
                    // Runs whenever resultDataList is non-null, even when it is empty, scrolling
                    // the outer view to a y offset of 20.
                    mNsvDialogHotAnalySinglePlayer.smoothScrollTo(0, 20);
                }

            }
        }
    }

}
