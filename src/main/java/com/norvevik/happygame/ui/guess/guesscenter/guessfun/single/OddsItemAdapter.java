/*
 * Renders one odds option of a competition type as a grid cell, showing its odds and label and
 * highlighting it when its r value is 1.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;

import java.util.List;

/**
 * 赛事赔率列子项
 *
 */

public class OddsItemAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean>{


    public OddsItemAdapter(int layoutResId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuessFunDetailDataBean.DataListBean data) {
        LinearLayout llGuessfunOtherCompetitionType=(LinearLayout)helper.getView(R.id.ll_guessfun_other_competition_type);
        TextView tvGuessfunOtherCompetitionTypeOdds=(TextView)helper.getView(R.id.tv_guessfun_other_competition_type_odds);
        TextView tvGuessfunOtherCompetitionTypeLabel=(TextView)helper.getView(R.id.tv_guessfun_other_competition_type_label);
        ImageView imgGuessfunWin=(ImageView)helper.getView(R.id.img_guessfun_win);
        // r == 1 marks the option as the result: the container is selected, the win icon shows and
        // both texts use color2. Any other r, including -1, clears the selection, hides the icon
        // with GONE so it takes no space, and uses color4 for the odds and color6 for the label.
        if(data.r==1){
            llGuessfunOtherCompetitionType.setSelected(true);
            imgGuessfunWin.setVisibility(View.VISIBLE);
            tvGuessfunOtherCompetitionTypeOdds.setTextColor(mContext.getResources().getColor(R.color.color2));
            tvGuessfunOtherCompetitionTypeLabel.setTextColor(mContext.getResources().getColor(R.color.color2));
        }else{
            llGuessfunOtherCompetitionType.setSelected(false);
            imgGuessfunWin.setVisibility(View.GONE);
            tvGuessfunOtherCompetitionTypeOdds.setTextColor(mContext.getResources().getColor(R.color.color4));
            tvGuessfunOtherCompetitionTypeLabel.setTextColor(mContext.getResources().getColor(R.color.color6));
        }
        // Both branches above reset every styled view, so a recycled cell never keeps another
        // option's highlight; these texts are set only when non-empty, so a null or empty value
        // leaves the view's current text.
        if (!TextUtils.isEmpty(data.odds)) tvGuessfunOtherCompetitionTypeOdds.setText(data.odds);
        if (!TextUtils.isEmpty(data.label)) tvGuessfunOtherCompetitionTypeLabel.setText(data.label);
    }
}
