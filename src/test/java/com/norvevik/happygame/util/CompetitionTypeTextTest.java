/*
 * Checks through Robolectric how CompetitionTypeText turns bet beans into the text of a TextView:
 * placeholders filled in, one ForegroundColorSpan on the handicap, and the last-win line marked by
 * game or by bonus pool. Both tests reuse the one shared view, so each assertion reads whatever
 * the latest call left in it. bet() builds a minimal bean, and assertHandicap() inspects the span
 * in the current text.
 */
package com.norvevik.happygame.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.info.LastBetResultDataBean;
import com.norvevik.happygame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CompetitionTypeTextTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TextView view = new TextView(context);

    /**
     * Builds a guess bean whose kill count is fixed at 10, which is what {4} becomes. Its one-team
     * list supplies the name that fills {2}.
     */
    private static GuessFunDetailDataBean.DataListBean bet(String name, String code, String bo, String team,
                                                          String headers) {
        GuessFunDetailDataBean.DataListBean item = new GuessFunDetailDataBean.DataListBean();
        item.competitionTypeName = name;
        item.competitionTypeCode = code;
        item.bo = bo;
        item.headers = headers;
        item.killCount = 10;
        item.teamObjArray = new ArrayList<>();
        GuessFunDetailDataBean.DataListBean.teamObjBean teamObj = new GuessFunDetailDataBean.DataListBean.teamObjBean();
        teamObj.name = team;
        item.teamObjArray.add(teamObj);
        return item;
    }

    /**
     * Requires exactly one coloured span in the current text, covering exactly the handicap
     * string. The colour resource is resolved through ContextCompat so it can be compared with the
     * span's colour.
     */
    private void assertHandicap(String handicap, int colorRes) {
        // The cast throws if the view holds plain text, so this also proves the text was set as
        // spanned.
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(handicap, text.toString().substring(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])));
        assertEquals(ContextCompat.getColor(context, colorRes), spans[0].getForegroundColor());
    }

    /**
     * Bet names from the server carry placeholders: {1} the game of the series, {2} the first team,
     * {3} the handicap (signed and coloured, except for code HW), {4} the kill count.
     */
    @Test
    public void placeholdersAreFilledAndTheHandicapIsSignedAndColoured() {
        // bo "2" gives the prefix 第二局 for {1}, and the positive handicap gains a plus sign and
        // color13.
        CompetitionTypeText.setGuessFunDetailText(context, view, bet("{1}{2}让{3}", "RF", "2", "EDG", "1.5"));
        assertEquals("第二局EDG让+1.5", view.getText().toString());
        assertHandicap("+1.5", R.color.color13);

        // bo "0" with no {1} in the name. The negative handicap keeps its minus and gets color12.
        CompetitionTypeText.setGuessFunDetailText(context, view, bet("{2}让{3}", "RF", "0", "RNG", "-2.5"));
        assertEquals("RNG让-2.5", view.getText().toString());
        assertHandicap("-2.5", R.color.color12);

        // For code HW the handicap stays as given, with no sign added, so no span is checked here.
        CompetitionTypeText.setGuessFunDetailText(context, view, bet("总时长{3}分钟", "HW", "0", "RNG", "35.5"));
        assertEquals("总时长35.5分钟", view.getText().toString());

        // Null headers do no harm when the name has no {3}.
        CompetitionTypeText.setGuessFunDetailText(context, view, bet("先到{4}杀", "FK", "1", "RNG", null));
        assertEquals("先到10杀", view.getText().toString());

        // A null bean leaves the view with empty text.
        CompetitionTypeText.setGuessFunDetailText(context, view, null);
        assertEquals("", view.getText().toString());
    }

    /** A won single-game bet is prefixed with its game; a bonus-pool bet is marked as such. */
    @Test
    public void lastWinNamesTheGameOrTheBonusPool() {
        // Later cases change fields on this same bean, so each case keeps the settings made before
        // it.
        LastBetResultDataBean.DataListBean item = new LastBetResultDataBean.DataListBean();
        item.competitionTypeName = "获胜方";
        item.bigType = 2;
        item.roundType = 1;
        item.bo = 3;
        // bigType 2 with roundType 1 and bo 3 yields the game prefix 第三局 followed by a space.
        CompetitionTypeText.setLastBetResultText(context, view, item);
        assertEquals("第三局 获胜方", view.getText().toString());

        // competitionObject 5 replaces the game prefix with a (奖池) suffix, although bigType,
        // roundType and bo are unchanged.
        item.competitionObject = 5;
        CompetitionTypeText.setLastBetResultText(context, view, item);
        assertEquals("获胜方(奖池)", view.getText().toString());

        // With bigType 1, neither prefix nor suffix is shown, even though competitionObject is
        // still 5.
        item.bigType = 1;
        CompetitionTypeText.setLastBetResultText(context, view, item);
        assertEquals("获胜方", view.getText().toString());
    }
}
