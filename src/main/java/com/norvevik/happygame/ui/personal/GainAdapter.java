/*
 * Binds one earnings record per row: the creation date as yyyy/MM/dd, and the income with the gold
 * unit, signed and colored according to whether it is negative.
 */
package com.norvevik.happygame.ui.personal;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.personal.GainItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DateUtils;

import java.util.List;

/**
 * @desc 记录收益列表
 */

public class GainAdapter extends BaseQuickAdapter<GainItem> {

    public GainAdapter(int layoutResId, List<GainItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GainItem item) {
        String time = DateUtils.formatDate(item.createdate, "yyyy/MM/dd");
        helper.setText(R.id.tv_my_gain_bet_time, time);
        String income = item.income + mContext.getResources().getString(R.string.account_gold);
        // An empty income skips the sign and color; a non-empty one must parse as a float, or
        // parseFloat throws.
        if (!TextUtils.isEmpty(item.income)) {
            // Zero counts as a gain: "0" shows as +0 plus the unit in color114, while "-3" keeps
            // its minus sign and uses color115.
            if (Float.parseFloat(item.income) >= 0)
            {
                income = "+" + income;

                helper.setTextColor(R.id.tv_my_gain_income, ContextCompat.getColor(helper.getConvertView().getContext(), R.color.color114));
            } else {
                helper.setTextColor(R.id.tv_my_gain_income, ContextCompat.getColor(helper.getConvertView().getContext(), R.color.color115));
            }
        }
        helper.setText(R.id.tv_my_gain_income, income);
    }
}
