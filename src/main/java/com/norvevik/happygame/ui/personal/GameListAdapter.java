/*
 * Binds one bet record per row of the bet history list: the matchup or combo label, a marker shown
 * for bigType 2, the bet content, the date, and a settlement status with its color. The arrow and
 * hint icons swap, so that only invalid settled bets show the hint instead of the arrow.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.personal.GameItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @desc 竞猜主页的列表适配器
 */

public class GameListAdapter extends BaseQuickAdapter<GameItem> {
    /**
     * Held separately from the base class's mContext, and used for most of the resource and color
     * lookups in convert.
     */
    private Context context;

    public GameListAdapter(Context context, int layoutResId, List<GameItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameItem item) {
        String competitionText = "";
        // betType 1 is a combo bet and shows a fixed label. Otherwise, bigType 2 with roundType 2
        // shows the game type name, and every other bet shows both team names around the vs text.
        if (item.betType == 1) {
            competitionText = mContext.getString(R.string.str_desc_make_guess);
        } else {
            if (item.bigType == 2 && item.roundType == 2) {
                competitionText = item.gameTypeName;
            } else {
                competitionText = item.teamAName + "  " + context.getResources().getString(R.string.account_vs) + "  " + item.teamBName;
            }
        }
        helper.setText(R.id.tv_mygamelist_team_name_vs, competitionText);

        // 设置专业和娱乐的标志
        ImageView iv_mygamelist_fun = (ImageView) helper.getView(R.id.iv_mygamelist_fun);
        iv_mygamelist_fun.setVisibility(item.bigType == 2 ? View.VISIBLE : View.GONE);

        // 竞猜内容
        TextView tv_mygamelist_guess_content = (TextView) helper.getView(R.id.tv_mygamelist_guess_content);
        if (item.betType == 1) {//注单为组合串关
            // Combo bets show the leg count after two tabs instead of per-game text.
            tv_mygamelist_guess_content.setText(mContext.getString(R.string.str_desc_make_number) + "\t\t" + item.multiCount);
        } else {
            CompetitionTypeText.setGameItemText(mContext, tv_mygamelist_guess_content, item);
        }

        // 竞猜时间
        String time = DateUtils.formatDate(item.createTime, "yyyy/MM/dd");
        helper.setText(R.id.tv_mygaindetail_guess_time, time);
        // 箭头
        ImageView iv_right_arrow = (ImageView) helper.getView(R.id.iv_right_arrow);
        // 竞猜状态
        TextView tv_mygamelist_guess_status = (TextView) helper.getView(R.id.tv_mygamelist_guess_status);
        ImageView iv_mygamelist_hint = (ImageView) helper.getView(R.id.iv_mygamelist_hint);
        // settleStatus 1 means settled; any other value is shown as not started.
        if (item.settleStatus == 1) {// 已结算
            if (item.betResult == 1) {// 竞猜获胜
                iv_right_arrow.setVisibility(View.VISIBLE);
                iv_mygamelist_hint.setVisibility(View.GONE);
                // Both strings must be non-empty and parse as floats; if either is empty, the
                // status text is cleared.
                if (!TextUtils.isEmpty(item.amount) && !TextUtils.isEmpty(item.income)) {
                    // The win figure is stake plus income with two decimals, so amount 10 and
                    // income 8.5 show 18.50. The pattern has no integer digit, so a total of 0.5
                    // shows as .50.
                    DecimalFormat decimalFormat = new DecimalFormat(".00");
                    String amount = decimalFormat.format(Float.parseFloat(item.amount) + Float.parseFloat(item.income));

                    tv_mygamelist_guess_status.setText(context.getResources().getString(R.string.account_game_win) + ":" + amount + context.getResources().getString(R.string.account_gold));
                } else {
                    tv_mygamelist_guess_status.setText("");
                }
                tv_mygamelist_guess_status.setTextColor(ContextCompat.getColor(context, R.color.color13));
            } else if (item.betResult == 2) { // 竞猜失败
                iv_right_arrow.setVisibility(View.VISIBLE);
                iv_mygamelist_hint.setVisibility(View.GONE);
                tv_mygamelist_guess_status.setText(context.getResources().getString(R.string.account_game_lost));
                tv_mygamelist_guess_status.setTextColor(ContextCompat.getColor(context, R.color.color16));
            } else { //失效
                iv_right_arrow.setVisibility(View.GONE);
                iv_mygamelist_hint.setVisibility(View.VISIBLE);
                tv_mygamelist_guess_status.setText(context.getResources().getString(R.string.account_game_invalid));
                tv_mygamelist_guess_status.setTextColor(ContextCompat.getColor(context, R.color.color7));
            }
        } else {// 未开始
            // Unsettled bets use the same color7 as invalid ones but keep the arrow.
            iv_right_arrow.setVisibility(View.VISIBLE);
            iv_mygamelist_hint.setVisibility(View.GONE);
            tv_mygamelist_guess_status.setText(context.getResources().getString(R.string.account_game_notstart));
            tv_mygamelist_guess_status.setTextColor(ContextCompat.getColor(context, R.color.color7));
        }
    }
}
