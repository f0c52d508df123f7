/*
 * Shows one match's other betting plays (all except handicap win/draw/lose), a head-to-head data
 * comparison and a list of past results, in a full-width dialog 400dp tall. newInstance packs the
 * data into the argument Bundle, and onCreate reads it back into the four fields. setupDialog then
 * inflates and binds the views, wires the close bar, and fills the header, the play list, the
 * comparison and the results in that order. Tapping a play opens the bet dialog if the user is
 * logged in, or LoginActivity if not, and then closes this dialog.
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
import com.norvevik.data.bean.guess.GuessFunDetailDataBean.DataListBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.GameNames;
import com.norvevik.happygame.ui.login.LoginActivity;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 单比赛其他玩法
 */
public class GuessHotAnalySingleOtherDialog extends DialogFragment {

    /**
     * 是否登陆
     */
    private boolean isLogin;

    /**
     * 其他玩法竞猜列表数据
     */
    private List<List<DataListBean>> competitionDataList;

    /**
     * 大数据对决数据
     */
    private TeamCompareBean.DzslBean dzslBean;

    /**
     * 交战战绩列表
     */
    private List<TeamCompareBean.ResultBean> resultDataList;

    /**
     * Outer scroll container: the RecyclerViews below do not scroll themselves, so this view
     * scrolls the whole content.
     */
    @BindView(R.id.nsv_dialog_hot_analy_single_other)
    NestedScrollView mNsvDialogHotAnalySingleOther;//弹窗滚动容器

    @BindView(R.id.tv_guess_hot_fun_title_competition_object)
    TextView tvSingleOtherTitleCompetitionObject; //单场比赛分析(除了让球胜平负的其他玩法)竞猜对象标题

    @BindView(R.id.tv_guess_hot_fun_title_match_name)
    TextView tvSingleOtherTitleMatchName;       //单场比赛分析(除了让球胜平负的其他玩法)标题,联赛赛事名称

    @BindView(R.id.tv_guess_hot_fun_title_big_type_or_bo)
    TextView tvSingleOtherTitleBigTypeOrBo;     //单场比赛分析(除了让球胜平负的其他玩法)竞猜情报小单位分组
    @BindView(R.id.tv_guess_hot_fun_title_game_name)
    TextView tvSingleOtherTitleGameName;          //单场比赛分析(除了让球胜平负的其他玩法)游戏名称

    @BindView(R.id.tv_guess_hot_single_team_a_name)
    TextView tvSingleOtherTeamAName; // 竞猜热点之单场比赛分析其他玩法主队队名

    @BindView(R.id.tv_guess_hot_single_team_b_name)
    TextView tvSingleOtherTeamBName; // 竞猜热点之单场比赛分析其他玩法客队队名

    @BindView(R.id.tv_guess_hot_single_match_date)
    TextView tvSingleOtherMatchDate; //比赛时间

    @BindView(R.id.rv_guess_hot_single_player_other_competition_data)
    RecyclerView mRvGuessHotSingleOtherCompetitionData;//其他玩法竞猜列表

    //大数据对决
    @BindView(R.id.txt_battle_center_title)
    TextView mTxtBattleCenterTitle;             //对战中间标题

    @BindView(R.id.txt_battle_left_data_percent)
    TextView mTxtBattleLeftDataPercent;        //左边数据值

    @BindView(R.id.txt_battle_right_data_percent)
    TextView mTxtBattleRightDataPercent;       //右边数据值

    @BindView(R.id.rv_dialog_guess_hot_result_data)
    RecyclerView mRvDialogGuessHotResultData;  //交战战绩数据列表

    /**
     * Because the dialog cannot be cancelled by touching outside it or by pressing back, this bar
     * or a tap on a play is the only way to close it.
     */
    @BindView(R.id.ll_dialog_guess_hot_analy_close)
    LinearLayout mLlDialogGuessHotAnalyClose;   //弹框关闭


