/*
 * Fills one list row per income record. A match bet (betType 0) shows a match title, a fixed type
 * label, and content that CompetitionTypeText writes into the content view. Any other betType
 * shows fixed guess strings and the multiCount value. Every row then gets its formatted creation
 * time and an income string whose sign decides its color.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.personal.GainDetailItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.widget.SingleLineAutoZoomTextView;

import java.util.List;

public class GainDetailAdapter extends BaseQuickAdapter<GainDetailItem> {

  /**
   * Set once in the constructor; convert reads every string and color resource through it.
   */
  private Context context;

  public GainDetailAdapter(Context context, int layoutResId, List<GainDetailItem> data) {
    super(layoutResId, data);
    this.context = context;
  }

  /**
   * Runs for each row. Every path sets the text of all five views, so a reused row never keeps
   * another item's title, type, content, time or income text.
   */
  @Override protected void convert(BaseViewHolder helper, GainDetailItem item) {
    SingleLineAutoZoomTextView tvTitle =
        (SingleLineAutoZoomTextView) helper.getView(R.id.tv_mygaindetail_title);
    TextView tvType = (TextView) helper.getView(R.id.tv_mygaindetail_guess_type);
    TextView tvContent = (TextView) helper.getView(R.id.tv_mygaindetail_guess_content);
    TextView tvTime = (TextView) helper.getView(R.id.tv_mygaindetail_guess_time);
    TextView tvIncome = (TextView) helper.getView(R.id.tv_mygaindetail_gain_gold);

    // Only betType 0 takes the match branch; every other value, negative ones included, takes the
    // lucky-number branch.
    if (item.betType == 0) {

      String title;
      // 竞猜比赛

      if (item.bigType == 2 && item.roundType == 2) {
        // When bigType and roundType are both 2, the title is just the match name. Otherwise
        // matchInfoA and matchInfoB must be non-null. Example: "Cup", "A" and "B" give "Cup\tA VS
        // B".
        title = item.bMatchName;
      } else {
        // 比赛名字: 主队名 vs 客队名
        title = item.bMatchName + "\t" + item.matchInfoA.teamName + " VS " + item.matchInfoB.teamName;
      }

      tvTitle.setText(title);

      // 竞猜类型: 竞猜比赛
      tvType.setText(context.getResources().getString(R.string.account_game_type));

      // 竞猜内容:
      CompetitionTypeText.setGainDetailText(context, tvContent, item);
    } else {
      // 竞猜幸运号码

      String tempTitle = context.getResources().getString(R.string.str_desc_make_guess);

      tvTitle.setText(tempTitle);

      String tempType = context.getResources().getString(R.string.str_desc_make_number);

      tvType.setText(tempType);

      // multiCount is shown as its plain decimal text.
      tvContent.setText(String.valueOf(item.multiCount));
    }

    // createdate is parsed with Long.valueOf, so null or non-numeric text throws
    // NumberFormatException. The pattern gives a four-digit year, then month and day, then 24-hour
    // time with seconds.
    tvTime.setText(DateUtils.formatDate(Long.valueOf(item.createdate), "yyyy/MM/dd HH:mm:ss"));
    // The gold suffix is added before the sign test, so an empty income shows only the suffix and
    // keeps the current text color.
    String income = item.income + context.getResources().getString(R.string.account_gold);

    if (!TextUtils.isEmpty(item.income)) {
      // Zero counts as a gain: "0" becomes "+0…" in color114, while "-5" stays "-5…" in color115.
      // Text that parseFloat cannot read throws.
      if (Float.parseFloat(item.income) >= 0) {
        income = "+" + income;
        tvIncome.setTextColor(ContextCompat.getColor(context,R.color.color114));
      }else{
        tvIncome.setTextColor(ContextCompat.getColor(context,R.color.color115));
      }
    }

    tvIncome.setText(income);
  }
}
