/*
 * Binds guess-center match rows and opens a detail screen for a tapped row. Each bind sets the
 * team logos and names, the match name and date, and a fun-guess icon. It then uses matchStatus to
 * show nothing, the current game badge, or the final score with a winner mark. A throttled row
 * click routes by bigType to one of two detail activities. It checks the network first and shows a
 * timeout toast when the network is down.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessCenterDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.single.GuessFunDetailSingleActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class GuessCenterAdapter extends BaseQuickAdapter<GuessCenterDataBean.DataListBean> {

    private Context context;

    public GuessCenterAdapter(Context context, int layoutResId, List<GuessCenterDataBean.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GuessCenterDataBean.DataListBean bean) {
        ImageView leftteamlogo = holder.getView(R.id.iv_guesscenter_leftteamlogo);
        ImageView rightteamlogo = holder.getView(R.id.iv_guesscenter_rightteamlogo);
        // Hearthstone rows use their own placeholder while the logo loads; every other game uses
        // the generic team logo placeholder.
        if (mContext.getResources().getString(R.string.game_code_hearthstone).equals(bean.gameCode)) {
            ImageLoader.loadStringWithPlaceholderTransformed(mContext, bean.teamALogo, R.mipmap.ic_hearthstone_default_icon).into(leftteamlogo);
            ImageLoader.loadStringWithPlaceholderTransformed(mContext, bean.teamBLogo, R.mipmap.ic_hearthstone_default_icon).into(rightteamlogo);
        } else {
            ImageLoader.loadStringWithPlaceholderTransformed(mContext, bean.teamALogo, R.mipmap.ic_teamlogo).into(leftteamlogo);
            ImageLoader.loadStringWithPlaceholderTransformed(mContext, bean.teamBLogo, R.mipmap.ic_teamlogo).into(rightteamlogo);
        }
        holder.setText(R.id.tv_guesscenter_leftteamname, bean.teamAName);
        holder.setText(R.id.tv_guesscenter_rightteamname, bean.teamBName);

        ((ImageView) holder.getView(R.id.iv_guesscenter_fun)).setVisibility(bean.bigType == 2 ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_guesscenter_match_name)).setText(bean.bMatchName);
        holder.setText(R.id.tv_guesscenter_date, DateUtils.formatDate(bean.matchDate, "MM/dd HH:mm"));
        TextView scoreView = holder.getView(R.id.tv_guesscenter_pastbo_score);
        ImageView currentboView = holder.getView(R.id.iv_guesscenter_currentbo);
        ImageView teamawinView = holder.getView(R.id.iv_guesscenter_teama_win);
        ImageView teambwinView = holder.getView(R.id.iv_guesscenter_teamb_win);

        // A status other than 1, 2 or 3 matches no case and leaves the badge, score and win marks
        // as the reused view had them.
        switch (bean.matchStatus) {
            case 1:     //未开始
                currentboView.setVisibility(View.GONE);
                scoreView.setVisibility(View.GONE);
                teamawinView.setVisibility(View.GONE);
                teambwinView.setVisibility(View.GONE);
                break;
            case 2:     //进行中
                scoreView.setVisibility(View.GONE);
                teamawinView.setVisibility(View.GONE);
                teambwinView.setVisibility(View.GONE);
                // The badge image follows currBo from 1 to 5 and 0 hides it. A value outside 0 to
                // 5 matches no case, so the badge keeps its previous image and visibility.
                switch (bean.currBo) {
                    case 0:
                        currentboView.setVisibility(View.GONE);
                        break;
                    case 1:
                        currentboView.setImageResource(R.mipmap.ic_public_bo1);
                        currentboView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentboView.setImageResource(R.mipmap.ic_public_bo2);
                        currentboView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        currentboView.setImageResource(R.mipmap.ic_public_bo3);
                        currentboView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentboView.setImageResource(R.mipmap.ic_public_bo4);
                        currentboView.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentboView.setImageResource(R.mipmap.ic_public_bo5);
                        currentboView.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 3:     //已结束
                currentboView.setVisibility(View.GONE);
                // The higher score marks that team as winner and shows the score; scores of 3 and
                // 1 give "3   :   1" with the A mark.
                if (bean.scoreA > bean.scoreB) {
                    teamawinView.setVisibility(View.VISIBLE);
                    teambwinView.setVisibility(View.GONE);
                    scoreView.setText(bean.scoreA + "   :   " + bean.scoreB);
                    scoreView.setVisibility(View.VISIBLE);
                } else if (bean.scoreA < bean.scoreB) {
                    teambwinView.setVisibility(View.VISIBLE);
                    teamawinView.setVisibility(View.GONE);
                    scoreView.setText(bean.scoreA + "   :   " + bean.scoreB);
                    scoreView.setVisibility(View.VISIBLE);
                } else if (bean.scoreA == bean.scoreB) {
                    teamawinView.setVisibility(View.GONE);
                    teambwinView.setVisibility(View.GONE);
                    if (bean.scoreA >= 0) {
                        scoreView.setText(bean.scoreA + "   :   " + bean.scoreB);
                        scoreView.setVisibility(View.VISIBLE);
                    } else {
                        scoreView.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // throttleFirst lets the first tap through and ignores taps in the next 500 ms, so one tap
        // starts one activity.
        RxView.clicks((RelativeLayout) holder.getView(R.id.rl_guesscenter_item)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bean.bigType == 1) {
                    // Opens the detail unless the row is a Hearthstone match with status 3, which
                    // ignores the tap.
                    if (!context.getString(R.string.game_code_hearthstone).equals(bean.gameCode) || 3 != bean.matchStatus) {
                        if (!NetworkUtils.isNetworkAvailable(mContext)) {
                            Toast.makeText(mContext, mContext.getString(R.string.str_time_out), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(mContext, GuessDetailActivity.class);
                            intent.putExtra("GUESSDETAILBMATCHID", bean.bMatchId);
                            intent.putExtra("MATCHSTATUS", bean.matchStatus);
                            // The game code goes through a static field on GuessDetailActivity
                            // rather than through the intent, so it is assigned before
                            // startActivity.
                            GuessDetailActivity.EXTRA_GAME_CODE = bean.gameCode;
                            mContext.startActivity(intent);
                        }
                    }
                } else if (bean.bigType == 2) {
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        Toast.makeText(mContext, mContext.getString(R.string.str_time_out), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(mContext, GuessFunDetailSingleActivity.class);
                        intent.putExtra("GUESSFUNBMATCHID", bean.bMatchId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }
}
