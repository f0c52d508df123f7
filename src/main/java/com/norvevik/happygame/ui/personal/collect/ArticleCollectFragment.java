/*
 * Shows the user's bookmarked articles in a swipe-to-refresh list that loads further pages as the
 * user scrolls, and lets each entry be un-bookmarked. The presenter obtained through addFragment
 * holds the item list and the paging state; this fragment asks it to refresh on every resume, on a
 * swipe or on the retry button, and to load the next page when the adapter reaches the end. The
 * View2 callbacks below then stop the spinner and update the adapter, the empty view, the
 * end-of-list footer and the network error panel.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.CollectItemAnimator;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.ExactRefreshLayout;

/**
 * @desc 新闻Fragment
 */
public class ArticleCollectFragment extends BaseRefreshRecyclerFragment implements ArticleCollectContract.View2 {
    /**
     * Added to the adapter once the presenter reports that no further pages exist.
     */
    private View footerView;
    /**
     * Given to the adapter whenever the presenter's list is empty after a load or a delete.
     */
    private View emptyView;

    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;


    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_collect;
    }

    /**
     * The Bundle is empty; the fragment takes no parameters.
     */
    public static ArticleCollectFragment newInstance() {
        Bundle args = new Bundle();
        ArticleCollectFragment fragment = new ArticleCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class, so ButterKnife can bind the fields only after
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false, so these views are not put into the container; they are handed to
        // the adapter later.
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);
        emptyView = inflater.inflate(R.layout.empty_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated so the base setup it runs already sees dividers turned
        // off.
        showDivider = false;
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color8));

        // The panel reflects connectivity only at creation; finishLoading hides it again once a
        // load succeeds.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            mRlNetconnetError.setVisibility(View.GONE);
        } else {
            mRlNetconnetError.setVisibility(View.VISIBLE);
        }
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While offline a tap does nothing, so the panel stays up until a connection
                // exists.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    setRefreshing(true);
                    ((ArticleCollectContract.Presenter) presenter).refresh();
                }

            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is reset before page one is requested, and load-more is reopened
                // with the page size because showNetworkError or a last page may have switched it
                // off.
                resetAdapterData();
                ((ArticleCollectContract.Presenter) presenter).refresh();
                adapter.openLoadMore(((ArticleCollectContract.Presenter) presenter).getPageBean().pageSize, true);
            }
        });
        CollectItemAnimator collectItemAnimator = new CollectItemAnimator();
        // Items appear without animation and removals run for 50 ms, so a deleted bookmark leaves
        // the list quickly.
        collectItemAnimator.setAddDuration(0);
        collectItemAnimator.setRemoveDuration(50);
        mRecyclerView.setItemAnimator(collectItemAnimator);
        adapter.openLoadMore(((ArticleCollectContract.Presenter) presenter).getPageBean().pageSize, true);
        // Reaching the end of the list shows the spinner and asks the presenter for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setRefreshing(true);
                ((ArticleCollectContract.Presenter) presenter).loadMore();
            }
        });
    }

    protected ArticleCollectContract.Presenter newPresenter() {
        return addFragment(ArticleCollectPresenter.class);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so bookmarks changed on other screens show up
        // on return.
        setRefreshing(true);
        ((ArticleCollectContract.Presenter) presenter).refresh();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is built from the list the presenter returns, so positions reported by the
        // presenter are positions in that list.
        ArticleCollectAdapter adapter = new ArticleCollectAdapter(R.layout.item_personal_collect,
                ((ArticleCollectContract.Presenter) presenter).getDataList());
        adapter.setListener(new ArticleCollectAdapter.OnArticleBookmarkListener() {
            @Override
            public void onBookmarkAction(int id, int position) {
                // The position is only logged; the presenter gets just the id, and the row to
                // remove comes back through showDeleteSuccess.
                Logger.log("deleteBookMark,deletePosition:" + position);
                ((ArticleCollectContract.Presenter) presenter).deleteBookmark(id);
            }
        });
        return adapter;
    }

    @Override
    public void finishLoading() {
        resetAdapterData();
        setRefreshing(false);
        // Data arrived, so any earlier network error panel is hidden.
        if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
            mRlNetconnetError.setVisibility(View.GONE);
        }
        // An empty result shows the empty view; notifyDataChangedAfterLoadMore(true) then lets
        // paging continue after the refresh.
        if (((ArticleCollectContract.Presenter) presenter).getDataList().size() <= 0) {
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
        adapter.notifyDataChangedAfterLoadMore(true);

    }

    @Override
    public void showNetworkError() {
        setRefreshing(false);
        mRlNetconnetError.setVisibility(View.VISIBLE);
        // false stops further load-more requests until a swipe reopens it.
        adapter.notifyDataChangedAfterLoadMore(false);

    }

    @Override
    public void finishLoadMore() {
        setRefreshing(false);
        // With hasNext false, paging stops and the end-of-list footer is added; otherwise
        // load-more stays on for the next page.
        if (!((ArticleCollectContract.Presenter) presenter).getPageBean().hasNext) {
            adapter.notifyDataChangedAfterLoadMore(false);
            adapter.addFooterView(footerView);

        } else {
            adapter.notifyDataChangedAfterLoadMore(true);

        }
    }

    @Override
    public void showDeleteSuccess(int position) {
        // The item leaves the presenter's list before notifyItemRemoved, so the removal is
        // announced for an entry that is already gone.
        setRefreshing(false);
        ((ArticleCollectContract.Presenter) presenter).removeItem(position);
        adapter.notifyItemRemoved(position);
        // Deleting the last bookmark brings up the empty view.
        if (((ArticleCollectContract.Presenter) presenter).getDataList().size() <= 0) {
            adapter.setEmptyView(emptyView);
        }

    }

    @Override
    public void showDeleteFailed() {
        // A failed delete only stops the spinner; the entry stays in the list.
        setRefreshing(false);
    }
}
