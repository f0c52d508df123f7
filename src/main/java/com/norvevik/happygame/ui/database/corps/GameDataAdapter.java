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

public class GameDataAdapter extends com.chad.library.do_.do_.for__2<CorpsDetailBean.GameDataListBean.ListBean> {

    public GameDataAdapter(int layoutResId, List<CorpsDetailBean.GameDataListBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void do__34(com.chad.library.do_.do_.new__2 helper, CorpsDetailBean.GameDataListBean.ListBean item) {
        helper.do__5(R.id.tv_corps_detail_title, item.title);


        ProgressBar progressBar = (ProgressBar) helper.int__6(R.id.pb_corps_detail_progress);
        progressBar.setProgress(Integer.parseInt(item.p));

        TextView tvValue = (TextView) helper.int__6(R.id.tv_corps_detail_value);
        tvValue.setText(item.v);
        //按进度条设置数值标签的布局参数
        tvValue.setLayoutParams(ProgressLabels.centerLabelParams(progressBar, tvValue));
    }
}
