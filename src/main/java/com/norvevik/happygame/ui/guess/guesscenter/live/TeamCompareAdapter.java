/*
 * Draws one comparison row per stat: a title, each team's value as text, and two progress bars.
 * The bars' fill comes from the integer shares p1 and p2, and their color marks the larger side.
 * Values for the key in guessdetail_matchresult_comparedate_key_jj are shortened to thousands.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ProgressBarUtils;

import java.math.BigDecimal;
import java.util.List;

public class TeamCompareAdapter extends BaseQuickAdapter<MatchResultDataBean.DataListBean.TeamCompareDataBean> {

    public TeamCompareAdapter(int layoutResId, List<MatchResultDataBean.DataListBean.TeamCompareDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchResultDataBean.DataListBean.TeamCompareDataBean item) {

        helper.setText(R.id.tv_item_base_data_compare_name,item.title);
        TextView tvLeftData = helper.getView(R.id.tv_item_base_data_compare_left_rate);
        TextView tvRightRate = helper.getView(R.id.tv_item_base_data_compare_right_rate);
        ProgressBar pbLeftProgress = helper.getView(R.id.pb_item_base_data_compare_left_progress);
        ProgressBar pbRightProgress = helper.getView(R.id.pb_item_base_data_compare_right_progress);

        // p1 and p2 must be integer strings, or parseInt throws out of convert.
        int p1= Integer.parseInt(item.p1);
        int p2= Integer.parseInt(item.p2);
        // The larger share gets a colored drawable (red on the left, blue on the right) and the
        // other side gets gray. Equal shares leave both bars gray.
        pbLeftProgress.setProgressDrawable(p1>p2?ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_left_progressbar_red)
                :ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_left_progressbar_gray));
        pbRightProgress.setProgressDrawable(p1<p2?ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_right_progressbar_blue)
                :ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_right_progressbar_gray));
        // Only this key's values are parsed as numbers; other rows show v1 and v2 unchanged.
        if (item.key.equals(mContext.getResources().getString(R.string.guessdetail_matchresult_comparedate_key_jj))) {
            Double v1=Double.parseDouble(item.v1);
            Double v2=Double.parseDouble(item.v2);
            // Values of 1000 or more are divided by 1000 and rounded half-up to two places. For
            // example, 12345 becomes 12.345 and shows "12.35k", while 850 keeps its original text.
            String v1Text = v1>=1000.00?new BigDecimal( v1/1000.00).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "k" : item.v1;
            String v2Text = v2>=1000.00?new BigDecimal( v2/1000.00).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "k" : item.v2;
            Logger.i("TeamCompareDataAdapter>>>","v1:"+v1+",v2:"+v2);

            tvLeftData.setText(v1Text);
            tvRightRate.setText(v2Text);

        }else{
            tvLeftData.setText(item.v1);
            tvRightRate.setText(item.v2);
        }
        // A max of 100 makes p1 and p2 act as percentages of each bar.
        pbLeftProgress.setMax(100);
        pbRightProgress.setMax(100);

        ProgressBarUtils.setProgress(pbLeftProgress,p1);
        ProgressBarUtils.setProgress(pbRightProgress,p2);

    }
}
