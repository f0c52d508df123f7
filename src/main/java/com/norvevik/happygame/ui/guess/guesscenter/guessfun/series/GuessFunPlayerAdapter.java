/*
 * Binds one cell per row of player bet options, where each row is a list of options. Options with
 * r equal to 1 are collected as selectable. If any exist, the first one sets the image, the label
 * text and the type name, and a badge appears when two or more exist. Otherwise, a default icon is
 * loaded, and the text shows the odds prefix followed by the largest odds value parsed from the
 * row. Each odds value and the resulting maximum are logged. A null or empty row binds nothing.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;
import com.sohu.cyan.android.sdk.util.CollectionUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GuessFunPlayerAdapter extends BaseQuickAdapter<List<GuessFunDetailDataBean.DataListBean>> {
    private Context context;

    public GuessFunPlayerAdapter(Context context, int layoutResId, List<List<GuessFunDetailDataBean.DataListBean>> data) {
        super(layoutResId, data);
        // The context is stored for the image loader and for reading the odds prefix resource.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<GuessFunDetailDataBean.DataListBean> item) {
        ImageView iv_guessfun_player_img = helper.getView(R.id.iv_guessfun_player_img);
        TextView tv_guessfun_player_odds_or_name = helper.getView(R.id.tv_guessfun_player_odds_or_name);
        TextView tv_guessfun_player_multi = helper.getView(R.id.tv_guessfun_player_multi);
        TextView tv_guessfun_player_competition_type_name = helper.getView(R.id.tv_guessfun_player_competition_type_name);
        if (!CollectionUtil.isEmpty(item)) {
//            lotteryCompetitionList大于1时，右上角显示"可选"。（可选：在玩法中可供用户选择的元素，并且这个元素没有被删除，则认为这个元素是可选的）
//            lotteryCompetitionList等于1时，右下角显示投注内容。
//            lotteryCompetitionList等于0时，右下角显示“赔率：x”，x为投注内容中返回赔率的最大值。
            List<GuessFunDetailDataBean.DataListBean> lotteryCompetitionList = new ArrayList<>();
            // The scan keeps the server's order, so index 0 of the filtered list is the earliest
            // selectable option.
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i).r == 1) {//可选
                    lotteryCompetitionList.add(item.get(i));
                }
            }
            Logger.d("lotteryCompetitionListSize:" + lotteryCompetitionList.size());
            //1、lotteryCompetitionList大于1时，右上角显示"可选"。
            tv_guessfun_player_multi.setVisibility(lotteryCompetitionList.size() > 1 ? View.VISIBLE : View.GONE);
            // Any selectable option makes the cell show option content, and only a row with none
            // falls back to odds.
            if (lotteryCompetitionList.size() > 0) {
                //a、lotteryCompetitionList大于0时，左边投注图片位置显示 img；右下角投注内容位置显示 label。
                GuessFunDetailDataBean.DataListBean dataListBean = lotteryCompetitionList.get(0);
                ImageLoader.loadStringAnimated(context, dataListBean.img).into(iv_guessfun_player_img);//左边，图片
                tv_guessfun_player_odds_or_name.setText(dataListBean.label);//右下角，投注内容
                tv_guessfun_player_competition_type_name.setText(dataListBean.competitionTypeName);
            } else {
                //b、lotteryCompetitionList等于0时，左边投注图片位置显示"icon"；右下角投注内容位置显示“赔率x”，赔率值为odds的最大值。
                ImageLoader.loadResource(context, R.mipmap.ic_guessfun_default_icon).into(iv_guessfun_player_img);

                // Starts at zero, so negative or zero odds never win, and a row with no parsable
                // odds displays 0.00.
                double floatOdds = 0f;
                for (int i = 0; i < item.size(); i++) {
                    // Blank odds are skipped, but a string that is not a number throws
                    // NumberFormatException from Double.parseDouble.
                    if (!TextUtils.isEmpty(item.get(i).odds)) {
                        double odds = Double.parseDouble(item.get(i).odds);
                        Logger.d("odds:" + odds);
                        floatOdds = odds > floatOdds ? odds : floatOdds;
                    }
                }
                DecimalFormat decimalFormat = new DecimalFormat();
                // The minimum of two fraction digits pads whole values: odds 2, empty and 1.25
                // give a maximum of 2, shown as 2.00.
                decimalFormat.setMinimumFractionDigits(2);
                tv_guessfun_player_odds_or_name.setText(context.getResources().getString(R.string.guessdetail_odds_info) + decimalFormat.format(floatOdds));
                Logger.d("floatOdds:" + floatOdds);
                // With no selectable option, the first option in the row still supplies the type
                // name.
                tv_guessfun_player_competition_type_name.setText(item.get(0).competitionTypeName);
            }

        }
    }
}
