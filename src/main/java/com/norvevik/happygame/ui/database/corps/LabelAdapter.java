package com.norvevik.happygame.ui.database.corps;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvevik.data.bean.corps.LabelList;
import com.norvevik.happygame.R;

import java.util.List;

/**
 * 标签适配器
 */

public class LabelAdapter extends com.chad.library.do_.do_.for__2<LabelList.DataListBean> {

    //初始化position为-1
    private int selectedPosition = -1;

    public LabelAdapter(int layoutResId, List<LabelList.DataListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void do__34(com.chad.library.do_.do_.new__2 helper, LabelList.DataListBean item) {
        TextView labelName = (TextView) helper.int__6(R.id.item_txt_label);
        labelName.setText(item.typeName);
    }

    @Override
    public void do__14(RecyclerView.throw_ holder, int position) {
        super.do__14(holder, position);
        TextView tvLabel = (TextView) holder.do__5.findViewById(R.id.item_txt_label);
        if (selectedPosition == position) {
            tvLabel.setTextColor(if__5.getResources().getColor(R.color.color2));
            tvLabel.setBackgroundResource(R.drawable.selector_database_corps_label_default);
        } else {
            tvLabel.setBackgroundResource(R.drawable.selector_database_corps_label);
            tvLabel.setTextColor(if__5.getResources().getColor(R.color.color7));

        }

    }

    //设置选中位置并刷新
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        try__3();
    }
}
