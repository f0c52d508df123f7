/*
 * Binds the rows of a match analysis screen through a multi-type adapter. Each GuessCenterItem's
 * view type picks both the layout and how item.getData() is read: a title, a team-name pair, a
 * stat comparison with two percentage bars, a past match that opens a head-to-head screen when
 * tapped, or an empty placeholder. The data object for each type must match what its case expects.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;
import com.norvevik.happygame.util.DateUtils;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 竞猜分析适配器
 */

public class GuessDetailAnalysisAdapter extends BaseMultiItemQuickAdapter<GuessCenterItem>{
    /**
     * Type ids map to layouts: 1 title, 2 stat comparison, 3 history row, 4 team header, 5 empty
     * page. Type 5 has no binding in convert.
     */
    public GuessDetailAnalysisAdapter(List<GuessCenterItem> data) {
        super(data);
        // 绑定不同的布局
        addItemType(1, R.layout.item_guessdetail_analysis_title);
        addItemType(4, R.layout.item_guessdetail_analysis_teams_info);
        addItemType(2, R.layout.item_base_data_compare);
        addItemType(3, R.layout.item_guessdetail_analysis_history_fight);
        addItemType(5, R.layout.fragment_database_against_empty);//空页
    }

    @Override
    protected void convert(final BaseViewHolder helper, GuessCenterItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                CharSequence title = item.getData();
                helper.setText(R.id.tv_guessdetail_analysis_title,title);
                break;
            case 4:
                // Expects "teamA,teamB". Data without a comma has no index 1 after split, and that
                // access throws.
                String teams = item.getData();
                String teamA = teams.split(",")[0];
                String teamB = teams.split(",")[1];
                helper.setText(R.id.tv_database_head_leftteamname,teamA);
                helper.setText(R.id.tv_database_head_rightteamname,teamB);
                break;
            case 2:
                TeamCompareBean.ResultBean bean = item.getData();
                helper.setText(R.id.tv_item_base_data_compare_name,bean.name);
                helper.setText(R.id.tv_item_base_data_compare_left_rate,bean.teamATimes+" "+bean.teamARate);
                helper.setText(R.id.tv_item_base_data_compare_right_rate,bean.teamBTimes+" "+bean.teamBRate);
                // The rate text must be a number with an optional "%", such as "62.5%". That value
                // parses to 62.5 and is truncated to 62 for a bar whose maximum is 100.
                int progressA = (int) Double.parseDouble(bean.teamARate.replace("%", ""));
                ProgressBar pbLeft = helper.getView(R.id.pb_item_base_data_compare_left_progress);
                pbLeft.setMax(100);
                pbLeft.setProgress(progressA);

                int progressB = (int) Double.parseDouble(bean.teamBRate.replace("%", ""));
                ProgressBar pbRight = helper.getView(R.id.pb_item_base_data_compare_right_progress);
                pbRight.setMax(100);
                pbRight.setProgress(progressB);
                break;
            case 3:
                final TeamCompareHistoryBean.DataListBean history = item.getData();
                // 时间
                helper.setText(R.id.tv_guessdetail_analysis_history_time, DateUtils.formatDate(history.matchDate, "yyyy-MM-dd"));
                // 主队
                helper.setText(R.id.tv_guessdetail_analysis_history_homename, history.teamAName);
                // 主队比分
                helper.setText(R.id.tv_guessdetail_analysis_history_homescore, history.scoreA+"");
                // 客队
                helper.setText(R.id.tv_guessdetail_analysis_history_visitname, history.teamBName);
                // 客队比分
                helper.setText(R.id.tv_guessdetail_analysis_history_visitscore, history.scoreB+"");

                LinearLayout viewById = helper.getView(R.id.ll_guessdetail_analysis_history);
                // throttleFirst lets through only the first tap in each 500 ms window, so a double
                // tap opens one screen.
                RxView.clicks(viewById).throttleFirst(500L, TimeUnit.MILLISECONDS).
                        subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The screen opens only when GuessDetailActivity.EXTRA_GAME_CODE
                                // does not equal the game_code_hearthstone string resource.
                                if(!GuessDetailActivity.EXTRA_GAME_CODE
                                        .equals(mContext.getResources().getString(R.string.game_code_hearthstone))){
                                    Intent intent = new Intent(mContext, HistoryAgainstActivity.class);

                                    // The head-to-head screen gets the match id, the home team's
                                    // id and name, and the visiting team's name. The visiting
                                    // team's id is not passed.
                                    intent.putExtra("BMATCHID", history.bMatchId);
                                    intent.putExtra("HOME_TEAM_ID", history.teamAId);
                                    intent.putExtra("HOME_TEAM_NAME", history.teamAName);
                                    intent.putExtra("VISIT_TEAM_NAME", history.teamBName);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                break;

            default:
                break;
        }
    }
}
