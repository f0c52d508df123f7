/*
 * Lists the user's bets of one state in a pull-to-refresh list that fetches further pages on
 * scroll. The state read in onCreate goes with every presenter request. The first page uses index
 * 1, and each later page the presenter's current index plus one. The presenter holds the rows and
 * the paging state, and its View2 callbacks stop the spinner and tell the adapter whether more
 * pages exist. A tapped row's bet is handed to the host through Listener.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GameItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;

/**
 * 我的竞猜列表: one page of {@link MyGameFragment}, the user's bets of one state (argument "game_status"),
 * loaded page by page by {@link GameListPresenter}; a bet is handed to the host's {@link Listener}.
 */
public class MyGameListFragment extends BaseRefreshRecyclerFragment<GameItem, GameListContract.Presenter>
        implements GameListContract.View2 {

    /**
     * Items asked for per request; the same number is given to the adapter's load-more support.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Stays 0 when there are no arguments or the key is absent, since Bundle.getInt defaults to 0.
     */
    private int gameStatus;
    private Listener listener;

    /**
     * The bundle is set as given; the caller must put "game_status" in it.
     */
    public static MyGameListFragment newInstance(Bundle args) {
        MyGameListFragment fragment = new MyGameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameStatus = getArguments().getInt("game_status");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_refresh_list;
    }

    @Override
    protected GameListContract.Presenter createPresenter() {
        return addFragment(GameListPresenter.class);
    }

    @Override
    protected BaseQuickAdapter<GameItem> createAdapter() {
        // Declared final because the click listener below reads rows from it.
        final GameListAdapter gameAdapter = new GameListAdapter(activity, R.layout.item_my_game_list, presenter.getGames());
        gameAdapter.openLoadMore(PAGE_SIZE, true);
        gameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                PageBean page = presenter.getPage();
                // After page 1 this asks for page 2 with 10 bets of the same state.
                presenter.loadMoreGames(gameStatus, page.pageIndex + 1, PAGE_SIZE);
            }
        });
        gameAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listener != null) {
                    // Passes the bet at the tapped position; taps are ignored while no host
                    // implements Listener.
                    listener.onGameItemClick(gameAdapter.getItem(position));
                }
            }
        });
        return gameAdapter;
    }

    @Override
    protected void onFirstLoadingData() {
        // The spinner shows before the first request; onLoadCompleted or onLoadError hides it.
        setRefreshing(true);
        loadData();
    }

    @Override
    protected void loadData() {
        // Every full load restarts at page 1.
        presenter.loadGames(gameStatus, 1, PAGE_SIZE);
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onLoadCompleted() {
        setRefreshing(false);
        adapter.notifyDataChangedAfterLoadMore(hasNextPage());
    }

    @Override
    public void onLoadError() {
        setRefreshing(false);
        showToast(R.string.net_connect_fail);
    }

    @Override
    public void onLoadMoreCompleted() {
        adapter.notifyDataChangedAfterLoadMore(hasNextPage());
    }

    @Override
    public void onLoadMoreError() {
        // A failed page switches load-more off until a completed full load re-checks hasNextPage.
        adapter.notifyDataChangedAfterLoadMore(false);
    }

    private boolean hasNextPage() {
        PageBean page = presenter.getPage();
        // False while no page has been received yet.
        return page != null && page.hasNext;
    }

    /** The host opens a bet's detail. */
    public interface Listener {
        void onGameItemClick(GameItem item);
    }
}
