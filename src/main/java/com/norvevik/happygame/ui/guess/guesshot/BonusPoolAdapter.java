/*
 * Binds each DataListBean to a prize-pool row that shows its label as the team name and its
 * childLabel as a whole-number coin amount whose digits are tinted. The number of rows given to
 * the constructor decides the row margins, so rows are laid out differently for one or two entries
 * than for three or more.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DensityUtil;

import java.util.List;

/**
 * Description :奖池
 */

public class BonusPoolAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {

    /**
     * Set once from the list given to the constructor and read on every bind to choose the margin
     * layout, so the list passed in must not be null.
     */
    private int itemCount;

    public BonusPoolAdapter(int layoutResId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);
        itemCount = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessFunDetailDataBean.DataListBean item) {

        LinearLayout parentLayout = helper.getView(R.id.ll_guess_hot_inner_bonus_pool_root_view);
        TextView tvTeamName = helper.getView(R.id.tv_guess_hot_inner_bonus_pool_team_name);
        TextView tvLabel = helper.getView(R.id.tv_guess_hot_inner_bonus_pool_label);
        // This cast works only while the rows belong to a RecyclerView driven by a
        // GridLayoutManager; params from any other layout manager make it throw
        // ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) parentLayout.getLayoutParams();
        // With one or two entries, position 0 sits 8dp from the start and 60dp from the end and
        // every later row is mirrored (60dp start, 8dp end); with three or more, each row fills
        // the width with 8dp on both sides.
        if(itemCount<3){
            if(helper.getLayoutPosition()==0){
                layoutParams.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
                layoutParams.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(),60));
            }else{
                layoutParams.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(),60));
                layoutParams.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
            }
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
            layoutParams.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
        }
        // Setting the params again makes the row request a new layout with the changed margins.
        parentLayout.setLayoutParams(layoutParams);
        tvTeamName.setText(item.label);
        // The int cast truncates toward zero, so a childLabel of 12.7 is shown as "12" before the
        // gold-coin suffix is added.
        String coins = String.valueOf((int)item.childLabel);
        String coinsNum = coins+ helper.getConvertView().getContext().getResources().getString(R.string.guessdetail_gold_coin);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(coinsNum);
        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(helper.getConvertView().getContext(),R.color.color4));
        // The span covers only the characters from 0 up to the length of the digits, so for "12"
        // only characters 0 and 1 take color4 and the suffix keeps the text's own colour.
        spannableStringBuilder.setSpan(colorSpan,0,coins.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLabel.setText(spannableStringBuilder);
    }
}
