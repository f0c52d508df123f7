/*
 * Shows a vertical list of bet groups for one match. A presenter loads it, and it reloads on
 * pull-down, on the network-error retry button, or when the fragment becomes visible again.
 * newInstance stores the match id, game code and match status in the arguments; onCreate reads the
 * status back, and buildPresenter hands the same bundle to the presenter. Every reload goes
 * through onLazyLoad, which either starts presenter.loadData or swaps the list for the error
 * panel. The presenter answers through onDataLoaded or onDataFailed, which stop the spinner and
 * refresh the adapter that wraps the presenter's getDataGroups list.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

public class GuessFunOtherFragment extends BaseRefreshRecyclerFragment implements GuessFunOtherContract.View2 {

    /**
     * Captured in onCreate. It stays null when the fragment was created without arguments, and
     * matchStatus then stays 0.
     */
    private Bundle arguments;
    /**
     * Read from the arguments once in onCreate. The bet listener in createAdapter refuses to open
     * the dialog when it is 2 or 3.
     */
    private int matchStatus;
    /**
     * Placeholder inflated in onCreateView and handed to the adapter when a load returns no groups
     * or fails.
     */
    private View emptyView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_fun_other;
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
    public static GuessFunOtherFragment newInstance(int matchId, String gameCode, int matchStatus){
        Bundle args = new Bundle();
        GuessFunOtherFragment fragment = new GuessFunOtherFragment();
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
        // before onViewCreated adds listeners to them.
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
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // pull-to-refresh is only allowed while the first item is fully visible
                int scrollY = 0;
                if(mRecyclerView != null && mRecyclerView.getChildCount() != 0){
                    // A negative top means the first row is partly scrolled off. For example, top
                    // -12 disables refresh and top 0 enables it. An empty list leaves scrollY at
                    // 0, so refresh stays enabled.
                    scrollY = mRecyclerView.getChildAt(0).getTop();
                }
                mRefreshLayout.setEnabled(scrollY>=0);
            }
        });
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
                // leaves the error panel as it is.
                if(!NetworkUtils.isNetworkAvailable(activity)){
                    showToast(activity.getResources().getString(R.string.str_time_out));
                }else {
                    onLazyLoad();
                }
            }
        });

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager lineManager = new LinearLayoutManager(activity);
        lineManager.setOrientation(LinearLayoutManager.VERTICAL);
        return lineManager;

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is given the presenter's getDataGroups list itself, so the presenter must
        // exist before this runs. Later loads only need a notify call, not new data.
        CompetitionGroupAdapter adpter =  new CompetitionGroupAdapter(activity,R.layout.item_guessfun_other,((GuessFunOtherContract.Presenter) presenter).getDataGroups());
        adpter.setOnBetClickListener(new CompetitionGroupAdapter.OnBetClickListener() {
            @Override
            public void onBetClick(GuessFunDetailDataBean.DataListBean data) {
                // A missing data component is handled like a logged-out user: both open
                // LoginActivity.
                if (getAppComponent().getDataComponent()!=null){
                    if (!getAppComponent().getDataComponent().isLoggedIn()) { //未登陆
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }else { //已登录
                        // Only logged-in users reach this check. For status 2 or 3 a suspended
                        // toast is shown instead of the bet dialog.
                        if (matchStatus == 2 ||matchStatus == 3){
                            showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                        }else {
                            GuessFunDialogs.showBetDialog(getActivity(),"4",data);
                        }
                    }
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
            }
        });
        return adpter;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        Logger.log("onFirstLoadingData");
        // Online: hide the error panel, show the list, start the spinner and ask the presenter to
        // load; onDataLoaded or onDataFailed stop the spinner. Offline: stop the spinner at once
        // and show the error panel in place of the list.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("isNetConnected");
            if(mRlNetconnetError.getVisibility() == View.VISIBLE){
                mRlNetconnetError.setVisibility(View.GONE);
            }
            if(mRecyclerView.getVisibility() == View.GONE){
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            setRefreshing(true);
            ((GuessFunOtherContract.Presenter) presenter).loadData();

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


    protected GuessFunOtherContract.Presenter buildPresenter() {
        // The presenter is built from the same bundle that newInstance filled, so it sees the
        // match id, game code and status.
        return addFragmentWithArgs(GuessFunOtherPresenter.class, getArguments());
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on each visible event except the one isFirstVisible reports as the first, and
        // only once activity is set, so nothing loads before the fragment is attached.
        if (isVisibleToUser && !isFirstVisible() && activity != null) {
            Logger.log("isVisibleToUser:" + isVisibleToUser);
            onLazyLoad();
        }
    }

    @Override
    public void onDataLoaded() {
        setRefreshing(false);
        // A size of 0 or less puts the empty view in place before the notify. Because the adapter
        // reads the presenter's list directly, notifyDataSetChanged is enough to show new rows.
        if(((GuessFunOtherContract.Presenter) presenter).getDataGroups().size()<=0){
           adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
        adapter.notifyDataChangedAfterLoadMore(true);
    }

    @Override
    public void onDataFailed() {
        setRefreshing(false);
        // Unlike onDataLoaded, a failure sets the empty view whatever the list size is.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }


}
