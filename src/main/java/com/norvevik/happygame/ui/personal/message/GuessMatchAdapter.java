/*
 * Binds one guess-match row per SingleMatchListBean and opens a detail screen when the row is
 * tapped. convert fills the team logos and names, event name and date, then shows the hot badge
 * only for a bigType 1 match with isHot 1 whose matchStatus is not 3, and the fun badge and fun
 * background only for bigType 2. It then uses matchStatus to choose between an empty centre, a
 * current-game label or a final score with a winner mark. The tap handler also reads bigType: type
 * 1 rows open GuessDetailActivity with the match id and status, and type 2 rows open
 * GuessFunDetailSingleActivity, both only when a network connection is available. The game code
 * for GuessDetailActivity is not put in the intent; it is passed through a static field on that
 * activity.
 */
package com.norvevik.happygame.ui.personal.message;

import android.content.Context;
import android.content.Intent;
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
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.single.GuessFunDetailSingleActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 竞猜赛事Adapter
 */

public class GuessMatchAdapter extends BaseQuickAdapter<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> {
    /**
     * Context given by the caller; used for string and drawable lookups, image loading, toasts and
     * launching the detail screens.
     */
    private Context context;

    /**
     * layoutResId is the row layout and must contain every view id that convert looks up; data is
     * handed to the base adapter as the row list.
     */
    public GuessMatchAdapter(Context context, int layoutResId, List<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GuessCenterByActionDataBean.DataBean.SingleMatchListBean item) {
        // A null item binds nothing and registers no click handler for the row.
        if (item != null) {
            //加载logo
            ImageView iv_guessmatch_leftteamlogo = holder.getView(R.id.iv_guessmatch_leftteamlogo);
            ImageView iv_guessmatch_rightteamlogo = holder.getView(R.id.iv_guessmatch_rightteamlogo);

            // The resource string is the receiver of equals, so a null gameCode takes the
            // default-logo branch. Hearthstone rows fall back to their own placeholder icon, and
            // all other games fall back to the generic team logo.
            if (context.getResources().getString(R.string.game_code_hearthstone).equals(item.gameCode)) {
                ImageLoader.loadStringWithPlaceholderTransformed(context, item.teamALogo, R.mipmap.ic_hearthstone_default_icon)
                        .into(iv_guessmatch_leftteamlogo);
                ImageLoader.loadStringWithPlaceholderTransformed(context, item.teamBLogo, R.mipmap.ic_hearthstone_default_icon)
                        .into(iv_guessmatch_rightteamlogo);
            } else {
                ImageLoader.loadStringWithPlaceholderTransformed(context, item.teamALogo, R.mipmap.ic_teamlogo)
                        .into(iv_guessmatch_leftteamlogo);
                ImageLoader.loadStringWithPlaceholderTransformed(context, item.teamBLogo, R.mipmap.ic_teamlogo)
                        .into(iv_guessmatch_rightteamlogo);
            }

            //加载队名
            holder.setText(R.id.tv_guessmatch_leftteamname, item.teamAName);
            holder.setText(R.id.tv_guessmatch_rightteamname, item.teamBName);

            //竞猜好有火logo显示/隐藏
            ((ImageView) holder.getView(R.id.iv_guessmatch_hot))
                    .setVisibility(item.bigType == 1 && item.matchStatus != 3 && item.isHot == 1 ? View.VISIBLE : View.GONE);

            //竞猜趣玩logo显示/隐藏
            ((ImageView) holder.getView(R.id.iv_guessmatch_fun)).setVisibility(item.bigType == 2 ? View.VISIBLE : View.GONE);

            //设置底色
            ((LinearLayout) holder.getView(R.id.ll_guessmatch_match_type))
                    .setBackground(item.bigType == 2 ? android.support.v4.content.ContextCompat.getDrawable(context, R.mipmap.bg_guesscenter_match_type_fun)
                            : android.support.v4.content.ContextCompat.getDrawable(context, R.color.color2));

            //赛事名称
            ((TextView) holder.getView(R.id.tv_guessmatch_match_name)).setText(item.bMatchName);

            //赛事时间
            holder.setText(R.id.tv_guessmatch_date, DateUtils.formatDate(item.matchDate, "MM/dd HH:mm"));

            //显示当前局数或比分
            TextView tv_guessmatch_bo_or_score = holder.getView(R.id.tv_guessmatch_bo_or_score);
            // The two winner marks become visible only in the final-score case below; statuses 1
            // and 2 hide both.
            ImageView iv_guessmatch_teama_win = holder.getView(R.id.iv_guessmatch_teama_win);
            ImageView iv_guessmatch_teamb_win = holder.getView(R.id.iv_guessmatch_teamb_win);
            // matchStatus 1 leaves the centre empty, 2 shows which game of the series is in
            // progress, and 3 shows the final score. Any other status leaves these three views as
            // they were.
            switch (item.matchStatus) {
                case 1: {
                    tv_guessmatch_bo_or_score.setText("");
                    iv_guessmatch_teama_win.setVisibility(View.GONE);
                    iv_guessmatch_teamb_win.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    iv_guessmatch_teama_win.setVisibility(View.GONE);
                    iv_guessmatch_teamb_win.setVisibility(View.GONE);
                    // currBo 1 to 10 picks the matching label string and 0 clears the text. A
                    // value outside 0 to 10 keeps whatever text the view already had.
                    switch (item.currBo) {
                        case 0: {
                            tv_guessmatch_bo_or_score.setText("");
                            break;
                        }
                        case 1: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo1));
                            break;
                        }
                        case 2: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo2));
                            break;
                        }
                        case 3: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo3));
                            break;
                        }
                        case 4: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo4));
                            break;
                        }
                        case 5: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo5));
                            break;
                        }
                        case 6: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo6));
                            break;
                        }
                        case 7: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo7));
                            break;
                        }
                        case 8: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo8));
                            break;
                        }
                        case 9: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo9));
                            break;
                        }
                        case 10: {
                            tv_guessmatch_bo_or_score.setText(context.getString(R.string.guessdetail_bo10));
                            break;
                        }
                    }
                    // Status 2 uses 16sp and status 3 uses 20sp. Status 1 sets no size, so the
                    // view keeps the size from its previous bind.
                    tv_guessmatch_bo_or_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    break;
                }
                case 3: {
                    // For example, scoreA 3 and scoreB 1 shows the left winner mark and the text
                    // "3   :   1"; scoreA 1 and scoreB 3 shows the right mark instead.
                    if (item.scoreA > item.scoreB) {
                        iv_guessmatch_teama_win.setVisibility(View.VISIBLE);
                        iv_guessmatch_teamb_win.setVisibility(View.GONE);
                        tv_guessmatch_bo_or_score.setText(item.scoreA + "   :   " + item.scoreB);
                    } else if (item.scoreA < item.scoreB) {
                        iv_guessmatch_teamb_win.setVisibility(View.VISIBLE);
                        iv_guessmatch_teama_win.setVisibility(View.GONE);
                        tv_guessmatch_bo_or_score.setText(item.scoreA + "   :   " + item.scoreB);
                    } else if (item.scoreA == item.scoreB) {
                        iv_guessmatch_teama_win.setVisibility(View.GONE);
                        iv_guessmatch_teamb_win.setVisibility(View.GONE);
                        // Equal scores show no winner. A negative pair such as -1 and -1 clears
                        // the text, while 0 and 0 prints "0   :   0".
                        if (item.scoreA >= 0) {
                            tv_guessmatch_bo_or_score.setText(item.scoreA + "   :   " + item.scoreB);
                        } else
                            tv_guessmatch_bo_or_score.setText("");
                    }
                    tv_guessmatch_bo_or_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    break;
                }
            }

            // throttleFirst passes the first tap and drops any further taps in the next 500 ms, so
            // a quick double tap starts only one detail screen.
            RxView.clicks((RelativeLayout) holder.getView(R.id.rl_guessmatch_item))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {

                        @Override
                        public void call(Void aVoid) {
                            // bigType 1 leads to GuessDetailActivity and 2 leads to the fun detail
                            // screen; any other value makes the tap do nothing.
                            if (item.bigType == 1) {
                                // A finished Hearthstone match (matchStatus 3) ignores the tap, so
                                // no detail screen opens for it.
                                if (context.getString(R.string.game_code_hearthstone).equals(item.gameCode)
                                        && 3 == item.matchStatus) {
                                    /**
                                     * 炉石不能进入 竞猜已完场详情页
                                     */
                                } else {
                                    // Without a connection, only a short toast with the
                                    // str_time_out string appears and no screen is started.
                                    if (!NetworkUtils.isNetworkAvailable(context)) {
                                        //无网络
                                        Toast.makeText(context, mContext.getString(R.string.str_time_out), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(context, GuessDetailActivity.class);
                                        intent.putExtra("GUESSDETAILBMATCHID", item.bMatchId);
                                        intent.putExtra("MATCHSTATUS", item.matchStatus);
                                        // The static field must be assigned before startActivity
                                        // so the detail screen can read it. Because it is shared,
                                        // each later tap on another row overwrites it.
                                        GuessDetailActivity.EXTRA_GAME_CODE = item.gameCode;
                                        mContext.startActivity(intent);
                                    }
                                }
                            } else if (item.bigType == 2) {
                                //趣玩
                                if (!NetworkUtils.isNetworkAvailable(context)) {
                                    //无网络
                                    Toast.makeText(context, mContext.getString(R.string.str_time_out), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Fun rows carry only the match id, under a different extra
                                    // key than GuessDetailActivity uses, and no status or game
                                    // code.
                                    Intent intent = new Intent(context, GuessFunDetailSingleActivity.class);
                                    intent.putExtra("GUESSFUNBMATCHID", item.bMatchId);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    });
        }
    }

}
