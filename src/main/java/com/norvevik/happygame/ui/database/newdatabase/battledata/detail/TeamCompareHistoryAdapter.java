/*
 * Fills one row per past head-to-head match, as BaseQuickAdapter calls convert for each item. Each
 * row shows the formatted date with the match name, the two team names and their scores.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata.detail;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DateUtils;

import java.util.List;

/**
 * 球队历史交锋适配器
 */

public class TeamCompareHistoryAdapter extends BaseQuickAdapter<TeamCompareHistoryBean.DataListBean> {

    public TeamCompareHistoryAdapter(int layoutResId, List<TeamCompareHistoryBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCompareHistoryBean.DataListBean item) {
        // matchDate is parsed with Long.valueOf before DateUtils formats it, so a non-numeric
        // value throws. A null or empty bMatchName becomes an empty suffix after the space.
        helper.setText(R.id.tv_guessdetail_analysis_history_time,DateUtils.formatDate(Long.valueOf(item.matchDate), "yyyy/MM/dd")+" " + (TextUtils.isEmpty(item.bMatchName)?"":item.bMatchName));
        helper.setText(R.id.tv_guessdetail_analysis_history_homename,item.teamAName);
        // Concatenating with "" turns each score into text for setText.
        helper.setText(R.id.tv_guessdetail_analysis_history_homescore,item.scoreA+"");
        helper.setText(R.id.tv_guessdetail_analysis_history_visitname,item.teamBName);
        helper.setText(R.id.tv_guessdetail_analysis_history_visitscore,item.scoreB+"");
    }

}
