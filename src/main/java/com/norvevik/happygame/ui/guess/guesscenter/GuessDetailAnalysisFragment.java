/*
 * Shows the analysis tab of a guess detail: a team data comparison, past head-to-head results and
 * related news, each in its own list and section. The presenter is a TeamCompareFragment that
 * receives this fragment's arguments, and the three adapters are built in onViewCreated straight
 * on top of the lists the presenter exposes. When the tab is lazily loaded, the presenter is asked
 * for all three kinds of data, and its callbacks then show or hide each section and refresh its
 * adapter. Because the callbacks use the adapters, they rely on onViewCreated having already run.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.info.RelatedInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.ui.information.InfoDetailActivity;

public class GuessDetailAnalysisFragment extends BaseLazyFragment<TeamCompareContract.Presenter> implements TeamCompareContract.View2 {
    public static final String EXTRA_TEAM_A_ID = "TEAMAID";
    public static final String EXTRA_TEAM_B_ID = "TEAMBID";
    public static final String EXTRA_TEAM_A_NAME = "TEAMANAME";
    public static final String EXTRA_TEAM_B_NAME = "TEAMBNAME";
    public static final String EXTRA_GAME_CODE = "GAMECODE";
    /**
     * Cached in onCreate; stays null if the fragment was created without arguments, and then no
     * news is requested.
     */
    private Bundle arguments;
    @BindView(R.id.rv_guessdetailayalysis_data_compare)
    RecyclerView mDataCompareRecyclerView;
    @BindView(R.id.rv_guessdetailayalysis_history_fight)
    RecyclerView mHistoryFightRecyclerView;
    @BindView(R.id.rv_guessdetailayalysis_Relevant_news)
    RecyclerView mRelevantNewsRecyclerView;
    @BindView(R.id.tv_guessdetailanalysis_historyfight_check_more)
    TextView tvHistoryFightCheckMore;
    /**
     * The adapters and layout managers are set in onViewCreated and are used by the load callbacks
     * below.
     */
    private TeamCompareAdapter dataCompareAdapter;
    private TeamCompareHistoryAdapter historyFightAdapter;
    private LinearLayoutManager dataCompareLayoutManager;
    private RelatedInfoAdapter relevantNewsAdapter;
    private LinearLayoutManager historyFightLayoutManager;
    private LinearLayoutManager relevantNewsLayoutManager;
    @BindView(R.id.ll_guessdetailayalysis_data_compare)
    LinearLayout mLlDataCompare;
    @BindView(R.id.ll_guessdetailayalysis_history_fight)
    LinearLayout mLlHistoryFight;
    @BindView(R.id.ll_guessdetailayalysis_Relevant_news)
    LinearLayout mLlRelevantNews;
    @BindView(R.id.txt_battle_center_title)
    TextView mTvDzsjTitle;
    @BindView(R.id.txt_battle_left_data_percent)
    TextView mTvDzsjTeamA;
    @BindView(R.id.txt_battle_right_data_percent)
    TextView mTvDzsjTeamB;

    @Override
    protected TeamCompareContract.Presenter createPresenter() {
        // The presenter is a separate fragment given the same bundle, so the team ids, names and
        // game code reach it unchanged.
        return addFragmentWithArgs(TeamCompareFragment.class, getArguments());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guessdetailanalysis;
    }

    /**
     * Puts all five strings in the arguments bundle; the two names are later joined into the news
     * query.
     */
    public static GuessDetailAnalysisFragment newInstance(String teamaId, String teambId, String teamAName, String teamBName, String code) {
        GuessDetailAnalysisFragment fragment = new GuessDetailAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TEAM_A_ID, teamaId);
        bundle.putString(EXTRA_TEAM_B_ID, teambId);
        bundle.putString(EXTRA_TEAM_A_NAME, teamAName);
        bundle.putString(EXTRA_TEAM_B_NAME, teamBName);
        bundle.putString(EXTRA_GAME_CODE, code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // All three requests start together, and each answers through its own callback, in
        // whatever order they complete.
        presenter.requestData();
        presenter.loadHistoryFight();
        if (arguments!=null){
            // The query is the two team names joined with a comma, e.g. "Lions,Tigers"; a missing
            // name becomes the text "null" through string concatenation, e.g. "Lions,null".
            presenter.loadRelevantNews(arguments.getString(EXTRA_TEAM_A_NAME)+","+(arguments.getString(EXTRA_TEAM_B_NAME)));
        }
    }

    @Override
    public void onRelevantNewsLoaded() {
        Logger.log("size:"+presenter.getRelatedList().size());
        // An empty result hides the whole news section instead of showing an empty list.
        if (presenter.getRelatedList().isEmpty()){
            mLlRelevantNews.setVisibility(View.GONE);
        }else {
            mLlRelevantNews.setVisibility(View.VISIBLE);
            // The refresh is posted to the list's message queue, so it runs after this callback
            // returns and not inside it.
            mRelevantNewsRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    relevantNewsAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onRelevantNewsError() {
        // On failure the section is hidden, the same as when there is no data.
        mLlRelevantNews.setVisibility(View.GONE);
    }

    @Override
    public void onHistoryFightLoaded() {
        Logger.logTagged(className, "historyFightListSize:" + presenter.getHistoryList().size());
        // The history section is shown only when there is at least one record.
        if (presenter.getHistoryList().isEmpty()){
            mLlHistoryFight.setVisibility(View.GONE);
        }else{
            mLlHistoryFight.setVisibility(View.VISIBLE);
            mHistoryFightRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                   historyFightAdapter.notifyDataSetChanged();
                }
            });
        }
        Logger.logTagged(className,"historyFightPageBean,hasNext:"+presenter.getPageBean().hasNext);
        // The "check more" link is shown only when the page bean says a next page exists, whether
        // or not the current list is empty.
        if (!presenter.getPageBean().hasNext){
            tvHistoryFightCheckMore.setVisibility(View.GONE);
        }else{
            tvHistoryFightCheckMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHistoryFightError() {
        mLlHistoryFight.setVisibility(View.GONE);
    }

    @Override
    public void onDataCompareLoaded() {

        // Visibility depends on the result list alone; the summary header below is filled only
        // when the presenter also has a DzslBean.
        if (presenter.getResultList().isEmpty()){
            mLlDataCompare.setVisibility(View.GONE);
        }else {
            TeamCompareBean.DzslBean dzslBean = presenter.getDzslBean();
            if (dzslBean!=null){
                // The title is built as title + "- " + matchTimes + a resource suffix, e.g. title
                // "Win rate" and matchTimes 10 give "Win rate- 10" followed by that string.
                mTvDzsjTitle.setText(dzslBean.title+"- "+dzslBean.matchTimes+getResources().getString(R.string.analysis_match_times));
                mTvDzsjTeamA.setText(dzslBean.v1+"%");
                mTvDzsjTeamB.setText(dzslBean.v2+"%");
                // Both percentages must be whole-number strings; a value such as "55.5" makes
                // parseInt throw a NumberFormatException.
                int teamAPer = Integer.parseInt(dzslBean.v1);
                int teamBPer = Integer.parseInt(dzslBean.v2);
                // Only a strictly higher share gets a highlight: with 60 vs 40, team A uses
                // color12 and team B color6, and with 50 vs 50 both stay color6.
                mTvDzsjTeamA.setTextColor(teamAPer > teamBPer ? ContextCompat.getColor(activity,R.color.color12):ContextCompat.getColor(activity, R.color.color6));
                mTvDzsjTeamB.setTextColor(teamBPer > teamAPer ? ContextCompat.getColor(activity, R.color.color5):ContextCompat.getColor(activity, R.color.color6));
            }

            mLlDataCompare.setVisibility(View.VISIBLE);
            mDataCompareRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    dataCompareAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onDataCompareError() {
        mLlDataCompare.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must already exist here, because each adapter is handed the list object
        // the presenter returns.
        Logger.logTagged(className, "size:" + presenter.getResultList().size());
        // The adapters keep these exact list objects; the callbacks only call notifyDataSetChanged
        // and never pass in new lists, so new data reaches the screen only through these same
        // lists.
        dataCompareAdapter = new TeamCompareAdapter(R.layout.item_base_data_compare, presenter.getResultList());
        dataCompareLayoutManager = new LinearLayoutManager(activity);
        dataCompareLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mDataCompareRecyclerView.setLayoutManager(dataCompareLayoutManager);
        mDataCompareRecyclerView.setAdapter(dataCompareAdapter);
        mDataCompareRecyclerView.setBackgroundColor(getResources().getColor(R.color.color103));
        Logger.logTagged(className,"size:"+presenter.getHistoryList().size());
        historyFightAdapter = new TeamCompareHistoryAdapter(R.layout.item_guessdetail_analysis_history_fight,presenter.getHistoryList());
        historyFightLayoutManager = new LinearLayoutManager(activity);
        historyFightLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mHistoryFightRecyclerView.setLayoutManager(historyFightLayoutManager);
        mHistoryFightRecyclerView.setAdapter(historyFightAdapter);
        relevantNewsAdapter = new RelatedInfoAdapter(R.layout.item_guessdetail_analysis_relevant_news,presenter.getRelatedList());
        // A tap opens the article screen with the clicked item's article id, title and image under
        // the keys "Id", "title" and "img".
        relevantNewsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RelatedInfo.DataListBean item = relevantNewsAdapter.getItem(position);
                Intent intent = new Intent(activity, InfoDetailActivity.class);
                intent.putExtra("Id", item.articleId);
                intent.putExtra("title", item.title);
                intent.putExtra("img", item.img);
                startActivity(intent);
            }
        });
        relevantNewsLayoutManager = new LinearLayoutManager(activity);
        relevantNewsLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRelevantNewsRecyclerView.setLayoutManager(relevantNewsLayoutManager);
        mRelevantNewsRecyclerView.setAdapter(relevantNewsAdapter);
        tvHistoryFightCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next page arrives through onMoreHistoryFightLoaded, not
                // onHistoryFightLoaded.
                presenter.loadMoreHistoryFight();
            }
        });
    }

    @Override
    public void onMoreHistoryFightLoaded() {
        Logger.logTagged(className,"historyFightPageBean,hasNext:"+presenter.getPageBean().hasNext);
        if (!presenter.getPageBean().hasNext){
            tvHistoryFightCheckMore.setVisibility(View.GONE);
        }else{
            tvHistoryFightCheckMore.setVisibility(View.VISIBLE);
        }
        mHistoryFightRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                historyFightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Part of the View2 contract; nothing on this screen changes when team support is uploaded.
     */
    @Override
    public void onTeamSupportUploaded() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this,super.onCreateView(inflater,container,savedInstanceState));
        return super.onCreateView(inflater,container,savedInstanceState);
    }
}
