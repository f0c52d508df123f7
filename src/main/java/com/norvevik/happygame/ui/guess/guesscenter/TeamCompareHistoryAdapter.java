/*
 * Binds a past head-to-head match row with date, league, team names and scores. Tapping the row
 * opens HistoryAgainstActivity for that match, unless the game code held in
 * GuessDetailActivity.EXTRA_GAME_CODE is the game_code_hearthstone one.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;
import com.norvevik.happygame.util.DateUtils;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeamCompareHistoryAdapter extends BaseQuickAdapter<TeamCompareHistoryBean.DataListBean> {

    public TeamCompareHistoryAdapter(int layoutResId, List<TeamCompareHistoryBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamCompareHistoryBean.DataListBean bean) {

        // Formats the date as year/month/day, followed by two spaces and the league name, in the
        // same text view.
        helper.setText(R.id.tv_guessdetail_analysis_history_time, DateUtils.formatDate(bean.matchDate, "yyyy/MM/dd") + "  " + bean.bMatchName);//日期 联赛
        helper.setText(R.id.tv_guessdetail_analysis_history_homename, bean.teamAName);//主队名
        // Concatenating with "" turns the int score into text, so setText receives a String rather
        // than an int.
        helper.setText(R.id.tv_guessdetail_analysis_history_homescore, "" + bean.scoreA);//主队分
        helper.setText(R.id.tv_guessdetail_analysis_history_visitname, bean.teamBName);//客队名
        helper.setText(R.id.tv_guessdetail_analysis_history_visitscore, "" + bean.scoreB);//客队分

        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_guessdetail_analysis_history);
        // Taps are throttled, so only the first within 500 ms is acted on.
        RxView.clicks(ll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // GuessCenterMatchAdapter sets this static game code when opening a detail
                        // screen, so the check follows the match most recently opened from that
                        // list.
                        if (!GuessDetailActivity.EXTRA_GAME_CODE.equals(mContext.getResources().getString(R.string.game_code_hearthstone))) {//非炉石传说
                            Intent intent = new Intent(mContext, HistoryAgainstActivity.class);
                            // The history screen gets the match id, team A's id and both team
                            // names; no team B id is passed.
                            intent.putExtra("BMATCHID", bean.bMatchId);
                            intent.putExtra("HOME_TEAM_ID", bean.teamAId);
                            intent.putExtra("HOME_TEAM_NAME", bean.teamAName);
                            intent.putExtra("VISIT_TEAM_NAME", bean.teamBName);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }
}
