/*
 * Shows the labels as a list and highlights at most one of them, the selected position, by
 * swapping its text color and background.
 */
package com.norvevik.happygame.ui.database.corps;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvevik.data.bean.corps.LabelList;
import com.norvevik.happygame.R;

import java.util.List;

/**
 * 标签适配器
 */

public class LabelAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LabelList.DataListBean> {

    //初始化position为-1
    private int selectedPosition = -1;

    public LabelAdapter(int layoutResId, List<LabelList.DataListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, LabelList.DataListBean item) {
        TextView labelName = (TextView) helper.getView(R.id.item_txt_label);
        // Sets the label text; the highlight is applied afterwards in onBindViewHolder.
        labelName.setText(item.typeName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super binds the row first, which runs convert; the styling below is then applied on top
        // of it.
        super.onBindViewHolder(holder, position);
        TextView tvLabel = (TextView) holder.itemView.findViewById(R.id.item_txt_label);
        // Positions start at 0, so the initial -1 highlights nothing. Every other row is reset to
        // the plain style, so a recycled view never keeps an old highlight.
        if (selectedPosition == position) {
            tvLabel.setTextColor(mContext.getResources().getColor(R.color.color2));
            tvLabel.setBackgroundResource(R.drawable.selector_database_corps_label_default);
        } else {
            tvLabel.setBackgroundResource(R.drawable.selector_database_corps_label);
            tvLabel.setTextColor(mContext.getResources().getColor(R.color.color7));

        }

    }

    //设置选中位置并刷新
    public void setSelectedPosition(int position) {
        // Passing -1 clears the highlight.
        selectedPosition = position;
        // Every row is rebound so that both the old and the new selection get restyled.
        notifyDataSetChanged();
    }
}
