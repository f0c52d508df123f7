/*
 * Shows a non-cancellable dialog for the first entry of a parceled last-bet result: its summed
 * income, team or match name, competition text, bet date and a link to further wins. newInstance
 * stores the bean in the fragment arguments. onCreate copies its entry list and total count into
 * fields, and setupDialog, which runs after onCreate, fills the bound views from entry zero. Every
 * click path dismisses the dialog, after optionally calling the guess listener or opening
 * MyGameActivity.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.data.bean.info.LastBetResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseDialogFragment;
import com.norvevik.happygame.ui.personal.MyGameActivity;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Desc  弹出中奖界面
 */
public class WinPromptDialog extends BaseDialogFragment {

    /**
     * Argument key that newInstance writes and onCreate reads; both must use the same key.
     */
    private static final String LAST_BET_RESULT_KEY = "LastBetResultDataKey";

    @BindView(R.id.tv_win_prompt_income)
    TextView mTvWinPromptIncome;
    @BindView(R.id.tv_win_prompt_team_vs_name)
    TextView mTvWinPromptTeamVsName;
    @BindView(R.id.tv_win_prompt_competition_content)
    TextView mTvWinPromptCompetitionContent;
    @BindView(R.id.tv_win_prompt_bet_date)
    TextView mTvWinPromptBetDate;
    @BindView(R.id.tv_win_prompt_goto_guess)
    TextView mTvWinPromptGotoGuesscenter;
    @BindView(R.id.tv_win_prompt_have_more_win_info)
    TextView mTvWinPromptHaveMoreWinInfo;
    @BindView(R.id.iv_win_prompt_close)
    ImageView mIvWinPromptClose;

    /**
     * Callback fired only by the go-to-guess text, before the dialog is dismissed.
     */
    public interface OnGuessListener {
        void onGuessClick();

    }

    private Context context;

    /**
     * Total count from the result page. It stays 0 when the page is absent, which selects the
     * single-entry tip text in setupDialog.
     */
    private int totalCount;
    /**
     * Starts empty, so if onCreate returns early, setupDialog's size check skips all view filling.
     */
    private List<LastBetResultDataBean.DataListBean> betResults = new ArrayList<>();
    private OnGuessListener listener;


