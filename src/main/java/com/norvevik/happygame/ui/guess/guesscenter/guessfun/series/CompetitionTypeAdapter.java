/*
 * Binds one bet option cell. An option with r equal to 1 is drawn selected, with the win image
 * shown and both texts in color2. Any other value clears the selection, hides the image and uses
 * color4 for the odds and color6 for the label. The odds and label texts come from the item and
 * fall back to an empty string when missing.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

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

public class CompetitionTypeAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {

    public CompetitionTypeAdapter(int layoutResId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessFunDetailDataBean.DataListBean item) {

        LinearLayout llCompetitionType = (LinearLayout) helper.getView(R.id.ll_guessfun_other_competition_type);
        TextView tvOtherCompetitionTypeOdds = (TextView) helper.getView(R.id.tv_guessfun_other_competition_type_odds);
        TextView tvOtherCompetitionTypeLabel = (TextView) helper.getView(R.id.tv_guessfun_other_competition_type_label);
        ImageView imgGuessFunWin = (ImageView) helper.getView(R.id.img_guessfun_win);
        // Both branches set every state-dependent property, so a reused cell never keeps the
        // previous item's selection, icon or colors.
        if (item.r == 1) {
            llCompetitionType.setSelected(true);
            imgGuessFunWin.setVisibility(View.VISIBLE);
            tvOtherCompetitionTypeOdds.setTextColor(mContext.getResources().getColor(R.color.color2));
            tvOtherCompetitionTypeLabel.setTextColor(mContext.getResources().getColor(R.color.color2));

        } else {
            llCompetitionType.setSelected(false);
            imgGuessFunWin.setVisibility(View.GONE);
            tvOtherCompetitionTypeOdds.setTextColor(mContext.getResources().getColor(R.color.color4));
            tvOtherCompetitionTypeLabel.setTextColor(mContext.getResources().getColor(R.color.color6));

        }
        // Missing odds and labels are written as an empty string instead of being skipped, so a
        // reused cell does not keep text from an earlier item.
        if (!TextUtils.isEmpty(item.odds)) {
            tvOtherCompetitionTypeOdds.setText(item.odds);

        } else {
            tvOtherCompetitionTypeOdds.setText("");
        }

        if (!TextUtils.isEmpty(item.label)) {
            tvOtherCompetitionTypeLabel.setText(item.label);
        } else {
            tvOtherCompetitionTypeLabel.setText("");
        }

    }

}
