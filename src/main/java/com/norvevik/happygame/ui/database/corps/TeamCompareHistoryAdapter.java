package com.norvevik.happygame.ui.database.corps;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeamCompareHistoryAdapter extends com.chad.library.do_.do_.for__2<TeamCompareHistoryBean.DataListBean> {

    public TeamCompareHistoryAdapter(int layoutResId, List<TeamCompareHistoryBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void do__34(final com.chad.library.do_.do_.new__2 helper, final TeamCompareHistoryBean.DataListBean bean) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(Long.parseLong(String.valueOf(bean.matchDate)));
        String format = formatter.format(date);
        String time = format + " " + (TextUtils.isEmpty(bean.gameName) ? "" : bean.gameName);
        helper.do__5(R.id.tv_guessdetail_analysis_history_time, time);
        helper.do__5(R.id.tv_guessdetail_analysis_history_homename, bean.teamAName);
        helper.do__5(R.id.tv_guessdetail_analysis_history_homescore, bean.scoreA);
        helper.do__5(R.id.tv_guessdetail_analysis_history_visitname, bean.teamBName);
        helper.do__5(R.id.tv_guessdetail_analysis_history_visitscore, bean.scoreB);

        LinearLayout ll_historyClick = (LinearLayout) helper.int__6(R.id.ll_guessdetail_analysis_history);
        com.if_.if_.if_.try_.int__4(ll_historyClick)
                .void__5(500, TimeUnit.MILLISECONDS)
                .byte__11(new for_.int_.for__2() {
                    @Override
                    public void call(Object o) {
                        openAgainstDetail((Void) o);
                    }

                    public void openAgainstDetail(Void aVoid) {

                        Intent intent = new Intent(TeamCompareHistoryAdapter.this.if__5, HistoryAgainstActivity.class);
                        intent.putExtra("BMATCHID", bean.bMatchId);
                        intent.putExtra("HOME_TEAM_ID", bean.teamAId);
                        intent.putExtra("HOME_TEAM_NAME", bean.teamAName);
                        intent.putExtra("VISIT_TEAM_NAME", bean.teamBName);
                        TeamCompareHistoryAdapter.this.if__5.startActivity(intent);
                    }
                });


    }
}
