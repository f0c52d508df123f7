/*
 * Lists one day's gain entries in a pull-to-refresh list that fetches further pages as the user
 * scrolls. The day string read in onCreate goes with every presenter request. The first page is
 * asked for with index 1, and each later page with the presenter's current page index plus one.
 * The presenter holds both the rows the adapter shows and the paging state. It answers through the
 * View2 callbacks, which stop the spinner and tell the adapter whether another page exists. The
 * back arrow is passed on to the host activity through Listener.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GainDetailItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 收益详情: the user's gains of one day (argument "gain_item", the day as the server writes it), loaded
 * page by page by {@link GainDetailPresenter}.
 */
public class MyGainDetailFragment extends BaseRefreshRecyclerFragment<GainDetailItem, GainDetailContract.Presenter>
        implements GainDetailContract.View2 {

    /**
     * Items asked for per request; the same number is given to the adapter's load-more support.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Stays null when the fragment has no arguments, and is then sent as null with each request.
     */
    private String gainDate;
    /**
     * The host only when it implements Listener; null otherwise and after detach, so the back
     * arrow then does nothing.
     */
    private Listener listener;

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
            gainDate = getArguments().getString("gain_item");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_gain;
    }

    @Override
    protected GainDetailContract.Presenter createPresenter() {
        return addFragment(GainDetailPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) view.findViewById(R.id.stb_my_gain_toolbar);
        toolbar.setTitleText(R.string.personal_my_gain_detail_title);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailBack();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter<GainDetailItem> createAdapter() {
        // Rows come from presenter.getDetails(); the load callbacks below pass no data and only
        // notify the adapter.
        GainDetailAdapter detailAdapter = new GainDetailAdapter(activity, R.layout.item_my_gain_detail, presenter.getDetails());
        detailAdapter.openLoadMore(PAGE_SIZE, true);
        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page follows the presenter's last page: after page 1 it asks for page 2
                // with 10 items.
                PageBean page = presenter.getPage();
                presenter.loadMoreDetails(gainDate, page.pageIndex + 1, PAGE_SIZE);
            }
        });
        return detailAdapter;
    }

    @Override
    protected void onFirstLoadingData() {
        // The spinner is shown before the first request; onLoadCompleted or onLoadError hides it.
        setRefreshing(true);
        loadData();
    }

    @Override
    protected void loadData() {
        // Every full load restarts at page 1 with PAGE_SIZE items.
        presenter.loadDetails(gainDate, 1, PAGE_SIZE);
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onLoadCompleted() {
        setRefreshing(false);
        // Load-more stays on only while the last page reports hasNext.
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
        // A failed page switches load-more off; only a later completed full load can turn it back
        // on through hasNextPage.
        adapter.notifyDataChangedAfterLoadMore(false);
    }

    private boolean hasNextPage() {
        PageBean page = presenter.getPage();
        // False while the presenter has no page yet, for example before the first reply.
        return page != null && page.hasNext;
    }

    /** The host goes back to the gains list. */
    public interface Listener {
        void onDetailBack();
    }
}
