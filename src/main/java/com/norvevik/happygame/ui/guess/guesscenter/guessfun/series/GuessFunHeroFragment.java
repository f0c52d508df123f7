/*
 * Lists the hero items of one series in a three-column grid and opens betting dialogs from them.
 * newInstance stores the match ID, game code and match status as arguments; the presenter is
 * created from those arguments, and the list from its getDataList backs the adapter.
 * onFirstLoadingData chooses between starting a load and showing the network-error view, and the
 * presenter reports back through onLoadSuccess or onLoadFailed. Pull-to-refresh, the error button
 * and the page becoming visible again all restart that same load.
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

public class GuessFunHeroFragment extends BaseRefreshRecyclerFragment implements GuessFunCompetitionOneContract.GuessFunCompetitionOneView {

    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;
    private View emptyView;
    private Bundle arguments;
    /**
     * Holds the match status from the arguments, or 0 when the fragment was created without
     * arguments. Values 2 and 3 block betting in the item click handler.
     */
    private int matchStatus;


    /**
     * aPage is stored under GUESSFUNBMATCHID, aTitle under GUESSFUNGAMECODE and argumentsstate
     * under GUESSFUNMATCHSTATUS. onCreate reads the status back, and the whole bundle is handed to
     * the presenter.
     */
    public static GuessFunHeroFragment newInstance(int aPage, String aTitle, int argumentsstate) {
        Bundle args = new Bundle();
        args.putInt("GUESSFUNBMATCHID", aPage);
        args.putString("GUESSFUNGAMECODE", aTitle);
        args.putInt("GUESSFUNMATCHSTATUS", argumentsstate);
        GuessFunHeroFragment fragment = new GuessFunHeroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arguments = getArguments();
            matchStatus = arguments.getInt("GUESSFUNMATCHSTATUS");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_fun_hero;
    }

    @Override
    protected Presenter createPresenter() {
        return createCompetitionPresenter();
    }

    /**
     * The presenter is built from getArguments(), so it receives the match ID, game code and
     * status packed by newInstance.
     */
    protected GuessFunCompetitionOneContract.GuessFunCompetitionOnePresenter createCompetitionPresenter() {
        return addFragmentWithArgs(GuessFunCompetitionOneFragment.class, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The empty view is inflated with attach set to false; it appears only when it is handed
        // to the adapter after an empty or failed load.
        emptyView = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
        TextView tv_base_data_empty_hint = (TextView) emptyView.findViewById(R.id.tv_base_data_empty_hint);
        tv_base_data_empty_hint.setText(R.string.guessdetail_empty);

        // showDivider is set before super.onCreateView runs, so it is already false while the base
        // builds its view.
        showDivider = false;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh reruns the full first load, including the network check.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onFirstLoadingData();
            }
        });
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, the button only shows a timeout toast and leaves the error
                // view in place.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(activity.getResources().getString(R.string.str_time_out));
                    return;
                } else {
                    onFirstLoadingData();
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Each adapter item is itself a list of DataListBean; clicking an empty item does
                // nothing.
                if (!CollectionUtil.isEmpty((List) adapter.getItem(position))) {
                    List<GuessFunDetailDataBean.DataListBean> elseBeans = (List) adapter.getItem(position);
                    List<GuessFunDetailDataBean.DataListBean> elseBeansdialog = new ArrayList<>();
                    // Entries whose r equals 1 are gathered first; if there is at least one, the
                    // click never reaches the betting path below.
                    for (int i = 0; i < elseBeans.size(); i++) {
                        if (elseBeans.get(i).r == 1) {
                            elseBeansdialog.add(elseBeans.get(i));
                        }
                    }
                    if (elseBeansdialog.size() > 0) {
                        if (elseBeansdialog.size() > 1)
                            GuessFunDialogs.showMatchResult(getActivity(), elseBeansdialog);

                        return;
                    } else {
                        // Match status 2 or 3 stops betting with a suspended toast before any
                        // login check.
                        if (matchStatus == 2 || matchStatus == 3) {
                            showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                            return;
                        }
                        // Betting needs a logged-in user. A missing data component and a
                        // logged-out state both open LoginActivity; otherwise the whole item list
                        // goes to the bet dialog.
                        if (getAppComponent().getDataComponent() != null) {
                            boolean islog = getAppComponent().getDataComponent().isLoggedIn();
                            if (!islog) {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                GuessFunDialogs.showBetDialogList(getActivity(), "1", elseBeans, false);
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
            }
        });
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three columns laid out top to bottom, so each full row shows three hero items.
        GridLayoutManager mManager = new GridLayoutManager(activity, 3);
        mManager.setOrientation(GridLayoutManager.VERTICAL);
        return mManager;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter receives the list object returned by the presenter, so onLoadSuccess only
        // needs to notify it; presenter must already be set when the adapter is created.
        return new GuessFunHeroAdapter(activity, R.layout.item_guessfun_hero, ((GuessFunCompetitionOneContract.GuessFunCompetitionOnePresenter) presenter).getDataList());
    }

    @Override
    protected void onFirstLoadingData() {

        super.onFirstLoadingData();
        Logger.log("onFirstLoadingData");
        // With a network, the error view is hidden, the list is shown and the load starts with the
        // spinner on. Without one, the spinner stops and the error view replaces the list.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("isNetConnected");
            if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
                mRlNetconnetError.setVisibility(View.GONE);
            }
            if (mRecyclerView.getVisibility() == View.GONE) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            setRefreshing(true);
            ((GuessFunCompetitionOneContract.GuessFunCompetitionOnePresenter) presenter).loadData();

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
        // Reloads each time the page becomes visible after its first showing, and only while the
        // fragment is attached to an activity.
        if (isVisibleToUser && !isFirstVisible() && activity != null) {
            Logger.log("isVisibleToUser:" + isVisibleToUser);
            onFirstLoadingData();
        }
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);

        // The empty view is set only when the loaded list is empty, while
        // notifyDataChangedAfterLoadMore(true) is called on every success.
        if (CollectionUtil.isEmpty(((GuessFunCompetitionOneContract.GuessFunCompetitionOnePresenter) presenter).getDataList())) {
            //显示空视图
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
        adapter.notifyDataChangedAfterLoadMore(true);
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
        // Any failure shows the empty view with its guessdetail_empty hint, not the network-error
        // view.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();

    }
}
