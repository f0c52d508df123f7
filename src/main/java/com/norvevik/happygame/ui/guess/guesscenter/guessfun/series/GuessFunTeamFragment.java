/*
 * Shows a match's team bet options as a three-column grid of groups, with pull-to-refresh and a
 * no-network panel, driven by a GuessFunTeamPresenter that it creates through addFragmentWithArgs
 * with its own arguments. onLazyLoad checks connectivity, switches between the list and the error
 * panel, and asks the presenter to load. The presenter then calls onDataLoaded or onDataFailed,
 * which stop the spinner, set the empty view when needed and refresh the adapter. The adapter is
 * built over the presenter's own dataGroups list, so nothing is copied back. Tapping a group
 * either shows the results of bets already placed or, after checks on match status and login,
 * opens the bet dialog.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunDialogs;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.sohu.cyan.android.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GuessFunTeamFragment extends BaseRefreshRecyclerFragment
        implements GuessFunTeamContract.View2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;

    /**
     * Inflated once in onCreateView and handed to the adapter whenever there is nothing to show.
     */
    private View emptyView;
    private Bundle arguments;
    /**
     * Read from the arguments; values 2 and 3 block betting in the item click handler.
     */
    private  int matchStatus;


    /**
     * The bundle keys written here are read back by this fragment for the status and by the
     * presenters for the match id and game code, so their spellings must match.
     */
    public static GuessFunTeamFragment newInstance(int bMatchId, String gameCode, int status) {
        Logger.log("newInstance,bMatchId:" + bMatchId + ",gameCode:" + gameCode);
        Bundle args = new Bundle();
        args.putInt("GUESSFUNBMATCHID", bMatchId);
        args.putString("GUESSFUNGAMECODE", gameCode);
        args.putInt("GUESSFUNMATCHSTATUS", status);
        GuessFunTeamFragment fragment = new GuessFunTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_fun_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate");
        if (getArguments() != null) {
            arguments = getArguments();
            matchStatus=arguments.getInt("GUESSFUNMATCHSTATUS");
        }
    }

    @Override
    protected com.norvevik.happygame.baselib.base.Presenter createPresenter() {
        return buildPresenter();
    }


    protected GuessFunTeamContract.Presenter buildPresenter() {
        Logger.log("onBindPresenter");
        // The same arguments are passed on so the presenter receives this fragment's match id and
        // game code.
        return addFragmentWithArgs(GuessFunTeamPresenter.class, getArguments());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        emptyView = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
        // The hint is set on the empty view once, so it already reads correctly each time the
        // adapter attaches it.
        TextView tvEmptyHint = (TextView) emptyView.findViewById(R.id.tv_base_data_empty_hint);
        tvEmptyHint.setText(R.string.guessdetail_empty);
        showDivider = false;
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh reuses onLazyLoad, which checks the network again before loading.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLazyLoad();// 刷新数据
            }
        });
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only a toast is shown and the error panel stays visible; with
                // one, onLazyLoad hides the panel and reloads.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(activity.getString(R.string.str_time_out));
                } else {
                    onLazyLoad();
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
              // Rows whose group is empty do nothing.
              if(CollectionUtil.isEmpty((List) adapter.getItem(position))){
                  return;
              }
                List<GuessFunDetailDataBean.DataListBean> lotteryCompetitionList = (List<GuessFunDetailDataBean.DataListBean>) adapter.getItem(position);
                // Collects the group's options that have r == 1; two marked out of three gives a
                // list of size 2.
                List<GuessFunDetailDataBean.DataListBean> lotteryCompetitionList1=new ArrayList<>();
                for (int i=0;i<lotteryCompetitionList.size();i++){
                    if(lotteryCompetitionList.get(i).r==1){
                        lotteryCompetitionList1.add(lotteryCompetitionList.get(i));

                    }
                }

                  // A non-empty list means bets are already placed, so the bet dialog never opens;
                  // the result dialog appears only when more than one option is marked.
                  if(lotteryCompetitionList1.size()>0){
                      //已经下注
                      if(lotteryCompetitionList1.size()>1){
                          //多注显示下注结果
                          GuessFunDialogs.showMatchResult(getActivity(),lotteryCompetitionList1);

                      }
                  }

                  else {
                      // Status 2 or 3 stops here with a toast, before any login check.
                      if(matchStatus==2||matchStatus==3){
                          showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                          return;

                      }
                      //没有下注，显示下注窗口
                      if(getAppComponent().getDataComponent()!=null){
                          if(!getAppComponent().getDataComponent().isLoggedIn()){
                              startActivity(new Intent(getActivity(), LoginActivity.class));
                          }else {
                              // The whole group, not only the tapped cell, is passed to the bet
                              // dialog.
                              GuessFunDialogs.showBetDialogList(getActivity(), "2", lotteryCompetitionList, false);

                          }
                      }else {
                          //没有登录，需要登录
                          startActivity(new Intent(getActivity(), LoginActivity.class));
                      }
                  }
            }
        });
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {

        // Orientation 1 is vertical, so the groups fill three per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 3);
        mGridLayoutManager.setOrientation(1);
        return mGridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The cast requires presenter to hold the GuessFunTeamContract.Presenter made by
        // buildPresenter, and the adapter keeps that presenter's list instance.
        return new GuessFunTeamAdapter(activity, R.layout.item_guessfun_team,
                ((GuessFunTeamContract.Presenter) presenter).getDataGroups());
    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        Logger.log("onFirstLoadingData");
        // With a network the error panel is hidden and the list shown before the request starts;
        // without one the spinner stops, the error panel replaces the list and no request is made.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("isNetConnected");
            if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
                mRlNetconnetError.setVisibility(View.GONE);
            }
            if (mRecyclerView.getVisibility() == View.GONE) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            setRefreshing(true);
            ((GuessFunTeamContract.Presenter) presenter).loadData();
        } else {
            setRefreshing(false);
            Logger.log("notNetConnected");
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (mRlNetconnetError.getVisibility() == View.GONE) {
                mRlNetconnetError.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible and isFirstVisible returns false; activity is
        // checked because this callback can arrive before the fragment is attached.
        if (isVisibleToUser && !isFirstVisible()) {
            if (activity != null) {
                Logger.log("isVisibleToUser:"+isVisibleToUser);
                onLazyLoad();
            }
        }
    }

    @Override
    public void onViewReady() {
    }


    @Override
    public void onDataLoaded() {
        setRefreshing(false);

        // The empty view is set only when no groups came back; the adapter is refreshed in either
        // case.
        if (((GuessFunTeamContract.Presenter) presenter).getDataGroups().size() <= 0) {
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
        adapter.notifyDataChangedAfterLoadMore(true);
    }

    @Override
    public void onDataFailed() {
        setRefreshing(false);
        // The presenter has already cleared its list on failure, so the empty view matches the
        // adapter's now-empty data.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

}
