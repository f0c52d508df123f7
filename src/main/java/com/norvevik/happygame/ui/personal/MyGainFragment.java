/*
 * Shows the user's gains as a paged list with pull-to-refresh, and passes row clicks and toolbar
 * back presses to the hosting activity. The adapter is built over the presenter's gains list, so
 * the load callbacks carry no data: they stop the spinner and notify the adapter, which rereads
 * that list. The first load asks for page 1, and each load-more asks for the page after the
 * presenter's current page index, always with 10 items. Load-more stays on only while the
 * presenter's page reports hasNext.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GainItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 我的收益: the user's gains by day, loaded page by page by {@link GainListPresenter}; a day is handed to the
 * host's {@link Listener}, which shows its detail ({@link MyGainDetailFragment}).
 */
public class MyGainFragment extends BaseRefreshRecyclerFragment<GainItem, GainContract.GainListPresenterView>
        implements GainContract.GainView {

    /**
     * Used for every page request and also passed to openLoadMore.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Set only when the host activity implements Listener and cleared on detach; every use checks
     * for null, so a host without it gets no clicks or back events.
     */
    private Listener listener;

    public static MyGainFragment newInstance() {
        MyGainFragment fragment = new MyGainFragment();
        fragment.setArguments(new Bundle());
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
    protected int getLayoutId() {
        return R.layout.fragment_my_gain;
    }

    @Override
    protected GainContract.GainListPresenterView createPresenter() {
        return addFragment(GainListPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) view.findViewById(R.id.stb_my_gain_toolbar);
        toolbar.setTitleText(R.string.personal_my_gain_title);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGainBack();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter<GainItem> createAdapter() {
        // The adapter is given the presenter's own gains list, so it shows whatever the presenter
        // puts there.
        final GainAdapter gainAdapter = new GainAdapter(R.layout.item_my_gain, presenter.getGains());
        gainAdapter.openLoadMore(PAGE_SIZE, true);
        gainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads the presenter's page on each request; for example, pageIndex 3 gives a
                // request for page 4 of 10 items.
                PageBean page = presenter.getPageBean();
                presenter.loadMorePage(page.pageIndex + 1, PAGE_SIZE);
            }
        });
        gainAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listener != null) {
                    listener.onGainItemClick(gainAdapter.getItem(position));
                }
            }
        });
        return gainAdapter;
    }

    @Override
    protected void onFirstLoadingData() {
        // Shows the spinner before the first load; onGainsLoaded or onGainsFailed turns it off.
        setRefreshing(true);
        loadData();
    }

    @Override
    protected void loadData() {
        // Always page 1, so a refresh restarts from the first page.
        presenter.loadPage(1, PAGE_SIZE);
    }

    @Override
    public void onViewReady() {
    }

    /** 收益加载完成 */
    @Override
    public void onGainsLoaded() {
        setRefreshing(false);
        // A missing page counts as the last page.
        adapter.notifyDataChangedAfterLoadMore(hasNextPage());
    }

    /** 收益加载失败 */
    @Override
    public void onGainsFailed() {
        setRefreshing(false);
        showToast(R.string.net_connect_fail);
    }

    /** 更多收益加载完成 */
    @Override
    public void onMoreGainsLoaded() {
        adapter.notifyDataChangedAfterLoadMore(hasNextPage());
    }

    /** 更多收益加载失败 */
    @Override
    public void onMoreGainsFailed() {
        // A failed load-more turns load-more off without a toast, unlike a failed first load.
        adapter.notifyDataChangedAfterLoadMore(false);
    }

    private boolean hasNextPage() {
        PageBean page = presenter.getPageBean();
        // Null before the presenter has any page, which means there is no next page.
        return page != null && page.hasNext;
    }

    /** The host shows a day's gains, or closes. */
    public interface Listener {
        void onGainItemClick(GainItem item);

        void onGainBack();
    }
}
