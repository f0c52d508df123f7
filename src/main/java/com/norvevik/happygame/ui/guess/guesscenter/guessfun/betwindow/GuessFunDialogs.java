/*
 * Static entry points that build dialogs through their newInstance factories and show them on the
 * activity's support fragment manager. Each dialog's tag is its class's simple name. The three
 * bet-dialog helpers differ only in which GuessFunBetDialogFragment factory they call: single
 * item, single item with a position, or a list with a hot flag. showHotAnalysis picks one of four
 * analysis dialogs from an int code.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow;

import android.support.v4.app.FragmentActivity;

import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailBottomFragment;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.matchresult.GuessFunMatchResultDialog;
import com.norvevik.happygame.ui.guess.guesshot.GuessHotAnalySingleBonusPoolDialog;
import com.norvevik.happygame.ui.guess.guesshot.GuessHotAnalySingleGeneralDialog;
import com.norvevik.happygame.ui.guess.guesshot.GuessHotAnalySingleOtherDialog;
import com.norvevik.happygame.ui.guess.guesshot.GuessHotAnalySinglePlayerDialog;

import java.util.List;

public class GuessFunDialogs {

    /**
     * String codes "1" to "5" that callers can pass as the type argument. showHotAnalysis takes an
     * int and does not compare it against these.
     */
    public static  final  String TYPE_ONE="1";
    public static  final  String TYPE_TWO="2";
    public static  final  String TYPE_THREE="3";
    public static  final  String TYPE_FOUR="4";
    public static  final  String TYPE_FIVE="5";

    public static void showBetDialog(FragmentActivity activity, String type, GuessFunDetailDataBean.DataListBean bean) {
        final GuessFunBetDialogFragment fragment = GuessFunBetDialogFragment.newInstance(type, bean);
        // All three bet helpers use the same tag, so the fragment manager cannot tell which
        // variant produced a given instance.
        fragment.show(activity.getSupportFragmentManager(),
                GuessFunBetDialogFragment.class.getSimpleName());
    }

    public static void showBetDialogAt(FragmentActivity activity, String type, GuessFunDetailDataBean.DataListBean bean,int position) {
        final GuessFunBetDialogFragment fragment = GuessFunBetDialogFragment.newInstance(type, bean,position);
        fragment.show(activity.getSupportFragmentManager(),
                GuessFunBetDialogFragment.class.getSimpleName());
    }

    public static void showBetDialogList(FragmentActivity activity, String type, List<GuessFunDetailDataBean.DataListBean> resultList,boolean hasHot) {
        final GuessFunBetDialogFragment fragment = GuessFunBetDialogFragment.newInstance(type, resultList,hasHot);
        fragment.show(activity.getSupportFragmentManager(),
                GuessFunBetDialogFragment.class.getSimpleName());
    }

    public static void showDetailBottom(FragmentActivity activity, GuessFunDetailDataBean.DataListBean bean) {
        // The second factory argument is always false here.
        GuessDetailBottomFragment fragment = GuessDetailBottomFragment.newInstance(bean, false);
        fragment.show(activity.getSupportFragmentManager(), GuessDetailBottomFragment.class.getSimpleName());
    }

    public static void showMatchResult(FragmentActivity activity, List<GuessFunDetailDataBean.DataListBean> resultList) {
        GuessFunMatchResultDialog dialog = GuessFunMatchResultDialog.newInstance(resultList);
        dialog.show(activity.getSupportFragmentManager(),
                GuessFunMatchResultDialog.class.getSimpleName());
    }


    public static void showHotAnalysis(boolean hasHot,FragmentActivity activity, int type, List<List<GuessFunDetailDataBean.DataListBean>> resultList,
                                       TeamCompareBean.DzslBean dzslBean, List<TeamCompareBean.ResultBean> result) {
        // Only codes 5 to 8 map to a dialog: 5 is bonus pool, 6 is player, 7 is other and 8 is
        // general. Any other value returns without showing anything.
        switch (type) {
            case 5:
                GuessHotAnalySingleBonusPoolDialog bonusPoolDialog = GuessHotAnalySingleBonusPoolDialog.newInstance(hasHot,resultList, dzslBean, result);
                bonusPoolDialog.show(activity.getSupportFragmentManager(), GuessHotAnalySingleBonusPoolDialog.class.getSimpleName());
                break;
            case 6:
                GuessHotAnalySinglePlayerDialog singlePlayerDialog = GuessHotAnalySinglePlayerDialog.newInstance(hasHot,resultList, dzslBean, result);
                singlePlayerDialog.show(activity.getSupportFragmentManager(), GuessHotAnalySinglePlayerDialog.class.getSimpleName());
                break;
            case 7:
                GuessHotAnalySingleOtherDialog singleOtherDialog = GuessHotAnalySingleOtherDialog.newInstance(hasHot,resultList, dzslBean, result);
                singleOtherDialog.show(activity.getSupportFragmentManager(), GuessHotAnalySingleOtherDialog.class.getSimpleName());
                break;
            case 8:
                GuessHotAnalySingleGeneralDialog singleGeneralDialog = GuessHotAnalySingleGeneralDialog.newInstance(hasHot,resultList, dzslBean, result);
                singleGeneralDialog.show(activity.getSupportFragmentManager(), GuessHotAnalySingleGeneralDialog.class.getSimpleName());
                break;
        }
    }
}
