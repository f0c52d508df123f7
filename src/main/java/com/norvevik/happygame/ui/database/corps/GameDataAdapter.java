/*
 * Binds each game-stat row of a team: its title, a progress bar filled from the row's p value, and
 * the v value text placed by ProgressLabels according to the bar.
 */
package com.norvevik.happygame.ui.database.corps;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvevik.data.bean.database.CorpsDetailBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ProgressLabels;

import java.util.List;

/**
 * 比赛数据适配器
 */

public class GameDataAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CorpsDetailBean.GameDataListBean.ListBean> {

    public GameDataAdapter(int layoutResId, List<CorpsDetailBean.GameDataListBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CorpsDetailBean.GameDataListBean.ListBean item) {
        // The title names the stat shown on this row.
        helper.setText(R.id.tv_corps_detail_title, item.title);


        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.pb_corps_detail_progress);
        // p arrives as text and is parsed as a whole number, so "65" sets the bar to 65; text that
        // is not a whole number throws NumberFormatException.
        progressBar.setProgress(Integer.parseInt(item.p));

        TextView tvValue = (TextView) helper.getView(R.id.tv_corps_detail_value);
        // The label shows v as given; its layout params are then set from the bar and the label
        // together.
        tvValue.setText(item.v);
        //按进度条设置数值标签的布局参数
        tvValue.setLayoutParams(ProgressLabels.centerLabelParams(progressBar, tvValue));
    }
}
