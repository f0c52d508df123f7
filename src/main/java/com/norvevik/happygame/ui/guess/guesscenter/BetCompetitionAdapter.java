/*
 * Binds one betting option per row: the row's root takes its selected state from the item, the
 * label goes into an auto-shrinking text view, and the odds line is a localized prefix followed by
 * the odds value.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SingleLineAutoZoomTextView;

import java.util.List;

public class BetCompetitionAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {
    public BetCompetitionAdapter(int layoutId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuessFunDetailDataBean.DataListBean item) {
        Logger.debug("GuessDetailBetCompetitionAdapter", "convert,odds:" + item.odds);
        LinearLayout rootView = holder.getView(R.id.ll_guessdetailbet_competition_root_view);
        boolean isSelected = item.selected;
        // The selected state is set on every bind, so a recycled row never keeps the highlight of
        // the item it showed before.
        rootView .setSelected(isSelected);
        SingleLineAutoZoomTextView tvName = holder.getView(R.id.tv_guessdetailbet_competition_team_name);
        tvName.setText(item.label);
        TextView tvOdds = holder.getView(R.id.tv_guessdetailbet_competition_team_odds);
        // The prefix comes from a string resource and the raw odds value is appended after it.
        tvOdds.setText(holder.getConvertView().getContext().getResources().getString(R.string.guessdetail_odds_info)+item.odds);
    }
}
