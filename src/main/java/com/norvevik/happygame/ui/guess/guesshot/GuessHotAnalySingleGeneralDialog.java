/*
 * Shows a full-width, fixed-height dialog for one match. It holds the first odds group's teams,
 * date and odds options, a two-sided percentage comparison, and a list of result rows. newInstance
 * stores a login flag and three data sets in the fragment arguments, and onCreate copies them into
 * fields. setupDialog then inflates and binds the layout, sizes the window and fills each section,
 * skipping any whose data is missing. Tapping an odds option either forwards the item or opens
 * login, depending on the flag, and then closes the dialog.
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
import android.widget.ImageView;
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
import com.norvevik.happygame.util.ImageLoader;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuessHotAnalySingleGeneralDialog extends DialogFragment {



    /**
     * Filled by ButterKnife.bind in setupDialog and null before that, so none of these may be used
     * earlier, for example in onCreate.
     */
    @BindView(R.id.nsv_dialog_hot_analy_single_general)
    NestedScrollView mNsvDialogHotAnalySingleGeneral;
    @BindView(R.id.tv_guess_general_competition_type_name)
    TextView mTvGeneralCompetitionTypeName;
    @BindView(R.id.tv_guess_general_game_name)
    TextView mTvGeneralGameName;
    @BindView(R.id.iv_guess_general_team_a_img)
    ImageView mIvGeneralTeamAImg;
    @BindView(R.id.tv_guess_general_team_a_label)
    TextView mTvGeneralTeamALabel;
    @BindView(R.id.tv_guess_general_match_name)
    TextView mTvGeneralMatchName;
    @BindView(R.id.tv_guess_general_match_date)
    TextView mTvGeneralMatchDate;
    @BindView(R.id.iv_guess_general_team_b_img)
    ImageView mIvGeneralTeamBImg;
    @BindView(R.id.tv_guess_general_team_b_label)
    TextView mTvGeneralTeamBLabel;
    @BindView(R.id.txt_battle_left_data_percent)
    TextView mTxtBattleLeftDataPercent;
    @BindView(R.id.txt_battle_center_title)
    TextView mTxtBattleCenterTitle;
    @BindView(R.id.txt_battle_right_data_percent)
    TextView mTxtBattleRightDataPercent;
    @BindView(R.id.rv_dialog_guess_hot_result_data)
    RecyclerView mRvDialogGuessHotResultData;
    @BindView(R.id.ll_dialog_guess_hot_analy_close)
    LinearLayout mLlDialogGuessHotAnalyClose;
    @BindView(R.id.rv_guess_general_competition_data)
    RecyclerView mRvGuessGeneralCompetitionData;

    /**
     * Set only in onCreate; at tap time it decides whether an odds item is forwarded or login is
     * opened, so a later login does not change it.
     */
    private boolean isLogin;
    /**
     * Outer list of odds groups; only the first group is shown, and its first item supplies the
     * match header.
     */
    private List<List<GuessFunDetailDataBean.DataListBean>> competitionDataList;
    private TeamCompareBean.DzslBean dzslBean;
    private List<TeamCompareBean.ResultBean> resultDataList;

    /**
     * All values go through the arguments Bundle, so they survive the fragment being recreated.
     * Each list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList or the cast throws ClassCastException; a null list passes the cast.
     */
    public static GuessHotAnalySingleGeneralDialog newInstance(boolean isLogin, List<List<GuessFunDetailDataBean.DataListBean>> competitionDataList, TeamCompareBean.DzslBean dzslBean, List<TeamCompareBean.ResultBean> resultDataList) {
        Bundle args = new Bundle();
        args.putBoolean("ISLOGIN", isLogin);
        args.putSerializable("COMPETITIONDATALIST", (Serializable) competitionDataList);
        args.putSerializable("DZSL", dzslBean);
        args.putSerializable("RESULTDATA", (Serializable) resultDataList);
        GuessHotAnalySingleGeneralDialog fragment = new GuessHotAnalySingleGeneralDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default (false or null), and setupDialog fills
        // none of the data sections.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            isLogin = arguments.getBoolean("ISLOGIN");
            competitionDataList = (List<List<GuessFunDetailDataBean.DataListBean>>) arguments.getSerializable("COMPETITIONDATALIST");
            dzslBean = (TeamCompareBean.DzslBean) arguments.getSerializable("DZSL");
            resultDataList = (List<TeamCompareBean.ResultBean>) arguments.getSerializable("RESULTDATA");
            // Null collections are logged as size 0, so these lines themselves cannot throw.
            Logger.d("competitionDataListSize:" + (competitionDataList == null ? 0 : competitionDataList.size()));
            Logger.d("dzslTitle:" + (dzslBean == null ? null : dzslBean.title));
            Logger.d("resultDataListSize:" + (resultDataList == null ? 0 : resultDataList.size()));
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final Window window = dialog.getWindow();
        //去除标题布局
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //设置背景颜色
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with no parent, so the root's layout size is not applied; the window attributes
        // below set the dialog's size instead.
        View view = View.inflate(getContext(), R.layout.dialog_guesshot_analy_single_general, null);
        //绑定事件
        ButterKnife.bind(this, view);
        //设置布局与Dialog大小
        dialog.setContentView(view);
        //点击外部不消失
        dialog.setCanceledOnTouchOutside(false);
        // Neither back press nor an outside touch closes the dialog. Within this code it is
        // dismissed only by the close button or an odds tap.
        dialog.setCancelable(false);
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.DialogGuessHotAnalyStyle;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The width fills the screen, and the height is a fixed 450 dp converted to pixels by
        // DensityUtil.
        params.height = DensityUtil.dp2px(getContext(), 450.0F);
        window.setAttributes(params);
        // This labeled block lets each missing-data check break out to the close-button setup
        // below instead of returning, so the close button works even when the odds section is
        // skipped.
        showCompetition:
        if (competitionDataList != null && competitionDataList.size() > 0) {
            List<GuessFunDetailDataBean.DataListBean> oddsBeans = competitionDataList.get(0);
            if (oddsBeans == null || oddsBeans.size() < 1) {
                break showCompetition;
            }
            //取第一个bean数据去作展示用
            GuessFunDetailDataBean.DataListBean item = oddsBeans.get(0);
            if (item == null) {
                break showCompetition;
            }
            //游戏名称
            mTvGeneralGameName.setText(GameNames.getGameName(dialog.getContext(), item.gameCode));
            // Set only when a type name exists; otherwise the view keeps whatever the layout gives
            // it.
            if (!TextUtils.isEmpty(item.competitionTypeName)) {
                CompetitionTypeText.setGuessFunDetailText(dialog.getContext(), mTvGeneralCompetitionTypeName, item);
            }
            mTvGeneralMatchName.setText(item.matchName);
            //设置赛程日期
            mTvGeneralMatchDate.setText(DateUtils.formatDate(Long.valueOf(item.matchDate), "MM/dd HH:mm"));
            //显示队伍
            if (item.teamObjArray == null) {
                break showCompetition;
            }
            final List<GuessFunDetailDataBean.DataListBean.teamObjBean> teamObjects = item.teamObjArray;
            // Team slots are read at indexes 0 and 1, so fewer than two teams skips the logos, the
            // names and the whole odds grid.
            if (teamObjects.size() < 2) {
                break showCompetition;
            }
            ImageLoader.loadStringWithPlaceholderTransformed(dialog.getContext(), teamObjects.get(0).img, R.mipmap.ic_teamlogo)
                    .into(mIvGeneralTeamAImg);
            ImageLoader.loadStringWithPlaceholderTransformed(dialog.getContext(), teamObjects.get(1).img, R.mipmap.ic_teamlogo)
                    .into(mIvGeneralTeamBImg);
            //队名
            mTvGeneralTeamALabel.setText(teamObjects.get(0).name);
            mTvGeneralTeamBLabel.setText(teamObjects.get(1).name);
            int spanCount;
            // Three columns when the group has three or more options, otherwise two. For example,
            // 2 options fill one row of 2, and 5 options fill a row of 3 and a row of 2.
            if (oddsBeans.size() >= 3) {
                spanCount = 3;
            } else {
                spanCount = 2;
            }
            //赔率条目显示需要根据数量
            final GridLayoutManager manager = new GridLayoutManager(dialog.getContext(), spanCount);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvGuessGeneralCompetitionData.setLayoutManager(manager);
            final CompetitionTypeAdapter adapter = new CompetitionTypeAdapter(R.layout.item_guess_hot_general_competition, oddsBeans);
            mRvGuessGeneralCompetitionData.setAdapter(adapter);
            // With nested scrolling off, the grid moves with the surrounding NestedScrollView
            // rather than scrolling on its own.
            mRvGuessGeneralCompetitionData.setNestedScrollingEnabled(false);
            //设置点击事件
            adapter.setOnRecyclerViewItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads the flag captured when the dialog was created, not the current login
                    // state.
                    if (isLogin) {
                        GuessFunDetailDataBean.DataListBean item = adapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        // Requires the dialog's owner activity to be a FragmentActivity, because
                        // of the cast.
                        GuessFunDialogs.showDetailBottom((FragmentActivity) dialog.getOwnerActivity(), item);
                    } else {
                        startActivity(new Intent(dialog.getContext(), LoginActivity.class));
                    }
                    // Reached in both branches, after the next screen is requested; only a null
                    // item returns early and leaves the dialog open.
                    dialog.dismiss();
                }
            });
        }
        //取消按钮点击
        com.jakewharton.rxbinding.view.RxView.clicks(mLlDialogGuessHotAnalyClose).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1() {
            // The stream is throttled to the first click in each 500 ms window, so a quick double
            // tap dismisses only once.
            @Override
            public void call(Object o) {
                onCloseClick((Void) o);
            }

            public void onCloseClick(Void v) {
                dialog.dismiss();
            }
        });
        //数据中心区域数据
        if (dzslBean == null) {
            // Returning here also skips the result list and the final scroll, not just the
            // comparison texts.
            return;
        }
        // All four values must be non-empty; otherwise the comparison views keep their layout
        // defaults and nothing after this runs.
        if (TextUtils.isEmpty(dzslBean.title)||TextUtils.isEmpty(dzslBean.matchTimes)||TextUtils.isEmpty(dzslBean.v1)||TextUtils.isEmpty(dzslBean.v2)) {
            return;
        }
        // The title is followed by a dash and a space, the match count and a localized suffix; for
        // example, title A with times 5 gives "A- 5" plus the suffix.
        mTxtBattleCenterTitle.setText(dzslBean.title+"- "+dzslBean.matchTimes + getResources().getString(R.string.analysis_match_times));
        mTxtBattleLeftDataPercent.setText(dzslBean.v1 + "%");
        mTxtBattleRightDataPercent.setText(dzslBean.v2 + "%");
        // Both values must be decimal integer strings. Otherwise Integer.parseInt throws
        // NumberFormatException after the percentage texts above are already set.
        int v1 = Integer.parseInt(dzslBean.v1);
        int v2 = Integer.parseInt(dzslBean.v2);
        // Only the strictly larger side gets its highlight color (color12 on the left, color5 on
        // the right), and the other side gets color6. For example, v1=60 and v2=40 make the left
        // color12 and the right color6; on a tie, both sides use color6.
        mTxtBattleLeftDataPercent.setTextColor(v1 > v2 ? ContextCompat.getColor(dialog.getContext(), R.color.color12) : ContextCompat.getColor(dialog.getContext(), R.color.color6));
        mTxtBattleRightDataPercent.setTextColor(v2 > v1 ? ContextCompat.getColor(dialog.getContext(), R.color.color5) : ContextCompat.getColor(dialog.getContext(), R.color.color6));
        // A null list returns before the scroll; an empty list skips only the adapter setup and
        // still scrolls.
        if (resultDataList == null) {
            return;
        }
        if (resultDataList.size() > 0) {
            TeamCompareAdapter resultAdapter = new TeamCompareAdapter(R.layout.item_base_data_compare, resultDataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(dialog.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvDialogGuessHotResultData.setLayoutManager(layoutManager);
            mRvDialogGuessHotResultData.setAdapter(resultAdapter);
            mRvDialogGuessHotResultData.setVerticalScrollBarEnabled(false);
        }
        // Scrolls the outer view to 20 px from the top; this is reached only when the comparison
        // data was complete and the result list was non-null.
        mNsvDialogHotAnalySingleGeneral.smoothScrollTo(0, 20);
    }

}