    /**
     * Puts all four inputs into the argument Bundle so they survive fragment re-creation. Both
     * lists are cast to Serializable, so the caller must pass serializable list types or the cast
     * throws ClassCastException.
     */
    public static GuessHotAnalySingleOtherDialog newInstance(boolean isLogin, List<List<DataListBean>> competitionDataList, TeamCompareBean.DzslBean dzslBean, List<TeamCompareBean.ResultBean> resultBeanList) {
        Bundle args = new Bundle();
        args.putBoolean("ISLOGIN", isLogin);
        args.putSerializable("COMPETITIONDATALIST", (Serializable) competitionDataList);
        args.putSerializable("DZSL", dzslBean);
        args.putSerializable("RESULTDATA", (Serializable) resultBeanList);
        GuessHotAnalySingleOtherDialog fragment = new GuessHotAnalySingleOtherDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every field keeps its default (false or null). setupDialog then wires
        // only the close bar and leaves every section as the layout defines it.
        if (getArguments() != null) {
            Bundle args = getArguments();
            isLogin = args.getBoolean("ISLOGIN");
            competitionDataList = (List<List<DataListBean>>) args.getSerializable("COMPETITIONDATALIST");
            dzslBean = (TeamCompareBean.DzslBean) args.getSerializable("DZSL");
            resultDataList = (List<TeamCompareBean.ResultBean>) args.getSerializable("RESULTDATA");
            Logger.d("competitionDataListSize:" + (competitionDataList == null ? 0 : competitionDataList.size()));
            Logger.d("dzslTitle:" + (dzslBean == null ? null : dzslBean.title));
            Logger.d("resultDataListSize:" + (resultDataList == null ? 0 : resultDataList.size()));
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Window window = dialog.getWindow();
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws an AndroidRuntimeException. The transparent background lets the layout's own
        // shape show.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        View view = View.inflate(getContext(), R.layout.dialog_guesshot_analy_single_other, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Disables both touching outside and pressing back, so the dialog stays until it is
        // dismissed explicitly.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.DialogGuessHotAnalyStyle;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Width fills the screen and height is fixed at 400dp, converted to pixels for the current
        // density.
        lp.height = DensityUtil.dp2px(getContext(), 400.0F);
        window.setAttributes(lp);
        //弹窗关闭
        com.jakewharton.rxbinding.view.RxView.clicks(mLlDialogGuessHotAnalyClose)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    // throttleFirst passes the first click and drops any further clicks within the
                    // next 500 ms, so repeated taps reach dismiss once.
                    @Override
                    public void call(Object o) {
                        dismissDialog((Void) o);
                    }

                    void dismissDialog(Void aVoid) {
                        dialog.dismiss();
                    }

                });

        // Returns when there is no play list, which also skips the comparison and results sections
        // below.
        if (competitionDataList == null) return;
        //竞猜标题 START
        tvSingleOtherTitleCompetitionObject.setText(dialog.getContext().getString(R.string.guessfun_bet_type_other));
        // The header is taken only from the first play of the first group, so it assumes every
        // group belongs to the same match.
        if (competitionDataList.size() > 0 && competitionDataList.get(0).size() > 0) {
            DataListBean dataListBean = competitionDataList.get(0).get(0);
            tvSingleOtherTitleMatchName.setText(dataListBean.matchName);
            if (!TextUtils.isEmpty(dataListBean.bo)) {
                // bo is parsed as a decimal index into the guess_bo string array; "1", for
                // example, picks the second entry. It must be a valid integer within the array's
                // bounds.
                tvSingleOtherTitleBigTypeOrBo.setText(getContext().getResources().getStringArray(R.array.guess_bo)[Integer.parseInt(dataListBean.bo)]);
            }
            tvSingleOtherTitleGameName.setText(GameNames.getGameName(dialog.getContext(), dataListBean.gameCode));
            // matchDate is a numeric string parsed to a long timestamp and shown as month/day
            // hour:minute.
            tvSingleOtherMatchDate.setText(DateUtils.formatDate(Long.valueOf(dataListBean.matchDate), "MM/dd HH:mm"));
            List<DataListBean.teamObjBean> teamObjArray = competitionDataList.get(0).get(0).teamObjArray;
            // Team names are set only when at least two team entries exist, and any extra entries
            // are ignored. teamObjArray itself must be non-null.
            if (teamObjArray.size() >= 2) {
                tvSingleOtherTeamAName.setText(teamObjArray.get(0).name);
                tvSingleOtherTeamBName.setText(teamObjArray.get(1).name);
            }
        }
        //竞猜标题 END

