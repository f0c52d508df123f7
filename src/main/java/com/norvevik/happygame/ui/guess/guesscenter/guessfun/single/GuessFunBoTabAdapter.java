/*
 * Adapter for a row of tabs, one per integer code in the list. Codes 1 to 10 are shown as
 * localized labels. The tab at selectedIndex is marked selected and gets a different underline
 * color. Calling setSelectedIndex rebinds every row so the highlight moves. setTextSize only
 * stores the size, so rows pick it up the next time they are bound.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.happygame.R;

import java.util.List;

public class GuessFunBoTabAdapter extends BaseQuickAdapter<Integer> {
    /**
     * Defaults to 0, so the first tab is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;
    private Context context;
    /**
     * Applied in convert on every bind. Setting it does not trigger a refresh, so it should be set
     * before the list is shown.
     */
    private int textSize;

    public GuessFunBoTabAdapter(Context context, int layoutResId, List<Integer> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView tv_guessfun_tab_name = helper.getView(R.id.tv_guessfun_tab_name);
        tv_guessfun_tab_name.setTextSize(textSize);
        String boTypeName = "";
        // Only codes 1 through 10 have a label. Any other value leaves boTypeName empty, so the
        // tab shows no text.
        switch (item) {
            case 1:
                boTypeName = context.getString(R.string.guessdetail_bo1);
                break;
            case 2:
                boTypeName = context.getString(R.string.guessdetail_bo2);
                break;
            case 3:
                boTypeName = context.getString(R.string.guessdetail_bo3);
                break;
            case 4:
                boTypeName = context.getString(R.string.guessdetail_bo4);
                break;
            case 5:
                boTypeName = context.getString(R.string.guessdetail_bo5);
                break;
            case 6:
                boTypeName = context.getString(R.string.guessdetail_bo6);
                break;
            case 7:
                boTypeName = context.getString(R.string.guessdetail_bo7);
                break;
            case 8:
                boTypeName = context.getString(R.string.guessdetail_bo8);
                break;
            case 9:
                boTypeName = context.getString(R.string.guessdetail_bo9);
                break;
            case 10:
                boTypeName = context.getString(R.string.guessdetail_bo10);
                break;
        }
        tv_guessfun_tab_name.setText(boTypeName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The base class runs convert first. The selection state below is then applied on top of
        // the bound row.
        super.onBindViewHolder(holder, pos);
        TextView tv_guessfun_tab_line = (TextView) holder.itemView.findViewById(R.id.tv_guessfun_tab_line);
        // Compares the adapter position, not the item value. For tabs [1, 3, 5] with selectedIndex
        // 1, the tab showing code 3 is highlighted.
        if (selectedIndex == pos) {
            holder.itemView.setSelected(true);
            tv_guessfun_tab_line.setBackgroundColor(mContext.getResources().getColor(R.color.color11));
        } else {
            holder.itemView.setSelected(false);
            tv_guessfun_tab_line.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds all rows, so the previously selected row is also redrawn with the unselected
        // color.
        notifyDataSetChanged();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
