/*
 * Shows the teams the logged-in user follows as a pull-to-refresh, paged list, and lets the user
 * unfollow a team or open its detail page. The presenter from createPresenter12 holds the team
 * list, and createAdapter wraps that list and wires the refresh, load-more, item-click and
 * unfollow callbacks. Each request passes the login token, device token, page and pageSize. The
 * presenter answers through onRefreshCompleted, onLoadMoreCompleted and onUnfollowCompleted. page
 * is shared state: refresh resets it to 1 and load-more raises it, while onResume, retry and the
 * post-unfollow reload reuse whatever value it holds.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/*
* 关注fragment
*/
public class FocusFragment extends BaseRefreshRecyclerFragment implements TeamListContract.View2 {

    /**
     * Lets the callbacks and completion handlers reach the adapter built in createAdapter; null
     * until that runs.
     */
    private FocusTeamAdapter adapter2;
    /**
     * Inflated in onCreateView and added as the adapter footer once the presenter reports no
     * further page.
     */
    private View footerView;
    /**
     * Next page to request, counted from 1.
     */
    private int page = 1;//第一页
    /**
     * Items per request; also handed to openLoadMore as the adapter's page size.
     */
    private int pageSize = 10;//每页数量

    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshLayout;

    @Override
    protected Presenter createPresenter() {
        return createPresenter12();
    }

    @Override
    protected int getLayoutId() {
        Logger.log("onGetLayoutId");
        return R.layout.fragment_focus;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter gets the list returned by the presenter's getTeams, and the completion
        // handlers below only notify the adapter without passing data, so the presenter must exist
        // before this runs.
        adapter2 = new FocusTeamAdapter(R.layout.item_focus, ((TeamListContract.Presenter) presenter).getTeams());// 构造adapter
        adapter2.setFocusListener(new FocusTeamAdapter.OnFocusClickListener() {
            @Override
            public void onFocus(String teamId) {
                // Unfollowing needs the login token, so a logged-out user only gets the
                // not-logged-in message.
                if (getAppComponent().getDataComponent().isLoggedIn()) {
                    ((TeamListContract.Presenter) presenter).unfollowTeam(getAppComponent().getDataComponent().getLoginData().token, teamId, getAppComponent().getDataComponent().getDeviceToken());
                } else {
                    reportEvent(R.string.user_not_login);
                }
            }
        });
        adapter2.openLoadMore(pageSize, true);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//设置刷新监听
            @Override
            public void onRefresh() {
                // A refresh restarts paging: page goes back to 1, the adapter data is reset, the
                // first page is requested, and load-more is turned back on in case an earlier
                // end-of-list result switched it off.
                page = 1;
                resetAdapterData();
                ((TeamListContract.Presenter) presenter).loadTeams(getAppComponent().getDataComponent().getLoginData().token, getAppComponent().getDataComponent().getDeviceToken(), page, pageSize);
                adapter2.openLoadMore(pageSize, true);
            }
        });

        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//设置加载更多
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so from a fresh list the first load-more asks
                // for page 2 with the same pageSize.
                page++;
                ((TeamListContract.Presenter) presenter).loadMoreTeams(getAppComponent().getDataComponent().getLoginData().token, getAppComponent().getDataComponent().getDeviceToken(), page, pageSize);
            }
        });

        adapter2.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {//设置item点击事件
            @Override
            public void onItemClick(View view, int position) {
                // Only teams whose gameCode is exactly "lol" or "dota2" open CorpsDetailActivity
                // with the team name and id as extras; any other code, null included, shows a
                // message instead.
                TeamQuery.DataListBean bean = (TeamQuery.DataListBean) adapter2.getItem(position);
                if (TextUtils.equals("lol", bean.gameCode) || TextUtils.equals("dota2", bean.gameCode)) {//跳转
                    Intent intent = new Intent(activity, CorpsDetailActivity.class);
                    intent.putExtra("titleName", bean.teamName);
                    intent.putExtra("teamId", bean.teamId);
                    startActivity(intent);
                } else {
                    reportEvent(R.string.str_desc_teamNofi);
                }
            }


        });
        return adapter2;


    }


    @Override
    public void onViewReady() {
    }


    @Override
    public void onUnfollowCompleted() {
        // The analytics event is sent on every unfollow completion, whatever the result; only code
        // 200 reloads the list, at the current page, so after two load-more calls it asks for page
        // 3.
        MobclickAgent.onEvent(activity, "CLEANTEAMFOCUS");
        if (((TeamListContract.Presenter) presenter).getUnfollowResult().code == 200) {
            ((TeamListContract.Presenter) presenter).loadTeams(getAppComponent().getDataComponent().getLoginData().token, getAppComponent().getDataComponent().getDeviceToken(), page, pageSize);

        }
    }


    @Override
    public void onRefreshCompleted() {
        // The refresh indicator is stopped first on every completion; the error panel is swapped
        // for the list and the adapter redrawn only while a network is available, otherwise the
        // views stay as they are.
        setRefreshing(false);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
                mRlNetconnetError.setVisibility(View.GONE);
                Logger.log("mRlNetconnetError,gone");
            }
            if (mRefreshLayout.getVisibility() == View.GONE) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                Logger.log("mRefreshLayout,visible");
            }
            adapter2.notifyDataSetChanged();
        }

    }

    protected TeamListContract.Presenter createPresenter12() {
        return addFragment(TeamListPresenter.class);
    }

    @Override
    public void onLoadMoreCompleted() {

        // With no next page the adapter is told loading is over and the footer is added; otherwise
        // load-more stays enabled for the next scroll.
        if (!((TeamListContract.Presenter) presenter).getPage().hasNext) {
            adapter2.notifyDataChangedAfterLoadMore(false);
            adapter2.addFooterView(footerView);
        } else {
            adapter2.notifyDataChangedAfterLoadMore(true);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container only for its layout params and not attached, so it can be
        // added to the adapter later.
        footerView =  inflater.inflate(R.layout.item_footer_more, container, false);
        // Fills the @BindView fields from the base class view, so they are set before
        // onViewCreated uses them.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color8));
        // Sets only the starting visibility from the current network state: the list when online,
        // the error panel when offline.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("isNetConnected");
            if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
                mRlNetconnetError.setVisibility(View.GONE);
            }

            if (mRefreshLayout.getVisibility() == View.GONE) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Logger.log("notNetConnected");
            if (mRefreshLayout.getVisibility() == View.VISIBLE) {
                Logger.log("mRefreshLayout,gone");
                mRefreshLayout.setVisibility(View.GONE);
            }

            if (mRlNetconnetError.getVisibility() == View.GONE) {
                Logger.log("mRlNetconnetError,visible");
                mRlNetconnetError.setVisibility(View.VISIBLE);
            }
        }
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {//设置重试监听
            @Override
            public void onClick(View view) {

                // Retry does nothing while offline or logged out; otherwise it shows the refresh
                // indicator and reloads the current page.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (getAppComponent().getDataComponent().isLoggedIn()) {
                        setRefreshing(true);
                        ((TeamListContract.Presenter) presenter).loadTeams(getAppComponent().getDataComponent().getLoginData().token, getAppComponent().getDataComponent().getDeviceToken(), page, pageSize);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and only when logged in, since the request
        // needs the login token; page is not reset here.
        if (getAppComponent().getDataComponent().isLoggedIn())//登录状态请求
            ((TeamListContract.Presenter) presenter).loadTeams(getAppComponent().getDataComponent().getLoginData().token, getAppComponent().getDataComponent().getDeviceToken(), page, pageSize);


    }
}
