/*
 * Fills a play type's name template from a bet or match bean and shows the result in a TextView.
 * Every public method follows the same path for its own bean type. A null item or an empty name
 * stops early. Some beans first get a best-of prefix or a bonus pool flag. Placeholders are then
 * replaced in a fixed order: {1} best-of word, {2} team name, {4} kill count, {3} handicap. Each
 * replacement rebuilds the SpannableStringBuilder from plain text, which drops earlier spans, so
 * {3}, the only step that adds a color span, runs last to keep its color.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.norvevik.data.bean.guess.GuessBunchPlayDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.info.LastBetResultDataBean;
import com.norvevik.data.bean.personal.GainDetailItem;
import com.norvevik.data.bean.personal.GameDetail;
import com.norvevik.data.bean.personal.GameItem;
import com.norvevik.happygame.R;

/**
 * 类描述：替换玩法名称中的占位符并显示到TextView
 */

public class CompetitionTypeText {
    /**
     * 描述:
     * 基金详情比赛详情item转化
     */
    public static void setGuessFunDetailText(Context context, TextView textView, GuessFunDetailDataBean.DataListBean item) {
        // A null item and an empty name both clear the view, so a reused row never keeps an older
        // text.
        if (item == null) {
            textView.setText("");
        } else if (TextUtils.isEmpty(item.competitionTypeName)) {
            textView.setText("");
        } else {
            String strCompetitionTypeName = item.competitionTypeName;
            // Because the builder starts from the raw name, a template with no placeholders is
            // shown unchanged.
            SpannableStringBuilder builder = new SpannableStringBuilder(strCompetitionTypeName);
            if (strCompetitionTypeName.contains("{1}")) {
                // In this bean bo is a String, so it is parsed first, and a value that is not an
                // integer throws NumberFormatException. A bo of 0 or less leaves {1} in the text.
                int bo = Integer.parseInt(item.bo);
                if (bo > 0) {
                    String[] arr = context.getResources().getStringArray(R.array.guess_bo_number);
                    // bo counts from 1 while the array counts from 0: bo 3 selects arr[2] of
                    // guess_bo_number, so bo may not exceed that array's length.
                    int boindex = bo - 1;
                    // String.replace swaps every {1} in the name, not only the first one.
                    strCompetitionTypeName = strCompetitionTypeName.replace("{1}", arr[boindex]);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }

            }
            if (strCompetitionTypeName.contains("{2}")) {
                // Only the first team's name is used. With no team list, an empty list or a blank
                // first name, {2} stays in the text.
                if (item.teamObjArray != null && !item.teamObjArray.isEmpty() && !TextUtils.isEmpty(item.teamObjArray.get(0).name)) {
                    strCompetitionTypeName = strCompetitionTypeName.replace("{2}", item.teamObjArray.get(0).name);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }
            }
            if (strCompetitionTypeName.contains("{4}")) {
                // The kill count goes through String.valueOf, so a count of 0 shows as "0" rather
                // than being skipped.
                strCompetitionTypeName = strCompetitionTypeName.replace("{4}", String.valueOf(item.killCount));
                builder = new SpannableStringBuilder(strCompetitionTypeName);
            }
            if (strCompetitionTypeName.contains("{3}")) {
                // An empty headers value leaves {3} in the shown text, without color.
                if (TextUtils.isEmpty(item.headers)) {
                } else {
                    String strHeader = item.headers;
                    // headers must be a float string. The parsed value only decides the sign and
                    // the color; the text shown is headers itself.
                    float value = Float.parseFloat(strHeader);
                    // A "+" goes in front only when the value is positive and competitionTypeCode
                    // differs from the competition_type_HW string. Zero and negative values are
                    // shown as given, a negative one with its own minus sign.
                    boolean addSymbole = !context.getString(R.string.competition_type_HW).equals(item.competitionTypeCode) && value > 0;
                    if (addSymbole) {
                        strHeader = "+" + strHeader;
                    }
                    // start is read before the replace because the handicap text lands exactly
                    // where {3} began, and end adds that text's length. Example: "Team {3}" with
                    // headers "1.5" becomes "Team +1.5", with start 5 and end 5 + 4 = 9. replace
                    // fills every {3}, but only the first one is colored.
                    int start = strCompetitionTypeName.indexOf("{3}");
                    int end = start + (strHeader).length();
                    strCompetitionTypeName = strCompetitionTypeName.replace("{3}", strHeader);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                    // color13 marks a positive value, and color12 marks zero or a negative one.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncolored.
                    builder.setSpan(new ForegroundColorSpan(value > 0 ? ContextCompat.getColor(context, R.color.color13) : ContextCompat.getColor(context, R.color.color12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(builder);
        }
    }

    /**
     * 描述:
     * 竞猜玩法转换
     */
    public static void setGuessBunchPlayText(Context context, TextView textView, GuessBunchPlayDataBean.DataListBean item) {
        // Follows the same steps as setGuessFunDetailText, here for a bunch play bean; empty input
        // clears the text.
        if (item == null) {
            textView.setText("");
        } else if (TextUtils.isEmpty(item.competitionTypeName)) {
            textView.setText("");
        } else {
            String strCompetitionTypeName = item.competitionTypeName;
            SpannableStringBuilder builder = new SpannableStringBuilder(strCompetitionTypeName);
            if (strCompetitionTypeName.contains("{1}")) {
                // bo is again a String and goes through Integer.parseInt before indexing
                // guess_bo_number, under the same 1-based rule: bo 1 picks the first entry.
                int bo = Integer.parseInt(item.bo);
                if (bo > 0) {
                    String[] arr = context.getResources().getStringArray(R.array.guess_bo_number);
                    int boindex = bo - 1;
                    strCompetitionTypeName = strCompetitionTypeName.replace("{1}", arr[boindex]);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }

            }
            if (strCompetitionTypeName.contains("{2}")) {
                // The null and empty tests on teamObjArray run before get(0), which would
                // otherwise throw on a missing or empty list.
                if (item.teamObjArray != null && !item.teamObjArray.isEmpty() && !TextUtils.isEmpty(item.teamObjArray.get(0).name)) {
                    strCompetitionTypeName = strCompetitionTypeName.replace("{2}", item.teamObjArray.get(0).name);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }
            }
            if (strCompetitionTypeName.contains("{4}")) {
                // This step has to run before {3}: a later replacement would rebuild the builder
                // and lose the color, and could also shift the text so that start and end no
                // longer match.
                strCompetitionTypeName = strCompetitionTypeName.replace("{4}", String.valueOf(item.killCount));
                builder = new SpannableStringBuilder(strCompetitionTypeName);
            }
            if (strCompetitionTypeName.contains("{3}")) {
                if (TextUtils.isEmpty(item.headers)) {
                } else {
                    String strHeader = item.headers;
                    float value = Float.parseFloat(strHeader);
                    // Example: when competitionTypeCode equals the competition_type_HW string and
                    // headers is "2", the text stays "2" with no plus sign, but it still takes
                    // color13 because the value is positive.
                    boolean addSymbole = !context.getString(R.string.competition_type_HW).equals(item.competitionTypeCode) && value > 0;
                    if (addSymbole) {
                        strHeader = "+" + strHeader;
                    }
                    int start = strCompetitionTypeName.indexOf("{3}");
                    int end = start + (strHeader).length();
                    strCompetitionTypeName = strCompetitionTypeName.replace("{3}", strHeader);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                    builder.setSpan(new ForegroundColorSpan(value > 0 ? ContextCompat.getColor(context, R.color.color13) : ContextCompat.getColor(context, R.color.color12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // builder holds the last rebuilt text, and carries the color span only if {3} was
            // replaced.
            textView.setText(builder);
        }
    }

    /**
     * 描述:
     * 最近中奖玩法转化
     */
    public static void setLastBetResultText(Context context, TextView textView, LastBetResultDataBean.DataListBean item) {
        // Fills a recent winning bet's play name; a null item or an empty name clears the text.
        if (item == null) {
            textView.setText("");
        } else if (TextUtils.isEmpty(item.competitionTypeName)) {
            textView.setText("");
        } else {
            String strCompetitionTypeName = item.competitionTypeName;
            // Only items with bigType 2 and roundType 1 are changed before the placeholder steps.
            // competitionObject 5 appends the my_game_list_bonus_pool_flag text; any other object
            // puts a best-of label and a space in front.
            if (item.bigType == 2 && item.roundType == 1) {
                if (item.competitionObject == 5) {
                    strCompetitionTypeName = strCompetitionTypeName + context.getResources().getString(R.string.my_game_list_bonus_pool_flag);
                } else {
                    String bo = "";
                    // bo values 0 to 10 choose guessdetail_bo0 to guessdetail_bo10. Any other
                    // value leaves bo empty, so the name only gains a leading space. Example: bo 5
                    // gives the guessdetail_bo5 text, a space, then the name.
                    switch (item.bo) {
                        case 0:
                            bo = context.getResources().getString(R.string.guessdetail_bo0);
                            break;
                        case 1:
                            bo = context.getResources().getString(R.string.guessdetail_bo1);
                            break;
                        case 2:
                            bo = context.getResources().getString(R.string.guessdetail_bo2);
                            break;
                        case 3:
                            bo = context.getResources().getString(R.string.guessdetail_bo3);
                            break;
                        case 4:
                            bo = context.getResources().getString(R.string.guessdetail_bo4);
                            break;
                        case 5:
                            bo = context.getResources().getString(R.string.guessdetail_bo5);
                            break;
                        case 6:
                            bo = context.getResources().getString(R.string.guessdetail_bo6);
                            break;
                        case 7:
                            bo = context.getResources().getString(R.string.guessdetail_bo7);
                            break;
                        case 8:
                            bo = context.getResources().getString(R.string.guessdetail_bo8);
                            break;
                        case 9:
                            bo = context.getResources().getString(R.string.guessdetail_bo9);
                            break;
                        case 10:
                            bo = context.getResources().getString(R.string.guessdetail_bo10);
                            break;
                    }
                    strCompetitionTypeName = bo + " " + strCompetitionTypeName;
                }
            }
            // The builder is made after the prefix is added, so the prefix is part of the shown
            // text and is counted in the {3} start index.
            SpannableStringBuilder builder = new SpannableStringBuilder(strCompetitionTypeName);
            if (strCompetitionTypeName.contains("{1}")) {
                // Here bo is an int field, so nothing is parsed. A bo of 0 can still get a prefix
                // label from the switch, yet it leaves any {1} untouched.
                if (item.bo > 0) {
                    String[] arr = context.getResources().getStringArray(R.array.guess_bo_number);
                    strCompetitionTypeName = strCompetitionTypeName.replace("{1}", arr[item.bo - 1]);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }

            }
            if (strCompetitionTypeName.contains("{2}")) {
                if (item.teamObjArray != null && !item.teamObjArray.isEmpty() && !TextUtils.isEmpty(item.teamObjArray.get(0).name)) {
                    strCompetitionTypeName = strCompetitionTypeName.replace("{2}", item.teamObjArray.get(0).name);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }
            }
            if (strCompetitionTypeName.contains("{4}")) {
                strCompetitionTypeName = strCompetitionTypeName.replace("{4}", String.valueOf(item.killCount));
                builder = new SpannableStringBuilder(strCompetitionTypeName);
            }
            // Span positions include the prefix: with three characters of prefix and space before
            // "Team {3}", start is 8 instead of 5.
            if (strCompetitionTypeName.contains("{3}")) {
                if (TextUtils.isEmpty(item.headers)) {
                } else {
                    String strHeader = item.headers;
                    float value = Float.parseFloat(strHeader);
                    boolean addSymbole = !context.getString(R.string.competition_type_HW).equals(item.competitionTypeCode) && value > 0;
                    if (addSymbole) {
                        strHeader = "+" + strHeader;
                    }
                    int start = strCompetitionTypeName.indexOf("{3}");
                    int end = start + (strHeader).length();
                    strCompetitionTypeName = strCompetitionTypeName.replace("{3}", strHeader);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                    builder.setSpan(new ForegroundColorSpan(value > 0 ? ContextCompat.getColor(context, R.color.color13) : ContextCompat.getColor(context, R.color.color12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(builder);
        }
    }

    /**
     * 描述:
     * 我的竞猜的详情显示玩法详情
     */
    public static void setGameResultText(Context context, TextView textView, GameDetail.ResultBean item) {
        // Fills the play name in my bet's detail; a null item or an empty name clears the text.
        if (item == null) {
            textView.setText("");
        } else if (TextUtils.isEmpty(item.competitionTypeName)) {
            textView.setText("");
        } else {
            // This bean gets no best-of prefix or bonus pool flag; the placeholder steps start
            // from the raw name.
            String strCompetitionTypeName = item.competitionTypeName;
            SpannableStringBuilder builder = new SpannableStringBuilder(strCompetitionTypeName);
            if (strCompetitionTypeName.contains("{1}")) {
                // bo is an int on this bean. Values from 1 up pick guess_bo_number[bo - 1], so bo
                // 2 picks arr[1].
                if (item.bo > 0) {
                    String[] arr = context.getResources().getStringArray(R.array.guess_bo_number);
                    strCompetitionTypeName = strCompetitionTypeName.replace("{1}", arr[item.bo - 1]);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }

            }
            if (strCompetitionTypeName.contains("{2}")) {
                // The first entry of teamObjArray supplies the team name, after the same null,
                // empty and blank checks.
                if (item.teamObjArray != null && !item.teamObjArray.isEmpty() && !TextUtils.isEmpty(item.teamObjArray.get(0).name)) {
                    strCompetitionTypeName = strCompetitionTypeName.replace("{2}", item.teamObjArray.get(0).name);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }
            }
            if (strCompetitionTypeName.contains("{4}")) {
                strCompetitionTypeName = strCompetitionTypeName.replace("{4}", String.valueOf(item.killCount));
                builder = new SpannableStringBuilder(strCompetitionTypeName);
            }
            if (strCompetitionTypeName.contains("{3}")) {
                if (TextUtils.isEmpty(item.headers)) {
                } else {
                    String strHeader = item.headers;
                    float value = Float.parseFloat(strHeader);
                    boolean addSymbole = !context.getString(R.string.competition_type_HW).equals(item.competitionTypeCode) && value > 0;
                    if (addSymbole) {
                        strHeader = "+" + strHeader;
                    }
                    int start = strCompetitionTypeName.indexOf("{3}");
                    int end = start + (strHeader).length();
                    strCompetitionTypeName = strCompetitionTypeName.replace("{3}", strHeader);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                    builder.setSpan(new ForegroundColorSpan(value > 0 ? ContextCompat.getColor(context, R.color.color13) : ContextCompat.getColor(context, R.color.color12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(builder);
        }
    }

    /**
     * Fills a gain detail line the same way as setLastBetResultText, including the best-of prefix
     * or bonus pool flag for bigType 2 with roundType 1. The one difference is that {2} takes the
     * bean's own teamName rather than the first entry of a team list.
     */
    public static void setGainDetailText(Context context, TextView textView, GainDetailItem item) {
        if (item == null) {
            textView.setText("");
        } else if (TextUtils.isEmpty(item.competitionTypeName)) {
            textView.setText("");
        } else {
            String strCompetitionTypeName = item.competitionTypeName;
            if (item.bigType == 2 && item.roundType == 1) {
                if (item.competitionObject == 5) {
                    strCompetitionTypeName = strCompetitionTypeName + context.getResources().getString(R.string.my_game_list_bonus_pool_flag);
                } else {
                    String bo = "";
                    switch (item.bo) {
                        case 0:
                            bo = context.getResources().getString(R.string.guessdetail_bo0);
                            break;
                        case 1:
                            bo = context.getResources().getString(R.string.guessdetail_bo1);
                            break;
                        case 2:
                            bo = context.getResources().getString(R.string.guessdetail_bo2);
                            break;
                        case 3:
                            bo = context.getResources().getString(R.string.guessdetail_bo3);
                            break;
                        case 4:
                            bo = context.getResources().getString(R.string.guessdetail_bo4);
                            break;
                        case 5:
                            bo = context.getResources().getString(R.string.guessdetail_bo5);
                            break;
                        case 6:
                            bo = context.getResources().getString(R.string.guessdetail_bo6);
                            break;
                        case 7:
                            bo = context.getResources().getString(R.string.guessdetail_bo7);
                            break;
                        case 8:
                            bo = context.getResources().getString(R.string.guessdetail_bo8);
                            break;
                        case 9:
                            bo = context.getResources().getString(R.string.guessdetail_bo9);
                            break;
                        case 10:
                            bo = context.getResources().getString(R.string.guessdetail_bo10);
                            break;
                    }
                    strCompetitionTypeName = bo + " " + strCompetitionTypeName;
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(strCompetitionTypeName);
            if (strCompetitionTypeName.contains("{1}")) {
                if (item.bo > 0) {
                    String[] arr = context.getResources().getStringArray(R.array.guess_bo_number);
                    strCompetitionTypeName = strCompetitionTypeName.replace("{1}", arr[item.bo - 1]);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }

            }
            if (strCompetitionTypeName.contains("{2}")) {
                // A blank teamName leaves {2} in the text.
                if (!TextUtils.isEmpty(item.teamName)) {
                    strCompetitionTypeName = strCompetitionTypeName.replace("{2}", item.teamName);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }
            }
            if (strCompetitionTypeName.contains("{4}")) {
                strCompetitionTypeName = strCompetitionTypeName.replace("{4}", String.valueOf(item.killCount));
                builder = new SpannableStringBuilder(strCompetitionTypeName);
            }
            if (strCompetitionTypeName.contains("{3}")) {
                if (TextUtils.isEmpty(item.headers)) {
                } else {
                    String strHeader = item.headers;
                    // A headers value such as "-0.5" parses to a negative number, so it gets no
                    // plus sign and color12 spans its 4 characters "-0.5".
                    float value = Float.parseFloat(strHeader);
                    boolean addSymbole = !context.getString(R.string.competition_type_HW).equals(item.competitionTypeCode) && value > 0;
                    if (addSymbole) {
                        strHeader = "+" + strHeader;
                    }
                    int start = strCompetitionTypeName.indexOf("{3}");
                    int end = start + (strHeader).length();
                    strCompetitionTypeName = strCompetitionTypeName.replace("{3}", strHeader);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                    builder.setSpan(new ForegroundColorSpan(value > 0 ? ContextCompat.getColor(context, R.color.color13) : ContextCompat.getColor(context, R.color.color12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(builder);
        }
    }

    /**
     * Follows the same steps as setGainDetailText for a game list item, except that a null item or
     * an empty name shows the four letters "null" instead of clearing the view.
     */
    public static void setGameItemText(Context context, TextView textView, GameItem item) {
        if (item == null) {
            textView.setText("null");
        } else if (TextUtils.isEmpty(item.competitionTypeName)) {
            textView.setText("null");
        } else {
            String strCompetitionTypeName = item.competitionTypeName;
            if (item.bigType == 2 && item.roundType == 1) {
                if (item.competitionObject == 5) {
                    strCompetitionTypeName = strCompetitionTypeName + context.getResources().getString(R.string.my_game_list_bonus_pool_flag);
                } else {
                    String bo = "";
                    switch (item.bo) {
                        case 0:
                            bo = context.getResources().getString(R.string.guessdetail_bo0);
                            break;
                        case 1:
                            bo = context.getResources().getString(R.string.guessdetail_bo1);
                            break;
                        case 2:
                            bo = context.getResources().getString(R.string.guessdetail_bo2);
                            break;
                        case 3:
                            bo = context.getResources().getString(R.string.guessdetail_bo3);
                            break;
                        case 4:
                            bo = context.getResources().getString(R.string.guessdetail_bo4);
                            break;
                        case 5:
                            bo = context.getResources().getString(R.string.guessdetail_bo5);
                            break;
                        case 6:
                            bo = context.getResources().getString(R.string.guessdetail_bo6);
                            break;
                        case 7:
                            bo = context.getResources().getString(R.string.guessdetail_bo7);
                            break;
                        case 8:
                            bo = context.getResources().getString(R.string.guessdetail_bo8);
                            break;
                        case 9:
                            bo = context.getResources().getString(R.string.guessdetail_bo9);
                            break;
                        case 10:
                            bo = context.getResources().getString(R.string.guessdetail_bo10);
                            break;
                    }
                    strCompetitionTypeName = bo + " " + strCompetitionTypeName;
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(strCompetitionTypeName);
            if (strCompetitionTypeName.contains("{1}")) {
                if (item.bo > 0) {
                    String[] arr = context.getResources().getStringArray(R.array.guess_bo_number);
                    strCompetitionTypeName = strCompetitionTypeName.replace("{1}", arr[item.bo - 1]);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }

            }
            if (strCompetitionTypeName.contains("{2}")) {
                if (!TextUtils.isEmpty(item.teamName)) {
                    strCompetitionTypeName = strCompetitionTypeName.replace("{2}", item.teamName);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }
            }
            if (strCompetitionTypeName.contains("{4}")) {
                strCompetitionTypeName = strCompetitionTypeName.replace("{4}", String.valueOf(item.killCount));
                builder = new SpannableStringBuilder(strCompetitionTypeName);
            }
            if (strCompetitionTypeName.contains("{3}")) {
                if (TextUtils.isEmpty(item.headers)) {
                } else {
                    String strHeader = item.headers;
                    float value = Float.parseFloat(strHeader);
                    // Example: headers "0" parses to 0, which gives no plus sign and color12,
                    // since only values above zero get color13.
                    boolean addSymbole = !context.getString(R.string.competition_type_HW).equals(item.competitionTypeCode)&& value > 0;
                    if (addSymbole) {
                        strHeader = "+" + strHeader;
                    }
                    int start = strCompetitionTypeName.indexOf("{3}");
                    int end = start + (strHeader).length();
                    strCompetitionTypeName = strCompetitionTypeName.replace("{3}", strHeader);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                    builder.setSpan(new ForegroundColorSpan(value > 0 ? ContextCompat.getColor(context, R.color.color13) : ContextCompat.getColor(context, R.color.color12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(builder);
        }
    }

    /**
     * 描述:
     * 过关竞猜明细的详情显示
     */
    public static void setMultiBetText(Context context, TextView textView, GameDetail.ResultBean.MultiBetBean item) {
        // Unlike the other setters, a null item or an empty name returns without calling setText,
        // so the view keeps whatever text it showed before, such as a recycled row's old text.
        if (item == null) {

        } else if (TextUtils.isEmpty(item.competitionTypeName)) {

        } else {
            String strCompetitionTypeName = item.competitionTypeName;
            SpannableStringBuilder builder = new SpannableStringBuilder(strCompetitionTypeName);
            // This bean has no prefix step, and its bo is an int, so bo 1 picks arr[0].
            if (strCompetitionTypeName.contains("{1}")) {
                if (item.bo > 0) {
                    String[] arr = context.getResources().getStringArray(R.array.guess_bo_number);
                    strCompetitionTypeName = strCompetitionTypeName.replace("{1}", arr[item.bo - 1]);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }

            }
            if (strCompetitionTypeName.contains("{2}")) {
                if (item.teamObjArray != null && !item.teamObjArray.isEmpty() && !TextUtils.isEmpty(item.teamObjArray.get(0).name)) {
                    strCompetitionTypeName = strCompetitionTypeName.replace("{2}", item.teamObjArray.get(0).name);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                }
            }
            if (strCompetitionTypeName.contains("{4}")) {
                strCompetitionTypeName = strCompetitionTypeName.replace("{4}", String.valueOf(item.killCount));
                builder = new SpannableStringBuilder(strCompetitionTypeName);
            }
            if (strCompetitionTypeName.contains("{3}")) {
                if (TextUtils.isEmpty(item.headers)) {
                } else {
                    String strHeader = item.headers;
                    float value = Float.parseFloat(strHeader);
                    boolean addSymbole = !context.getString(R.string.competition_type_HW).equals(item.competitionTypeCode) && value > 0;
                    if (addSymbole) {
                        strHeader = "+" + strHeader;
                    }
                    int start = strCompetitionTypeName.indexOf("{3}");
                    int end = start + (strHeader).length();
                    strCompetitionTypeName = strCompetitionTypeName.replace("{3}", strHeader);
                    builder = new SpannableStringBuilder(strCompetitionTypeName);
                    builder.setSpan(new ForegroundColorSpan(value > 0 ? ContextCompat.getColor(context, R.color.color13) : ContextCompat.getColor(context, R.color.color12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // A template whose placeholders all lacked data is shown with its braces still in
            // place.
            textView.setText(builder);
        }
    }

}
