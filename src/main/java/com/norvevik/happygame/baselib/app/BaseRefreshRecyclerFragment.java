package com.norvevik.happygame.baselib.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;

/**
 * A list screen: a RecyclerView ({@link #mRecyclerView}) inside a pull-to-refresh layout
 * ({@link #mRefreshLayout}), both in the subclass's layout (ids {@code recycler_view} and
 * {@code refresh_layout}), showing the adapter from {@link #createAdapter()}.
 *
 * @param <T> the list's item type
 * @param <P> the presenter
 */
public abstract class BaseRefreshRecyclerFragment<T, P extends Presenter> extends BaseLazyFragment<P> {

    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<T> adapter;
    protected RecyclerView.LayoutManager layoutManager;
    /** Whether the list draws a divider between items; set before {@code super.onViewCreated}. */
    protected boolean showDivider = true;

    protected abstract BaseQuickAdapter<T> createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter == null) {
            adapter = createAdapter();
            layoutManager = createLayoutManager();
            mRecyclerView.setLayoutManager(layoutManager);
            if (showDivider) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            }
            mRecyclerView.setAdapter(adapter);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        onFirstLoadingData();
    }

    /** Called the first time the list is visible. */
    protected void onFirstLoadingData() {
    }

    /** Loads the list again; the pull-to-refresh gesture calls it unless the subclass listens itself. */
    protected void loadData() {
    }

    protected void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    /** Takes the footers (such as "no more") off the list before it is loaded anew. */
    protected void resetAdapterData() {
        if (adapter.getFooterLayout() != null) {
            adapter.removeAllFooterView();
        }
        adapter.notifyDataSetChanged();
    }
}
