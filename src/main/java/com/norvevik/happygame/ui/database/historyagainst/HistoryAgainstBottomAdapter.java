/*
 * Fills one row per past meeting of two teams from the list given at construction. Each row shows
 * the date joined with the game name, then each team's name and score.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.happygame.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The past matches of the two teams below a head-to-head page ({@link HistoryAgainstDetailFragment}): date,
 * game, and both teams with their scores.
 */
public class HistoryAgainstBottomAdapter extends BaseQuickAdapter<TeamCompareHistoryBean.DataListBean> {

    public HistoryAgainstBottomAdapter(List<TeamCompareHistoryBean.DataListBean> data) {
        super(R.layout.item_guessdetail_analysis_history_fight, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCompareHistoryBean.DataListBean bean) {
        // matchDate is turned into its string form, parsed as epoch milliseconds, and formatted as
        // year/month/day in the device's default time zone. A new formatter is made for every row.
        String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date(Long.parseLong(String.valueOf(bean.matchDate))));
        // A null or empty game name leaves just the date and a trailing space, so the text "null"
        // is never printed.
        helper.setText(R.id.tv_guessdetail_analysis_history_time, date + " " + (TextUtils.isEmpty(bean.gameName) ? "" : bean.gameName));
        helper.setText(R.id.tv_guessdetail_analysis_history_homename, bean.teamAName);
        helper.setText(R.id.tv_guessdetail_analysis_history_homescore, bean.scoreA);
        helper.setText(R.id.tv_guessdetail_analysis_history_visitname, bean.teamBName);
        helper.setText(R.id.tv_guessdetail_analysis_history_visitscore, bean.scoreB);
    }
}