    /**
     * Only way the arguments get the bean; a fragment built with the empty constructor shows no
     * data.
     */
    public static WinPromptDialog newInstance(LastBetResultDataBean lastBetResultDataBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(LAST_BET_RESULT_KEY,lastBetResultDataBean);
        WinPromptDialog fragment = new WinPromptDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public WinPromptDialog() {
    }

    /**
     * Each missing piece (arguments, bean, list, page) is skipped on its own, so the list and
     * count keep their defaults.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle==null){
            return;
        }
        LastBetResultDataBean lastBetResultDataBean = bundle.getParcelable(LAST_BET_RESULT_KEY);
        if(lastBetResultDataBean==null){
            return;
        }
        if(lastBetResultDataBean.dataList!=null){
            betResults.clear();
            betResults.addAll(lastBetResultDataBean.dataList);
        }
        if(lastBetResultDataBean.page!=null){
            totalCount=lastBetResultDataBean.page.totalCount;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_win_prompt;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Outside touches and the back key cannot close the dialog, leaving the three click
        // targets as the only exits.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        super.setupDialog(dialog, style);
        // Cached here because onClick later builds its Intent from this context.
        context=getContext();

        // With no entries the views keep their layout defaults.
        if (betResults==null||betResults.size()<1){
            return;
        }
        LastBetResultDataBean.DataListBean dataBean = betResults.get(0);
        if(!TextUtils.isEmpty(dataBean.income)){
            // Stake plus income, formatted to two decimals. For example, amount 10 and income
            // "25.5" gives 35.5, shown as "35.50". A non-numeric income throws
            // NumberFormatException.
            String sumIncome= new DecimalFormat(".00").format(Float.parseFloat(String.valueOf(dataBean.amount))+Float.parseFloat(dataBean.income));
            mTvWinPromptIncome.setText(sumIncome);
        }
        if(dataBean.betType==0){//竞猜
           String teamOneName="";
           String teamTwoName="";
            if(dataBean.teamObjArray!=null){
                List<LastBetResultDataBean.DataListBean.TeamObjArrayBean> teamObjArray = dataBean.teamObjArray;
                // With fewer than two teams both names stay empty, so the label shows only the
                // centered "vs" text.
                if (teamObjArray.size() >= 2) {
                    teamOneName= teamObjArray.get(0).name;
                    teamTwoName=teamObjArray.get(1).name;
                }
            }
            // When both types equal 2, the match name replaces the team pairing.
            if(dataBean.bigType==2&&dataBean.roundType==2){
                mTvWinPromptTeamVsName.setText(dataBean.matchName);
            }else {
                mTvWinPromptTeamVsName.setText(teamOneName + "  " + context.getString(R.string.account_vs) + "  " + teamTwoName);
            }
            CompetitionTypeText.setLastBetResultText(getContext(), mTvWinPromptCompetitionContent,dataBean );
        } else {//竞彩
            mTvWinPromptTeamVsName.setText(context.getResources().getString(R.string.str_desc_make_guess));
            mTvWinPromptCompetitionContent.setText(context.getResources().getString(R.string.str_desc_make_number) + String.valueOf(dataBean.multiCount));
        }
        // Posted so the measure runs after layout, because getLineCount is only meaningful once
        // the text has been laid out. Wrapped text gets side margins and pushes the two links down
        // by 10dp.
        mTvWinPromptCompetitionContent.post(new Runnable() {
            @Override
            public void run() {
                Logger.i("WinPromptDialog","LineCount:"+mTvWinPromptCompetitionContent.getLineCount() );
                if(mTvWinPromptCompetitionContent.getLineCount()>1){
                    LinearLayout.LayoutParams layoutParams=  (LinearLayout.LayoutParams) mTvWinPromptCompetitionContent.getLayoutParams();
                    layoutParams.setMargins(DensityUtil.dp2px(getContext(),25),0,DensityUtil.dp2px(getContext(),28),0);
                    mTvWinPromptCompetitionContent.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParamsGuesscenter=  (LinearLayout.LayoutParams) mTvWinPromptGotoGuesscenter.getLayoutParams();
                    layoutParamsGuesscenter.setMargins(0, DensityUtil.dp2px(getContext(),10),0,0);
                    mTvWinPromptGotoGuesscenter.setLayoutParams(layoutParamsGuesscenter);
                    LinearLayout.LayoutParams layoutParamsHaveMore=  (LinearLayout.LayoutParams) mTvWinPromptHaveMoreWinInfo.getLayoutParams();
                    layoutParamsHaveMore.setMargins(0, DensityUtil.dp2px(getContext(),10),0,0);
                    mTvWinPromptHaveMoreWinInfo.setLayoutParams(layoutParamsHaveMore);
                }
            }
        });
        // Bet time is shown as year/month/day.
        mTvWinPromptBetDate.setText(DateUtils.formatDate(dataBean.betTime,"yyyy/MM/dd"));
        mTvWinPromptHaveMoreWinInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // For example, totalCount 3 gives prefix + "3" + suffix. A count of 0 or 1 shows the
        // go-to-detail text instead.
        String tips= totalCount>1 ? context.getString(R.string.win_prompt_hava)+ totalCount +context.getString(R.string.win_prompt_more_win_info):context.getString(R.string.win_prompt_goto_my_game_detail);
        mTvWinPromptHaveMoreWinInfo.setText(tips);

    }


    /**
     * All three targets close the dialog. Only the guess target notifies the listener.
     */
    @OnClick({R.id.tv_win_prompt_goto_guess, R.id.tv_win_prompt_have_more_win_info, R.id.iv_win_prompt_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_win_prompt_goto_guess:
                if (listener!=null){
                    listener.onGuessClick();
                }
                dismissDialog();
                break;
            case R.id.tv_win_prompt_have_more_win_info:
                // Opens the personal game screen with the context cached in setupDialog.
                startActivity(new Intent(context, MyGameActivity.class));
                dismissDialog();
                break;
            case R.id.iv_win_prompt_close:
                dismissDialog();
                break;
        }
    }

    /**
     * May be called at any time before the click. If it is never set, the guess target only
     * dismisses.
     */
    public void setListener(OnGuessListener listener) {
        this.listener = listener;
    }

}