        //其他玩法列表 START
        LinearLayoutManager linearLayoutManagerPlay = new LinearLayoutManager(dialog.getContext()) {
            // Vertical scrolling is turned off so this list lays out every row and scrolling is
            // left to the enclosing NestedScrollView.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManagerPlay.setOrientation(1);
        mRvGuessHotSingleOtherCompetitionData.setLayoutManager(linearLayoutManagerPlay);
        CompetitionGroupAdapter competitionGroupAdapter = new CompetitionGroupAdapter(dialog.getContext(), R.layout.item_guess_hot_other_competition, competitionDataList);
        competitionGroupAdapter.setOnCompetitionClickListener(new CompetitionGroupAdapter.OnCompetitionClickListener() {
            // Whichever path is taken, bet dialog or login, this dialog dismisses itself right
            // after.
            @Override
            public void onCompetitionClick(DataListBean dataListBean) {
                // Because isLogin is captured when the dialog is created, a login made while it is
                // open does not change this branch.
                if (isLogin)
                    com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunDialogs.showBetDialog((FragmentActivity) dialog.getOwnerActivity(), "4", dataListBean);
                else
                    startActivity(new Intent(dialog.getContext(), LoginActivity.class));
                dialog.dismiss();
            }
        });
        mRvGuessHotSingleOtherCompetitionData.setAdapter(competitionGroupAdapter);
        //其他玩法列表 END

        if (dzslBean != null
                && !TextUtils.isEmpty(dzslBean.title)
                && !TextUtils.isEmpty(dzslBean.matchTimes)
                && !TextUtils.isEmpty(dzslBean.v1)
                && !TextUtils.isEmpty(dzslBean.v2)) {

        //大数据对决  START
        //大数据对决标题，比赛场次
        mTxtBattleCenterTitle.setText(dzslBean.title + "- " + dzslBean.matchTimes + this.getResources().getString(R.string.analysis_match_times));
        //左边数据值，右边数据值
        mTxtBattleLeftDataPercent.setText(dzslBean.v1 + "%");
        mTxtBattleRightDataPercent.setText(dzslBean.v2 + "%");
        // The comparison block is reached only when the title, matchTimes, v1 and v2 are all
        // non-empty. v1 and v2 must be plain integer strings such as "55"; a value like "55.5"
        // fails to parse.
        int v1Percent = Integer.parseInt(dzslBean.v1);
        int v2Percent = Integer.parseInt(dzslBean.v2);
        // The higher side gets its own highlight color and the other side gets color6. With v1=60
        // and v2=40 the left is color12 and the right color6; with 50 and 50 both sides are
        // color6.
        mTxtBattleLeftDataPercent.setTextColor(v1Percent > v2Percent ? ContextCompat.getColor(dialog.getContext(), R.color.color12) : ContextCompat.getColor(dialog.getContext(), R.color.color6));
        mTxtBattleRightDataPercent.setTextColor(v2Percent > v1Percent ? ContextCompat.getColor(dialog.getContext(), R.color.color5) : ContextCompat.getColor(dialog.getContext(), R.color.color6));
        }

        //大数据对决  END
        if (resultDataList == null) return;
        //交战战绩数据列表
        if (resultDataList.size() > 0) {
            // Built only when the results list is non-empty; an empty list leaves the RecyclerView
            // with no adapter.
            TeamCompareAdapter teamCompareAdapter = new TeamCompareAdapter(R.layout.item_base_data_compare, resultDataList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(dialog.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // Same non-scrolling vertical layout as the play list, so the outer container scrolls
            // the results too.
            linearLayoutManager.setOrientation(1);
            mRvDialogGuessHotResultData.setLayoutManager(linearLayoutManager);
            mRvDialogGuessHotResultData.setAdapter(teamCompareAdapter);
        }
        // Scrolls the outer container 20px down. A null results list returns earlier, so this step
        // is skipped in that case.
        mNsvDialogHotAnalySingleOther.smoothScrollTo(0, 20);
    }
}
