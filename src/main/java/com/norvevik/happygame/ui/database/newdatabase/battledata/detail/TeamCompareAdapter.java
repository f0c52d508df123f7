/*
 * Fills one team-comparison row per item as BaseQuickAdapter calls convert. It shows the title and
 * the two sides' values, formatting them according to item.key. It also sets two progress bars out
 * of 100 from p1 and p2 and colors them by which side is larger.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata.detail;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ProgressBarUtils;

import android.support.v4.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * 球队数据对比适配器
 */

public class TeamCompareAdapter extends BaseQuickAdapter<TeamCompareBean.TeamCompareDataBean> {

    /**
     * The layout id and list go straight to BaseQuickAdapter, which inflates that layout for each
     * row.
     */
    public TeamCompareAdapter(int layoutResId, List<TeamCompareBean.TeamCompareDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCompareBean.TeamCompareDataBean item) {
        helper.setText(R.id.tv_item_base_data_compare_name,item.title);
        String v1;
        String v2;
        // key must be non-null, because equals is called on it. Keys with no branch below show v1
        // and v2 unchanged.
        if(item.key.equals("cjsl")){
             v1 = item.v1+"%";
             v2 = item.v2+"%";
        }
        else if(item.key.equals("cjsc")){
            // 秒数转换为 分:秒
            String str1 = String.format(Locale.US,"%.2f",Float.parseFloat(item.v1)/60);
            // Seconds become minutes to two decimals. For example, 125 gives 2.0833, which is
            // formatted as "2.08". Both values must parse as floats.
            String str2 = String.format(Locale.US,"%.2f",Float.parseFloat(item.v2)/60);
            // Dropping the last three characters removes ".dd" and leaves the whole minutes,
            // because %.2f under Locale.US always ends in a dot and two digits. Tracing "2.08":
            // minutes are "2", the remainder 0.08 times 60 is 4.8, which rounds to "5", and the
            // row shows "2:5" with no zero padding.
            String s11 = str1.substring(0, str1.length()-3);
            String s12 = String.format("%.0f",(Float.parseFloat(str1)-Float.parseFloat(s11))*60);
             String s21 = str2.substring(0, str2.length()-3);
            String s22 = String.format("%.0f",(Float.parseFloat(str2)-Float.parseFloat(s21))*60);
             v1 = s11+":"+s12;
             v2 = s21+":"+s22;
        }
        else if(item.key.equals("cjjj")){
            // Values above 1000 are shown in thousands to two decimals, so 2500 becomes "2.50k".
            // Exactly 1000 stays as the raw string "1000".
            Float main = Float.parseFloat(item.v1);
            Float visit = Float.parseFloat(item.v2);
            if(main>1000){
                v1= String.format("%.2f",main/1000)+"k";
            }else{
                v1=item.v1;
            }
            if(visit>1000){
                v2= String.format("%.2f",visit/1000)+"k";
            }else{
                v2=item.v2;
            }
        }
        else if(item.key.equals("yxhql")){
             // These keys, like cjsl, only get a percent sign appended to the raw value.
             v1 = item.v1+"%";
             v2 = item.v2+"%";
        }
        else if(item.key.equals("ythql")){
        v1 = item.v1+"%";
        v2 = item.v2+"%";
        }
        else{
             v1 = item.v1;
             v2 = item.v2;
        }
        TextView tvLeftRate = helper.getView(R.id.tv_item_base_data_compare_left_rate);
        TextView tvRightRate = helper.getView(R.id.tv_item_base_data_compare_right_rate);
        tvLeftRate.setText(v1);
        tvRightRate.setText(v2);
        ProgressBar progressBarLeft = helper.getView(R.id.pb_item_base_data_compare_left_progress);
        ProgressBar progressBarRight = helper.getView(R.id.pb_item_base_data_compare_right_progress);
        // Both bars are scaled to 0 to 100. p1 and p2 must be integer strings, or parseInt throws
        // NumberFormatException.
        progressBarLeft.setMax(100);
        int i1 = Integer.parseInt(item.p1);
        int i2 = Integer.parseInt(item.p2);
        ProgressBarUtils.setProgress(progressBarLeft,i1);
        progressBarRight.setMax(100);
        ProgressBarUtils.setProgress(progressBarRight,i2);
        // 比较双方数值来设置进度条背景
        if(i1>i2){
            // The left bar turns red only when p1 is strictly greater than p2.
            progressBarLeft.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_left_progressbar_red));
        }else{
            progressBarLeft.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_left_progressbar_gray));
        }
        // The right bar turns blue only when p2 is strictly greater. On a tie such as 50 and 50,
        // neither side is colored and both bars stay gray.
        if(i1<i2){
            progressBarRight.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_right_progressbar_blue));
        }else{
            progressBarRight.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_base_data_compare_right_progressbar_gray));
        }
    }

}
