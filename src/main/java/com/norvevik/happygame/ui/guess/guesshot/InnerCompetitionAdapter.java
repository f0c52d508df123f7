/*
 * Shows one row per group of bets: the group's type name, taken from its first bean, and the
 * highest odds among all its beans. The odds follow a label string and are formatted with at least
 * two decimals.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;

import java.text.DecimalFormat;
import java.util.List;

public class InnerCompetitionAdapter extends BaseQuickAdapter<List<GuessFunDetailDataBean.DataListBean>> {

    public InnerCompetitionAdapter(int layoutResId, List<List<GuessFunDetailDataBean.DataListBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<GuessFunDetailDataBean.DataListBean> item) {
        TextView tvMaxOdd = helper.getView(R.id.tv_guess_hot_inner_competition_odds);
        TextView tvInnerCompetitionType = helper.getView(R.id.tv_guess_hot_inner_competition_type_name);
        // An empty group leaves both TextViews unchanged.
        if (item.size() > 0) {
            // The maximum starts at 0, so a group with only blank odds shows 0.00. For example,
            // odds "1.8", "2.35" and "" give 2.35, and a lone "3" is shown as "3.00". Odds text
            // that is not a number makes parseDouble throw.
            double maxOdd = 0;
            for (int i = 0; i < item.size(); i++) {
                if (!TextUtils.isEmpty(item.get(i).odds)) {
                    double odds = Double.parseDouble(item.get(i).odds);
                    Logger.log("odds:"+odds);
                    if (odds > maxOdd) {
                        maxOdd = odds;
                    }
                }
            }
            // A default DecimalFormat follows the device locale for separators and grouping and
            // keeps at most three fraction digits. The line below raises the minimum to two.
            DecimalFormat format = new DecimalFormat();
            format.setMinimumFractionDigits(2);
            tvMaxOdd.setText(mContext.getResources().getString(R.string.guessdetail_odds_info) + format.format(maxOdd));
            tvInnerCompetitionType.setText(item.get(0).competitionTypeName);
        }
    }
}
