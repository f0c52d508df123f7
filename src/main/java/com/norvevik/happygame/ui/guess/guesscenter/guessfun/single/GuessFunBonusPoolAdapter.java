/*
 * Adapter for the bonus pool grid, one cell per entry. Each cell shows the entry's label and an
 * amount followed by a gold-coin suffix, with the number part colored. Entries with r == 1 are
 * drawn as selected and show a win flag. Cell margins depend on how many items were in the list
 * given to the constructor. With fewer than three, the cells sit offset toward opposite sides.
 * With three or more, they fill the column width with equal margins.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DensityUtil;

import java.util.List;

public class GuessFunBonusPoolAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {
    /**
     * Read once from data.size() in the constructor and not updated afterwards. The margin layout
     * follows the list size at construction time even if the data changes later.
     */
    private int itemCount;

    public GuessFunBonusPoolAdapter(int layoutResId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);
        itemCount = data.size();

    }

    @Override
    protected void convert(BaseViewHolder helper, GuessFunDetailDataBean.DataListBean item) {
        LinearLayout ll_guess_fun_bonus_pool_competition_type_root_view = helper.getView(R.id.ll_guess_fun_bonus_pool_competition_type_root_view);
        RelativeLayout rl_guess_fun_bonus_pool_competition_type = helper.getView(R.id.rl_guess_fun_bonus_pool_competition_type);
        TextView tv_guess_fun_bonus_pool_competition_type_label = helper.getView(R.id.tv_guess_fun_bonus_pool_competition_type_label);
        TextView tv_guess_fun_bonus_pool_competition_chilelabel = helper.getView(R.id.tv_guess_fun_bonus_pool_competition_chilelabel);
        ImageView tv_guess_fun_bonus_pool_competition_type_win_flag = helper.getView(R.id.tv_guess_fun_bonus_pool_competition_type_win_flag);

        // fewer than three items: offset first and second item to opposite sides
        GridLayoutManager.LayoutParams layoutParm1s = (GridLayoutManager.LayoutParams) ll_guess_fun_bonus_pool_competition_type_root_view.getLayoutParams();
        // Example: with two items, position 0 gets 8dp start and 60dp end, and position 1 gets
        // 60dp start and 8dp end. With three or more, every cell gets 8dp on both sides.
        if (itemCount < 3) {
            if (helper.getLayoutPosition() == 0) {
                layoutParm1s.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(), 8));
                layoutParm1s.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(), 60));
            } else {
                layoutParm1s.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(), 60));
                layoutParm1s.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(), 8));
            }
        } else {
            // -1 is the MATCH_PARENT value, so the cell spans its whole grid column.
            layoutParm1s.width = -1;
            layoutParm1s.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(), 8));
            layoutParm1s.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(), 8));
        }
        // The params are reassigned so the view relayouts with the changed margins and width.
        ll_guess_fun_bonus_pool_competition_type_root_view.setLayoutParams(layoutParm1s);
        tv_guess_fun_bonus_pool_competition_type_label.setText(item.label);

        // The (int) cast truncates toward zero, so a childLabel of 12.7 is shown as "12".
        String str = String.valueOf((int)item.childLabel);
        String childLabel = str + helper.getConvertView().getContext().getResources().getString(R.string.guessdetail_gold_coin);

        SpannableStringBuilder builder = new SpannableStringBuilder(childLabel);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(helper.getConvertView().getContext(), R.color.color4));
        // Only the numeric prefix is colored. For "12" plus the coin suffix, characters 0 to 2 get
        // color4 and the suffix keeps the default color.
        builder.setSpan(redSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_guess_fun_bonus_pool_competition_chilelabel.setText(builder);
        // Both branches are set explicitly on every bind. Otherwise a recycled cell would keep the
        // selected state or win flag of an earlier entry.
        rl_guess_fun_bonus_pool_competition_type.setSelected(item.r == 1);
        tv_guess_fun_bonus_pool_competition_type_win_flag.setVisibility(item.r == 1 ? View.VISIBLE : View.GONE);

    }
}
