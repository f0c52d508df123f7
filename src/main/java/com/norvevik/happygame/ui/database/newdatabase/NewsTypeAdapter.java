/*
 * Shows news-type game names in a list with one highlighted row. convert writes the name.
 * onBindViewHolder then styles the row at selectedPosition as selected with 14sp text, and every
 * other row as unselected with 11sp. setSelectedPosition stores the new index and redraws, so both
 * the old and the new row change.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.NewsTypes;
import com.norvevik.happygame.R;

import java.util.List;

public class NewsTypeAdapter extends BaseQuickAdapter<NewsTypes.DataListBean> {

    /**
     * 选中的  position
     */
    private int selectedPosition;

    public NewsTypeAdapter(Context context, int layoutResId, List<NewsTypes.DataListBean> dataList) {
        super(layoutResId, dataList);
        // mContext is a base-adapter field. It is set here so the context is there before any
        // binding.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTypes.DataListBean item) {
        helper.setText(R.id.tv_database_game_name, item.gameName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class runs convert first, so the name is already set when the size and selected
        // state are applied.
        super.onBindViewHolder(holder, position);

        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_database_game_name);

        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            holder.itemView.setSelected(false);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
    }

    /**
     * 更新选中的position
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used because both the previously selected row and the new one must be
        // restyled.
        notifyDataSetChanged();
    }
}
