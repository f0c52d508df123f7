/*
 * Binds one bet bean per grid cell, showing its odds and label text; CompetitionGroupAdapter
 * builds one of these for each group.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;

import java.util.List;

public class OtherCompetitionTypeAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {

    public OtherCompetitionTypeAdapter(int layoutResId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessFunDetailDataBean.DataListBean item) {
        TextView tvOtherCompetitionTypeOdds = helper.getView(R.id.tv_guessfun_other_competition_type_odds);
        TextView tvOtherCompetitionTypeLable = helper.getView(R.id.tv_guessfun_other_competition_type_label);

        // Empty odds are set to "" explicitly, so a recycled cell never keeps the previous bean's
        // odds.
        if (!TextUtils.isEmpty(item.odds)) {
            tvOtherCompetitionTypeOdds.setText(item.odds);
        } else {
            tvOtherCompetitionTypeOdds.setText("");
        }

        // The same reset applies to the label, for the same recycling reason.
        if (!TextUtils.isEmpty(item.label)) {
            tvOtherCompetitionTypeLable.setText(item.label);
        } else {
            tvOtherCompetitionTypeLable.setText("");
        }
    }
}
