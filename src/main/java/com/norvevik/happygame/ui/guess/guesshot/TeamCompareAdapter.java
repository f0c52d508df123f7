/*
 * Binds each team-comparison result to a row with a name, two rate texts and two progress bars.
 * Rates written as percentages fill the bars on a 0–100 scale, and comparing the two parsed rates
 * decides which bar gets a highlighted drawable and which stays gray.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;

import java.math.BigDecimal;
import java.util.List;

public class TeamCompareAdapter extends BaseQuickAdapter<TeamCompareBean.ResultBean> {

    public TeamCompareAdapter(int layoutResId, List<TeamCompareBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCompareBean.ResultBean item) {
        helper.setText(R.id.tv_item_base_data_compare_name,item.name);
        helper.setText(R.id.tv_item_base_data_compare_left_rate,item.teamARate);
        helper.setText(R.id.tv_item_base_data_compare_right_rate,item.teamBRate);
        ProgressBar pbLeft = helper.getView(R.id.pb_item_base_data_compare_left_progress);
        ProgressBar pbRight = helper.getView(R.id.pb_item_base_data_compare_right_progress);
        // Stays 0 unless the text has a percent sign, and the colour comparison below then uses
        // that 0.
        double teamARate = 0;
        // Only text that contains "%" is parsed; other text leaves the bar's earlier max and
        // progress unchanged, and text that is still not a number after the "%" is removed makes
        // parseDouble throw.
        if(!TextUtils.isEmpty(item.teamARate)&&item.teamARate.contains("%")){
            teamARate = Double.parseDouble(item.teamARate.replace("%", ""));
            // Rounds half up to a whole number, so "45.5%" becomes 45.5 and then progress 46,
            // while "45.4%" gives 45.
            int teamAProgress = Integer.parseInt(new BigDecimal(teamARate).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            pbLeft.setMax(100);
            pbLeft.setProgress(teamAProgress);
            Logger.debug(TAG,"teamAProgress:" + teamAProgress);

        }
        double teamBRate = 0;
        if(!TextUtils.isEmpty(item.teamBRate)&&item.teamBRate.contains("%")){
            teamBRate = Double.parseDouble(item.teamBRate.replace("%", ""));
            int teamBProgress = Integer.parseInt(new BigDecimal(teamBRate).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            pbRight.setMax(100);
            pbRight.setProgress(teamBProgress);
            Logger.debug(TAG,"teamBProgress:" + teamBProgress);
        }
        Logger.debug("teamARate:" + teamARate);
        Logger.debug("teamBRate:" + teamBRate);
        // The left bar turns red only when A is strictly higher; if the rates are equal, both bars
        // are gray.
        if(teamARate > teamBRate){
            pbLeft.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_left_progressbar_red));
        }else{
            pbLeft.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_base_data_compare_left_progressbar_gray));
        }
        // The right bar turns blue only when B is strictly higher, so "40%" against "60%" gives a
        // gray left bar and a blue right bar.
        if(teamARate < teamBRate){
            pbRight.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_right_progressbar_blue));
        }else{
            pbRight.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_base_data_compare_right_progressbar_gray));
        }
    }

}
