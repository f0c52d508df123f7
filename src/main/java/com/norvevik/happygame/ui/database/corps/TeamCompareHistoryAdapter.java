/*
 * Binds each past match between teams as a row: date and game name, both team names and both
 * scores. A tap on a row opens HistoryAgainstActivity for that match, with taps throttled so a
 * quick double tap opens it once.
 */
package com.norvevik.happygame.ui.database.corps;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeamCompareHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TeamCompareHistoryBean.DataListBean> {

    public TeamCompareHistoryAdapter(int layoutResId, List<TeamCompareHistoryBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final TeamCompareHistoryBean.DataListBean bean) {
        // A new formatter is made for each bind; the pattern gives year, month and day joined by
        // slashes.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        // matchDate goes through String.valueOf and Long.parseLong, so it must hold whole
        // milliseconds since the epoch; the date is formatted in the device's default time zone.
        Date date = new Date(Long.parseLong(String.valueOf(bean.matchDate)));
        String format = formatter.format(date);
        // An empty or null gameName leaves just the date and a trailing space, never the text
        // "null".
        String time = format + " " + (TextUtils.isEmpty(bean.gameName) ? "" : bean.gameName);
        helper.setText(R.id.tv_guessdetail_analysis_history_time, time);
        helper.setText(R.id.tv_guessdetail_analysis_history_homename, bean.teamAName);
        helper.setText(R.id.tv_guessdetail_analysis_history_homescore, bean.scoreA);
        helper.setText(R.id.tv_guessdetail_analysis_history_visitname, bean.teamBName);
        helper.setText(R.id.tv_guessdetail_analysis_history_visitscore, bean.scoreB);

        LinearLayout ll_historyClick = (LinearLayout) helper.getView(R.id.ll_guessdetail_analysis_history);
        // throttleFirst keeps the first tap and drops the others within the next 500 ms, so a
        // double tap starts one activity.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_historyClick)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        openAgainstDetail((Void) o);
                    }

                    public void openAgainstDetail(Void aVoid) {

                        // The adapter's context starts the activity, and the match id, home team
                        // id and both team names are passed under the keys below.
                        Intent intent = new Intent(TeamCompareHistoryAdapter.this.mContext, HistoryAgainstActivity.class);
                        intent.putExtra("BMATCHID", bean.bMatchId);
                        intent.putExtra("HOME_TEAM_ID", bean.teamAId);
                        intent.putExtra("HOME_TEAM_NAME", bean.teamAName);
                        intent.putExtra("VISIT_TEAM_NAME", bean.teamBName);
                        TeamCompareHistoryAdapter.this.mContext.startActivity(intent);
                    }
                });


    }
}
