/*
 * Fills one team-comparison row with a stat name, both teams' rate texts and two progress bars.
 * Rate texts containing a percent sign are parsed, rounded to whole percents on a 0 to 100 scale,
 * and drawn. The bar colours mark whichever side has the strictly higher rate.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ProgressBarUtils;

import java.math.BigDecimal;
import java.util.List;

public class TeamCompareAdapter extends BaseQuickAdapter<TeamCompareBean.ResultBean> {

    public TeamCompareAdapter(int layoutResId, List<TeamCompareBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamCompareBean.ResultBean bean) {

        helper.setText(R.id.tv_item_base_data_compare_name, bean.name);//标题名称
        helper.setText(R.id.tv_item_base_data_compare_left_rate, bean.teamARate);//左侧率
        helper.setText(R.id.tv_item_base_data_compare_right_rate, bean.teamBRate);//右侧率
        final ProgressBar leftProgress = (ProgressBar) helper.getView(R.id.pb_item_base_data_compare_left_progress);
        final ProgressBar rightProgress = (ProgressBar) helper.getView(R.id.pb_item_base_data_compare_right_progress);
        double teamARateNum = 0;
        // Only a non-empty rate containing "%" is parsed; otherwise the number stays 0 and this
        // bar's max and progress are not set. For example, "63.5%" becomes 63.5 and rounds half up
        // to 64. A remainder that is not a number makes parseDouble throw.
        if (!TextUtils.isEmpty(bean.teamARate) && bean.teamARate.contains("%")) {
            teamARateNum = Double.parseDouble(bean.teamARate.replace("%", ""));
            int teamAProgress = Integer.parseInt(new BigDecimal(teamARateNum).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            leftProgress.setMax(100);
            ProgressBarUtils.setProgress(leftProgress, teamAProgress);
            Logger.d(TAG, "teamAProgress:" + teamAProgress);
        }
        double teamBRateNum = 0;
        if (!TextUtils.isEmpty(bean.teamBRate) && bean.teamBRate.contains("%")) {
            teamBRateNum = Double.parseDouble(bean.teamBRate.replace("%", ""));
            int teamBProgress = Integer.parseInt(new BigDecimal(teamBRateNum).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            rightProgress.setMax(100);
            ProgressBarUtils.setProgress(rightProgress, teamBProgress);
            Logger.d(TAG, "teamBProgress:" + teamBProgress);
        }
        // Colours compare the parsed numbers: left is red only when A is higher, and right is blue
        // only when B is higher. Equal rates, including two unparsed ones at 0, leave both bars
        // gray.
        leftProgress.setProgressDrawable(teamARateNum > teamBRateNum ? ContextCompat.getDrawable(mContext, R.drawable.bg_base_data_compare_left_progressbar_red) : ContextCompat.getDrawable(mContext, R.drawable.bg_base_data_compare_left_progressbar_gray));
        rightProgress.setProgressDrawable(teamARateNum < teamBRateNum ? ContextCompat.getDrawable(mContext, R.drawable.bg_base_data_compare_right_progressbar_blue) : ContextCompat.getDrawable(mContext, R.drawable.bg_base_data_compare_right_progressbar_gray));

    }


}
