/*
 * Binds each single-match row of the guess center list and routes taps on it to a detail screen.
 * convert fills logos, team names, hot and fun markers, league name and date. It then uses
 * matchStatus to choose between a blank score, an in-progress round label, or a final score with a
 * winner marker. A throttled click subscription opens GuessDetailActivity for bigType 1 and
 * GuessFunDetailSingleActivity for bigType 2. Before opening GuessDetailActivity it stores the
 * game code in GuessDetailActivity.EXTRA_GAME_CODE, which TeamCompareHistoryAdapter later reads.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.single.GuessFunDetailSingleActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuessCenterMatchAdapter extends BaseQuickAdapter<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> {
    /**
     * Used for resources, network checks and starting activities; some calls use the base
     * adapter's mContext instead.
     */
    private Context context;

    public GuessCenterMatchAdapter(Context context, int layoutResId, List<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GuessCenterByActionDataBean.DataBean.SingleMatchListBean bean) {

        // A null item leaves the row exactly as inflated, with none of its views filled.
        if (bean == null) {
            return;
        }
        ImageView mIvTeamLogoA = (ImageView) helper.getView(R.id.iv_guesscenter_leftteamlogo);
        ImageView mIvTeamLogoB = (ImageView) helper.getView(R.id.iv_guesscenter_rightteamlogo);
        // Rows whose gameCode equals the game_code_hearthstone string get a different fallback
        // image for both logos than all other games.
        if (context.getResources().getString(R.string.game_code_hearthstone).equals(bean.gameCode)) {//炉石特殊图标处理
            ImageLoader.load(context, bean.teamALogo, R.mipmap.ic_hearthstone_default_icon)
                    .into(mIvTeamLogoA);
            ImageLoader.load(context, bean.teamBLogo, R.mipmap.ic_hearthstone_default_icon)
                    .into(mIvTeamLogoB);
        } else {
            ImageLoader.load(context, bean.teamALogo, R.mipmap.ic_teamlogo)
                    .into(mIvTeamLogoA);
            ImageLoader.load(context, bean.teamBLogo, R.mipmap.ic_teamlogo)
                    .into(mIvTeamLogoB);
        }
        helper.setText(R.id.tv_guesscenter_leftteamname, bean.teamAName);//主队
        helper.setText(R.id.tv_guesscenter_rightteamname, bean.teamBName);//客队

        ImageView ivHot = (ImageView) helper.getView(R.id.iv_guesscenter_hot);//热图标
        // The hot marker needs all three conditions: bigType 1, a matchStatus other than 3, and
        // isHot 1. For example, a hot bigType 2 row or a finished hot row hides it.
        if (1 == bean.bigType && bean.matchStatus != 3 && 1 == bean.isHot) {//未结束
            ivHot.setVisibility(View.VISIBLE);
        } else {
            ivHot.setVisibility(View.GONE);
        }

        ImageView ivFun = (ImageView) helper.getView(R.id.iv_guesscenter_fun);//趣味游戏图片
        // bigType 2 both shows the fun icon and swaps the label background to the fun image. Any
        // other bigType gets the plain color2 background, which also resets a recycled row.
        ivFun.setVisibility(2 == bean.bigType ? View.VISIBLE : View.GONE);
        LinearLayout mLlMatchTypeLayout = (LinearLayout) helper.getView(R.id.ll_guesscenter_match_type);//趣味游戏背景
        mLlMatchTypeLayout.setBackground(2 == bean.bigType ? ContextCompat.getDrawable(context, R.mipmap.bg_guesscenter_match_type_fun) : ContextCompat.getDrawable(context, R.color.color2));
        TextView tvMatchTypeIcon = (TextView) helper.getView(R.id.tv_guesscenter_match_name);
        tvMatchTypeIcon.setText(bean.bMatchName);//赛事名称

        helper.setText(R.id.tv_guesscenter_date, DateUtils.formatDate(bean.matchDate, "MM/dd HH:mm"));//比赛时间

        TextView mTvScore = (TextView) helper.getView(R.id.tv_guesscenter_bo_or_score);//赛制bo or 比分
        ImageView mIvTeamAWin = (ImageView) helper.getView(R.id.iv_guesscenter_teama_win);
        ImageView mIvTeamBWin = (ImageView) helper.getView(R.id.iv_guesscenter_teamb_win);
        // Each handled status sets the score text and both win markers, because rows are reused. A
        // matchStatus other than 1, 2 or 3 changes none of them.
        switch (bean.matchStatus) {
            case 1://未开始
                mTvScore.setText("");
                mIvTeamAWin.setVisibility(View.GONE);
                mIvTeamBWin.setVisibility(View.GONE);
                break;
            case 2://进行中
                mIvTeamAWin.setVisibility(View.GONE);
                mIvTeamBWin.setVisibility(View.GONE);
                // currBo 1 to 10 picks the matching string resource and 0 blanks the text; any
                // other value sets no text at all.
                switch (bean.currBo) {//current 进度显示
                    case 0:
                        mTvScore.setText("");
                        break;
                    case 1:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo1));
                        break;
                    case 2:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo2));
                        break;
                    case 3:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo3));
                        break;
                    case 4:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo4));
                        break;
                    case 5:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo5));
                        break;
                    case 6:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo6));
                        break;
                    case 7:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo7));
                        break;
                    case 8:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo8));
                        break;
                    case 9:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo9));
                        break;
                    case 10:
                        mTvScore.setText(context.getString(R.string.guessdetail_bo10));
                        break;
                }

                // In-progress labels use 16 sp and final scores use 20 sp; both branches set the
                // size so a reused row does not keep the other size.
                mTvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 3://已结束
                // The higher score gets the winner marker, and the text reads scoreA, spaces, a
                // colon, spaces, scoreB. For example, scores of 2 and 1 give "2   :   1" with team
                // A marked.
                if (bean.scoreA > bean.scoreB) {//A队赢
                    mIvTeamAWin.setVisibility(View.VISIBLE);
                    mIvTeamBWin.setVisibility(View.GONE);
                    mTvScore.setText(bean.scoreA + "   :   " + bean.scoreB);
                } else if (bean.scoreA < bean.scoreB) {//B队赢
                    mIvTeamBWin.setVisibility(View.VISIBLE);
                    mIvTeamAWin.setVisibility(View.GONE);
                    mTvScore.setText(bean.scoreA + "   :   " + bean.scoreB);
                } else if (bean.scoreA == bean.scoreB) {
                    mIvTeamAWin.setVisibility(View.GONE);
                    mIvTeamBWin.setVisibility(View.GONE);
                    // A tie shows no winner. A non-negative tie such as 1 and 1 prints "1   :
                    // 1", while a negative tie such as -1 and -1 leaves the score blank.
                    if (bean.scoreA >= 0) {
                        mTvScore.setText(bean.scoreA + "   :   " + bean.scoreB);
                    } else {
                        mTvScore.setText("");
                    }
                }
                mTvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
        }

        // throttleFirst passes the first tap and drops further taps within 500 ms, so a quick
        // double tap starts only one activity.
        RxView.clicks((RelativeLayout) helper.getView(R.id.rl_guesscenter_item))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (1 == bean.bigType) {//普通
                            // A finished bigType 1 match with the game_code_hearthstone code does
                            // nothing when tapped, not even the network check.
                            if (context.getString(R.string.game_code_hearthstone).equals(bean.gameCode) && 3 == bean.matchStatus) {//炉石已结束
                                return;
                            }
                            // Without a network only a short toast appears and no screen opens;
                            // the same check guards the bigType 2 branch.
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                Toast.makeText(context, mContext.getString(R.string.str_time_out), Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(context, GuessDetailActivity.class);
                                // The detail screen gets the match id and status as extras. The
                                // game code goes through the static EXTRA_GAME_CODE instead, set
                                // before startActivity so that readers such as
                                // TeamCompareHistoryAdapter see this match's game.
                                intent.putExtra("GUESSDETAILBMATCHID", bean.bMatchId);
                                intent.putExtra("MATCHSTATUS", bean.matchStatus);
                                GuessDetailActivity.EXTRA_GAME_CODE = bean.gameCode;
                                mContext.startActivity(intent);
                            }
                        } else if (2 == bean.bigType) {//趣味
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                Toast.makeText(context, mContext.getString(R.string.str_time_out), Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(context, GuessFunDetailSingleActivity.class);
                                intent.putExtra("GUESSFUNBMATCHID", bean.bMatchId);
                                context.startActivity(intent);
                            }
                        }
                    }
                });

    }

}
