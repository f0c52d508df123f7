/*
 * Adapter where each row is a group of bet entries. Entries with r == 1 count as drawn. If a group
 * has any, the row shows the first drawn entry's image, label and type name, plus a multi marker
 * when more than one is drawn. Otherwise the row shows a default icon and the highest odds among
 * the entries, formatted with at least two decimals, after an odds prefix. An empty group binds
 * nothing.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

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
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<GuessFunDetailDataBean.DataListBean> item) {
        ImageView iv_guessfun_player_img = helper.getView(R.id.iv_guessfun_player_img);
        TextView tv_guessfun_player_odds_or_name = helper.getView(R.id.tv_guessfun_player_odds_or_name);
        TextView tv_guessfun_player_multi = helper.getView(R.id.tv_guessfun_player_multi);
        TextView tv_guessfun_player_competition_type_name = helper.getView(R.id.tv_guessfun_player_competition_type_name);
        // Groups with no entries skip all binding, so their views are left as they were.
        if (!CollectionUtil.isEmpty(item)) {
            // entries flagged r == 1 are the drawn ones
            List<GuessFunDetailDataBean.DataListBean> lotteryCompetitionList = new ArrayList<>();
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i).r == 1) {
                    lotteryCompetitionList.add(item.get(i));
                }
            }
            Logger.log("lotteryCompetitionListSize:" + lotteryCompetitionList.size());
            // The marker appears only when two or more entries are drawn. One drawn entry shows no
            // marker.
            tv_guessfun_player_multi.setVisibility(lotteryCompetitionList.size() > 1 ? View.VISIBLE : View.GONE);
            String img;
            if (lotteryCompetitionList.size() > 0) {
                // List order decides which drawn entry is shown. Later drawn entries only affect
                // the multi marker.
                GuessFunDetailDataBean.DataListBean dataListBean = lotteryCompetitionList.get(0);
                img = dataListBean.img;
                ImageLoader.loadStringAnimated(context, img).into(iv_guessfun_player_img);
                tv_guessfun_player_odds_or_name.setTextColor(context.getResources().getColor(R.color.color59));
                tv_guessfun_player_odds_or_name.setText(dataListBean.label);
                tv_guessfun_player_competition_type_name.setText(dataListBean.competitionTypeName);
            } else {
                ImageLoader.loadResource(context, R.mipmap.ic_guessfun_default_icon).into(iv_guessfun_player_img);
                // Starts at 0, so a group whose odds are all empty, or none above 0, shows 0.00.
                double maxOdds = 0;
                for (int i = 0; i < item.size(); i++) {
                    String odds = item.get(i).odds;
                    // Entries with empty odds are skipped rather than parsed.
                    if (!TextUtils.isEmpty(odds)) {
                        double doubleOdds = Double.parseDouble(odds);
                        Logger.log("odds:" + doubleOdds);
                        if (doubleOdds > maxOdds) {
                            maxOdds = doubleOdds;
                        }
                    }
                }

                // A default DecimalFormat follows the default locale, with grouping and up to
                // three fraction digits. For example, max odds of 2.1 show as "2.10", and 1.875
                // stays "1.875".
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMinimumFractionDigits(2);

                tv_guessfun_player_odds_or_name.setText(context.getResources().getString(R.string.guessdetail_odds_info) + decimalFormat.format(maxOdds));
                Logger.log("floatOdds:" + maxOdds);
                // The type name comes from the first entry of the group, whichever entry held the
                // highest odds.
                tv_guessfun_player_competition_type_name.setText(item.get(0).competitionTypeName);
            }
        }
    }
}
