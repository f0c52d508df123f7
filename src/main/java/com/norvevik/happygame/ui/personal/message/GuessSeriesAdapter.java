/*
 * Binds each series match to a list row that shows the match name and a bracketed status. A
 * throttled click on the row opens the series detail screen for that match, but only when the
 * network is available.
 */
package com.norvevik.happygame.ui.personal.message;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.series.GuessFunDetailSeriesActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuessSeriesAdapter extends BaseQuickAdapter<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> {
    /**
     * The context passed in is used for string resources and for starting the detail activity.
     */
    private Context context;

    public GuessSeriesAdapter(Context context, int layoutResId, List<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override protected void convert(BaseViewHolder helper, final GuessCenterByActionDataBean.DataBean.SeriesMatchListBean item) {
        ((TextView) helper.getView(R.id.tv_guessmatch_match_name)).setText(item.bMatchName);
        TextView tvMatchStatus = ((TextView) helper.getView(R.id.tv_guessmatch_match_status));
        String mStatus="";
        //1未开始，2进行中，3已结束
        switch (item.matchStatus) {
            case 1:
                mStatus = "(" + context.getResources().getString(R.string.database_not) + ")";
                break;
            case 2:
                mStatus = "(" + context.getResources().getString(R.string.database_ongoing) + ")";
                break;
            case 3:
                mStatus = "(" + context.getResources().getString(R.string.database_end) + ")";
                break;
            default:
                break;
        }
        tvMatchStatus.setText(mStatus);
        LinearLayout llGuessMatch = (LinearLayout) helper.getView(R.id.ll_guessmatch_item);
        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // quick double tap opens one detail screen.
        com.jakewharton.rxbinding.view.RxView.clicks(llGuessMatch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override public void call(Void aVoid) {
                // When no network is available, the handler shows a toast and returns without
                // opening the detail screen.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.str_time_out), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, GuessFunDetailSeriesActivity.class);
                // The detail screen receives the match's bMatchId under the GUESSFUNBMATCHID key.
                intent.putExtra("GUESSFUNBMATCHID",item.bMatchId);
                context.startActivity(intent);
            }
        });

    }
}
