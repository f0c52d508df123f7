/*
 * Stand-in for BaseRecyclerViewAdapterHelper 1.9.x (com.chad.library.adapter.base), which Maven Central does not
 * serve: a RecyclerView adapter over the caller's own data list (the caller changes the list and notifies), one
 * item layout bound by convert(BaseViewHolder, T).
 * Rows in order: the header layout (the header views stacked, if any), the data items or, while the list is
 * empty, the empty view, a loading row while more can be loaded, the footer layout (the footer views, if any).
 * Item clicks report the data position (headers not counted). Load more: after openLoadMore(pageSize, true), once
 * the list holds at least pageSize items, the loading row is shown at the end; when it comes on screen the
 * RequestLoadMoreListener is asked once, until notifyDataChangedAfterLoadMore(more) (or setEnableLoadMore /
 * openLoadMore) says whether more may follow. In a GridLayoutManager the header, footer, empty and loading rows
 * take the full width.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW = Integer.MIN_VALUE;
    private static final int EMPTY_VIEW = Integer.MIN_VALUE + 1;
    private static final int LOADING_VIEW = Integer.MIN_VALUE + 2;
    private static final int FOOTER_VIEW = Integer.MIN_VALUE + 3;
    private static final int ALPHAIN = 1;
    /** The log tag subclasses use. */
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    protected Context mContext;

    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private View emptyView;
    private View loadingView;
    private int pageSize = 1;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private RequestLoadMoreListener loadMoreListener;
    private OnRecyclerViewItemClickListener recyclerViewItemClickListener;
    private OnItemClickListener itemClickListener;
    private int animationType;
    private int lastAnimatedPosition = -1;
    private RecyclerView recyclerView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    /** The item at a data position (headers not counted). */
    public T getItem(int position) {
        return data.get(position);
    }

    // ---- rows ----

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    private boolean showsLoadingRow() {
        return loadMoreEnabled && loadMoreListener != null && !data.isEmpty() && data.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        giveFullSpanInGrid();
        return getHeaderLayoutCount() + (showsEmptyView() ? 1 : data.size()) + (showsLoadingRow() ? 1 : 0)
                + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        if (showsEmptyView()) {
            if (p == 0) return EMPTY_VIEW;
            p -= 1;
        } else {
            if (p < data.size()) return getDefItemViewType(p);
            p -= data.size();
        }
        if (showsLoadingRow()) {
            if (p == 0) return LOADING_VIEW;
        }
        return FOOTER_VIEW;
    }

    /** Item view type of a data item; BaseMultiItemQuickAdapter uses the item's type. */
    int getDefItemViewType(int dataPosition) {
        return 0;
    }

    /** ViewHolder of a data item. */
    BaseViewHolder createDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    private static boolean isFixedRow(int viewType) {
        return viewType == HEADER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW || viewType == FOOTER_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        if (isFixedRow(viewType)) {
            // A fresh holder for a fixed row: its view moves into this holder's frame when bound.
            return new BaseViewHolder(new FrameLayout(parent.getContext()));
        }
        return createDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (isFixedRow(viewType)) {
            View content = viewType == HEADER_VIEW ? headerLayout
                    : viewType == FOOTER_VIEW ? footerLayout
                    : viewType == EMPTY_VIEW ? emptyView
                    : loadingView((FrameLayout) holder.itemView);
            putInto((FrameLayout) holder.itemView, content);
            if (viewType == LOADING_VIEW) requestLoadMore();
            return;
        }
        final BaseViewHolder helper = (BaseViewHolder) holder;
        int dataPosition = position - getHeaderLayoutCount();
        convert(helper, data.get(dataPosition));
        if (recyclerViewItemClickListener != null || itemClickListener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clicked = helper.getLayoutPosition() - getHeaderLayoutCount();
                    if (clicked < 0 || clicked >= data.size()) return;
                    if (recyclerViewItemClickListener != null) recyclerViewItemClickListener.onItemClick(v, clicked);
                    if (itemClickListener != null) itemClickListener.onItemClick(v, clicked);
                }
            });
        }
        // Only ALPHAIN animates in this stub; the library's other types (scale and slide-ins)
        // leave items unanimated here.
        if (animationType == ALPHAIN) {
            View view = helper.itemView;
            view.animate().cancel();
            if (dataPosition > lastAnimatedPosition) {
                lastAnimatedPosition = dataPosition;
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(300).start();
            } else {
                view.setAlpha(1f);
            }
        }
    }

    private static void putInto(FrameLayout frame, View content) {
        if (content == null) {
            frame.removeAllViews();
            return;
        }
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        int width = contentParams != null ? contentParams.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = contentParams != null ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        int frameHeight = height == ViewGroup.LayoutParams.MATCH_PARENT
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams frameParams = frame.getLayoutParams();
        if (frameParams == null) {
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, frameHeight));
        } else {
            frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            frameParams.height = frameHeight;
        }
        if (content.getParent() == frame) return;
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        frame.removeAllViews();
        frame.addView(content, new FrameLayout.LayoutParams(width, height));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        giveFullSpanInGrid();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) this.recyclerView = null;
    }

    /** Lets the fixed rows span the whole width of a grid (checked at each layout: the grid may come later). */
    private void giveFullSpanInGrid() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
        if (inner instanceof FullSpanLookup && ((FullSpanLookup) inner).adapter == this) return;
        grid.setSpanSizeLookup(new FullSpanLookup(this, grid, inner));
    }

    private static final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final BaseQuickAdapter<?> adapter;
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        FullSpanLookup(BaseQuickAdapter<?> adapter, GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.adapter = adapter;
            this.grid = grid;
            this.inner = inner instanceof FullSpanLookup ? ((FullSpanLookup) inner).inner : inner;
        }

        @Override
        public int getSpanSize(int position) {
            return isFixedRow(adapter.getItemViewType(position)) ? grid.getSpanCount() : inner.getSpanSize(position);
        }
    }

    // ---- header, footer, empty view ----

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (headerLayout == null) return;
        headerLayout.removeAllViews();
        headerLayout = null;
        notifyDataSetChanged();
    }

    /** The layout holding the header views, or null when there are none. */
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    /** 1 when there are header views (they share one row), else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (footerLayout == null) return;
        footerLayout.removeAllViews();
        footerLayout = null;
        notifyDataSetChanged();
    }

    /** The layout holding the footer views, or null when there are none. */
    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /** 1 when there are footer views (they share one row), else 0. */
    public int getFooterLayoutCount() {
        return footerLayout == null ? 0 : 1;
    }

    /** The view shown in place of the items while the list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** 1 when an empty view is set, else 0. */
    public int getEmptyViewCount() {
        return emptyView == null ? 0 : 1;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Loads more once the list holds at least pageSize items, while enabled. */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.loadMoreEnabled = enable;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    /** Ends a load: the caller has added the new items to its list; isNextLoad says whether more may follow. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        this.loadMoreEnabled = isNextLoad;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    private void requestLoadMore() {
        if (loadingMore || loadMoreListener == null) return;
        loadingMore = true;
        // Asked after the current layout pass: the listener may change the list and notify.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreEnabled && loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                } else {
                    loadingMore = false;
                }
            }
        });
    }

    private View loadingView(FrameLayout frame) {
        if (loadingView == null) {
            Context context = frame.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            FrameLayout row = new FrameLayout(context);
            row.setPadding(padding, padding, padding, padding);
            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setIndeterminate(true);
            row.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            loadingView = row;
        }
        return loadingView;
    }

    // ---- clicks, animation ----

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.recyclerViewItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        notifyDataSetChanged();
    }

    /** Animates items the first time they are shown; 1 (ALPHAIN) fades them in. */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
