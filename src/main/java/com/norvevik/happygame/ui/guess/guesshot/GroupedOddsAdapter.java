/*
 * Binds each row of a package-private list to a group of DataListBean entries and shows the
 * group's highest odds, after the odds prefix string, together with the competitionTypeName of its
 * first entry.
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

 class GroupedOddsAdapter extends BaseQuickAdapter<List<GuessFunDetailDataBean.DataListBean>> {

    GroupedOddsAdapter(int layoutResId, List<List<GuessFunDetailDataBean.DataListBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<GuessFunDetailDataBean.DataListBean> item) {
        TextView tvOdds = helper.getView(R.id.tv_guess_hot_inner_competition_odds);
        TextView tvTypeName = helper.getView(R.id.tv_guess_hot_inner_competition_type_name);
        // An empty group writes nothing to either view.
        if(item.size()>0){
            // With the maximum starting at 0, empty or non-positive odds leave it at 0 and show
            // 0.00; any odds text that parseDouble can't read throws NumberFormatException.
            double maxOdds = 0;
            for (int i = 0; i < item.size(); i++) {
                String odds = item.get(i).odds;
                if(!TextUtils.isEmpty(odds)){
                    double doubleOdds = Double.parseDouble(odds);
                    Logger.debug("odds:"+doubleOdds);
                    if(doubleOdds>maxOdds) maxOdds = doubleOdds;
                }
            }
            // At least two fraction digits under the default locale pattern: 3 shows as 3.00, and
            // 1.875 keeps all three digits.
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMinimumFractionDigits(2);
            tvOdds.setText(mContext.getResources().getString(R.string.guessdetail_odds_info)+ decimalFormat.format(maxOdds));
            tvTypeName.setText(item.get(0).competitionTypeName);
        }
    }
}
