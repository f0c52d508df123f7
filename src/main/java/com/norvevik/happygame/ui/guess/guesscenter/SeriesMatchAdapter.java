/*
 * Binds one row per series match, showing its name and a bracketed localized status. A throttled
 * tap on the row opens the series guessing detail screen for that match's bMatchId, or shows a
 * time-out toast when the network is unavailable.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean.DataBean.SeriesMatchListBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.series.GuessFunDetailSeriesActivity;
import com.norvevik.happygame.util.NetworkUtils;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：赛程的自定义adapter
 */
public class SeriesMatchAdapter extends BaseQuickAdapter<SeriesMatchListBean> {
    /**
     * Held separately from the adapter's mContext. This one builds and starts the detail intent,
     * while mContext is used for the network check and the toast.
     */
    private Context context;

    public SeriesMatchAdapter(Context context, int layoutResId, List<SeriesMatchListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder seriesMatchViewHolder, final SeriesMatchListBean seriesMatchData) {
        TextView GuessCenterMatchNameTv = seriesMatchViewHolder.getView(R.id.tv_guesscenter_match_name);
        GuessCenterMatchNameTv.setText(seriesMatchData.bMatchName);

        TextView GuessCenterMatchStatusTv = seriesMatchViewHolder.getView(R.id.tv_guesscenter_match_status);
        String matchStatusText = "";
        // Status 1, 2 and 3 map to the not-started, ongoing and ended strings wrapped in
        // parentheses, for example "(" + ongoing + ")". Any other value leaves the status text
        // empty.
        switch (seriesMatchData.matchStatus) {
            case 1:
                matchStatusText = "(" + context.getResources().getString(R.string.database_not) + ")";
                break;
            case 2:
                matchStatusText = "(" + context.getResources().getString(R.string.database_ongoing) + ")";
                break;
            case 3:
                matchStatusText = "(" + context.getResources().getString(R.string.database_end) + ")";
                break;
        }
        GuessCenterMatchStatusTv.setText(matchStatusText);
        LinearLayout Ll = seriesMatchViewHolder.getView(R.id.ll_guesscenter_item);

        // Only the first tap in each 500 ms window is handled, so rapid taps do not start several
        // detail screens.
        RxView.clicks(Ll).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The network is checked at tap time, not at bind time. Without a connection, the
                // tap only shows the time-out message.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.str_time_out),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, GuessFunDetailSeriesActivity.class);
                    // The detail screen reads the match id from the "GUESSFUNBMATCHID" extra, so
                    // the key must stay in step with that screen.
                    intent.putExtra("GUESSFUNBMATCHID", seriesMatchData.bMatchId);
                    context.startActivity(intent);
                }
            }
        });
    }
}
