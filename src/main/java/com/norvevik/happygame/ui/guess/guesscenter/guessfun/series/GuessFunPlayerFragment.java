/*
 * Shows one match's bet entries as a three-column grid in which each cell is a list of entries,
 * loaded by a presenter and reloaded on pull-down, on the retry button or when the fragment
 * becomes visible again. newInstance stores the match id, game code and status in the arguments;
 * onCreate reads the status back, and buildPresenter passes the bundle on. onLazyLoad either
 * starts presenter.loadData or shows the error panel, and onLoadSuccess or onLoadFailed then stop
 * the spinner and refresh the adapter over the presenter's getDataList. A tap on a cell opens the
 * result dialog, a login screen, the bet dialog or a suspended toast, depending on the cell's
 * entries, the match status and the login state.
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
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunDialogs;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.sohu.cyan.android.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GuessFunPlayerFragment extends BaseRefreshRecyclerFragment implements GuessFunOtherContract2.GuessFunOtherView {

    /**
     * Captured in onCreate. It stays null without arguments, and matchStatus then stays 0.
     */
    private Bundle arguments;
    /**
     * Read from the arguments once in onCreate. The item click handler blocks betting with a toast
     * when it is 2 or 3.
     */
    private int matchStatus;
    /**
     * Placeholder inflated in onCreateView and given to the adapter when a load returns nothing or
     * fails.
     */
    private View emptyView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_fun_player;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    /**
     * The status key written here must match the one onCreate reads, and buildPresenter passes
     * this whole bundle on.
     */
    public static GuessFunPlayerFragment newInstance(int matchId, String gameCode, int matchStatus){
        Bundle args = new Bundle();
        GuessFunPlayerFragment fragment = new GuessFunPlayerFragment();
        args.putInt("GUESSFUNBMATCHID",matchId);
        args.putString("GUESSFUNGAMECODE",gameCode);
        args.putInt("GUESSFUNMATCHSTATUS",matchStatus);

        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            arguments = getArguments();
            matchStatus = arguments.getInt("GUESSFUNMATCHSTATUS");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching (false) so the adapter can place it later; its hint text is
        // set once here.
        emptyView = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_base_data_empty_hint);
        tv.setText(R.string.guessdetail_empty);
        showDivider = false;
        // Binds against the view returned by the base class, so the @BindView fields are set
        // before onViewCreated uses them.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onLazyLoad();
            }
        });
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the network first, so a tap while offline only shows a timeout toast and
                // leaves the error panel in place.
                if(!NetworkUtils.isNetworkAvailable(activity)){
                    showToast(activity.getResources().getString(R.string.str_time_out));
                }else {
                    onLazyLoad();
                }
            }
        });
        // The adapter must already exist here, since the listener is set on it in onViewCreated.
        // Each adapter item is itself a list of entries, and a null or empty item ignores the tap.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!CollectionUtil.isEmpty((List) adapter.getItem(position))){
                    List<GuessFunDetailDataBean.DataListBean> data = (List<GuessFunDetailDataBean.DataListBean>) adapter.getItem(position);
                    List<GuessFunDetailDataBean.DataListBean> resultData = new ArrayList<GuessFunDetailDataBean.DataListBean>();
                    for (int i = 0; i < data.size(); i++) {
                        // Collects the entries whose r field is 1. For example, an item with r
                        // values 1, 0, 1, 0 gives two entries, which opens showMatchResult with
                        // those two.
                        if(data.get(i).r == 1){
                            resultData.add(data.get(i)); //点选
                        }
                    }
                    // The result dialog opens only for a count above one. The branch below runs
                    // only when no entry in the item has r equal to 1.
                    if(resultData.size() > 0){//有点选的
                        if(resultData.size() > 1){
                            GuessFunDialogs.showMatchResult(getActivity(),resultData); //查看投注
                        }
                    }else {
                        // The status is checked before the login state, so a logged-out user also
                        // gets the suspended toast for status 2 or 3.
                        if (matchStatus == 2 ||matchStatus == 3){
                            showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                        }else {
                            //弹窗
                            if (getAppComponent().getDataComponent()!=null) {
                                if (!getAppComponent().getDataComponent().isLoggedIn()) { //未登陆
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else { //已登录
                                    // The dialog receives the whole item list, not a single entry.
                                    GuessFunDialogs.showBetDialogList(getActivity(), "3", data, false);
                                }
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }

                    }
                }

            }
        });

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, so each row holds three item cells.
        GridLayoutManager lineManager = new GridLayoutManager(activity,3);
        lineManager.setOrientation(GridLayoutManager.VERTICAL);
        return lineManager;

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Backed by the presenter's getDataList itself, so the presenter must exist first, and
        // onLoadSuccess only needs to notify.
        return  new GuessFunPlayerAdapter(activity, R.layout.item_guessfun_player,((GuessFunOtherContract2.GuessFunOtherPresenter) presenter).getDataList());
    }

    @Override
    public void onViewReady() {

    }



    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        Logger.log("onFirstLoadingData");
        // Online: hide the error panel, show the grid, start the spinner and ask the presenter to
        // load; onLoadSuccess or onLoadFailed stop the spinner. Offline: stop the spinner and show
        // the error panel in place of the grid.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("isNetConnected");
            if(mRlNetconnetError.getVisibility() == View.VISIBLE){
                mRlNetconnetError.setVisibility(View.GONE);
            }
            if(mRecyclerView.getVisibility() == View.GONE){
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            setRefreshing(true);
            ((GuessFunOtherContract2.GuessFunOtherPresenter) presenter).loadData();
        } else {
            setRefreshing(false);
            Logger.log("notNetConnected");
            if(mRecyclerView.getVisibility() == View.VISIBLE){
                mRecyclerView.setVisibility(View.GONE);
            }
            if(mRlNetconnetError.getVisibility() == View.GONE){
                mRlNetconnetError.setVisibility(View.VISIBLE);
            }
        }
    }


    protected GuessFunOtherContract2.GuessFunOtherPresenter buildPresenter() {
        // Built from the arguments filled by newInstance, so the presenter sees the match id, game
        // code and status.
        return addFragmentWithArgs(GuessFunCompetitionThreeFragment.class, getArguments());
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on each visible event except the one isFirstVisible reports as the first, and
        // only once activity is set.
        if (isVisibleToUser && !isFirstVisible() && activity != null) {
            Logger.log("isVisibleToUser:" + isVisibleToUser);
            onLazyLoad();
        }
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
        // An empty list puts the empty view in place before the notify. The adapter reads the
        // presenter's list directly, so notifying is enough.
        if(((GuessFunOtherContract2.GuessFunOtherPresenter) presenter).getDataList().size()<=0){
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
        adapter.notifyDataChangedAfterLoadMore(true);
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
        // Sets the empty view on any failure, whatever the list still holds.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }


}
