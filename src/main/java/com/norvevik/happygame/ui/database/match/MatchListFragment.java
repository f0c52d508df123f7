/*
 * Shows a paged, pull-to-refresh list of matches for one gameCode and opens a detail screen when a
 * row is tapped. The fragment keeps the page counter and asks its presenter, created through
 * addFragment, for pages. The adapter is built on the presenter's own list, so the presenter fills
 * the data and the fragment only notifies. Refresh and a new gameCode both restart at page 1,
 * while reaching the end of the list increments the page and appends.
 */
package com.norvevik.happygame.ui.database.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.database.MatchListBean.DataListBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.DensityUtil;

public class MatchListFragment extends BaseRefreshRecyclerFragment
        implements MatchListContract.MatchListViewApi {

    /**
     * 1-based number of the last page requested; requests send this value, so it must be back at 1
     * before a fresh load.
     */
    private int page = 1;
    private int pageSize = 10;
    private View footerView;
    private View emptyView;
    private String gameCode;
    /**
     * Static, so it keeps the firstChildId of the last tapped row across instances, and other code
     * can read it without a reference to this fragment.
     */
    public static int firstChildId;

    @Override protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs the same reset sequence as pull-to-refresh, so both paths leave the page counter, the
     * data and load-more in the same state.
     */
    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
        Logger.d("mGameCode:" + this.gameCode);
        resetAdapterData();
        page = 1;
        loadData();
        adapter.openLoadMore(pageSize, true);
    }

    public static MatchListFragment newInstance() {
        Bundle args = new Bundle();
        MatchListFragment fragment = new MatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_match;
    }

    Bundle arguments;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arguments = getArguments();
        // newInstance stores nothing in the arguments, so this stays null unless a caller put a
        // gameCode string in the bundle; Bundle.getString returns null for a missing key.
        gameCode = arguments.getString("gameCode");
        mRecyclerView.setPadding(0, 0, 0, DensityUtil.dp2px(activity, 10));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                resetAdapterData();
                page = 1;
                loadData();
                adapter.openLoadMore(pageSize, true);
            }
        });
    }

    @Override protected BaseQuickAdapter createAdapter() {
        showDivider = false;
        MatchAdapter matchAdapter = new MatchAdapter(R.layout.item_database_match,
                ((MatchListContract.MatchListPresenterApi) presenter).getMatchList());
        matchAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // 进入赛事详情界面
                DataListBean item = (DataListBean) adapter.getItem(position);
                Intent intent = new Intent(activity, MatchDetailActivity.class);
                intent.putExtra("title",item.gameName);
                intent.putExtra("logoUrl",item.logo);
                intent.putExtra("gameId",item.gameId);
                firstChildId = item.firstChildId;
                startActivity(intent);
            }
        });
        matchAdapter.openLoadMore(pageSize, true);
        matchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // The counter is raised before the request, so after the first page the first
                // scroll to the end asks for page 2.
                page++;
                ((MatchListContract.MatchListPresenterApi) presenter).loadMoreMatches(page, pageSize, gameCode);
            }
        });
        return matchAdapter;
    }



    protected MatchListContract.MatchListPresenterApi newPresenter() {
        return addFragment(MatchListPresenter.class);
    }

    @Override public void onMatchListLoaded() {
        setRefreshing(false);
        // The empty view is attached only when nothing came back and onCreateView has already
        // inflated it.
        if (((MatchListContract.MatchListPresenterApi) presenter).getMatchList().size() < 1 && emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override public void onMoreMatchesLoaded() {
        // When the last response reports no next page, load-more is ended and the footer view is
        // added below the rows.
        if (!((MatchListContract.MatchListPresenterApi) presenter).getPage().hasNext) {
            adapter.notifyDataChangedAfterLoadMore(false);
            adapter.addFooterView(footerView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(true);
        }
    }

    @Override public void onViewReady() {
    }

    protected void loadData() {
        mRefreshLayout.setRefreshing(true);
        ((MatchListContract.MatchListPresenterApi) presenter).loadMatchList(page, pageSize, gameCode);
    }

    @Override
    public @Nullable View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both views are inflated before super.onCreateView so they exist by the time the load
        // callbacks use them.
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);
        emptyView = inflater.inflate(R.layout.fragment_base_data_empty, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
