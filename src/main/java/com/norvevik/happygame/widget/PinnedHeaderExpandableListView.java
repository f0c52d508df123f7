/*
 * A list of expandable groups that draws a header view pinned over its top, and reports pull-up
 * drags made at the bottom of the list. The adapter passed to setAdapter must also implement
 * HeaderAdapter. For the first visible group and child, that adapter chooses whether the header is
 * gone, shown or pushed up, and it fills the header. Both onScroll and onLayout turn the first
 * visible flat position into a group/child pair and call updateHeader, which sets headerVisible
 * and the header's vertical offset. dispatchDraw then paints the header over the rows.
 * onTouchEvent consumes taps inside the header's rectangle, and it calls the
 * PullUpListViewCallBack on an upward drag once onScroll has flagged the bottom.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * The view registers itself as its own scroll and group-click listener, so another listener set
 * from outside replaces it and stops header updates and group toggling.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener,
        ExpandableListView.OnGroupClickListener {
    // 数据适配器，需要继承HeaderAdapter
    private HeaderAdapter pinnedAdapter;
    // 第一个可见的Item title
    private View headerView;
    // headerView是否可见
    private boolean headerVisible;
    /**
     * Alpha for a fully shown header; the pushed-up case scales its alpha down from this value.
     */
    private final static int MAX_ALPHA = 0xff;
    /**
     * Measured in onMeasure; together with headerHeight it gives the top-left rectangle used for
     * header hit tests and for the header's layout.
     */
    private int headerWidth;
    private int headerHeight;
    private float downX = 0;
    private float downY = 0;
    private View footerView = null;
    /**
     * Written only by onScroll, and only while a footer exists; ACTION_UP reads it to decide
     * whether a pull-up fires.
     */
    private boolean atBottom = false;
    private Context context;
    private PullUpListViewCallBack pullUpCallBack;
    /**
     * Y of the last down event; on ACTION_UP it is compared with upY to detect an upward drag.
     */
    int pressY;
    int upY;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        initListeners();
        this.context = context;
        initScrollListener();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
        this.context = context;
        initScrollListener();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initListeners();
    }

    @Override
    public void setChildDivider(Drawable childDivider) {
        super.setChildDivider(childDivider);
    }

    private void initScrollListener() {
        setOnScrollListener(this);
    }

    /**
     * onScroll later shows or hides the footer. A null view only clears the field, which also
     * stops atBottom from being updated.
     */
    public void addLoadMoreView(View footView) {
        this.footerView = footView;
        if (this.footerView != null) {
            addFooterView(this.footerView);
        }
    }

    public interface HeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * 获取Header的状态
         *
         * @param groupPosition group position
         * @param childPosition child position
         * @return PINNED_HEADER_GONE,PINNED_HEADER_VISIBLE,PINNED_HEADER_PUSHED_UP(head
         *         通过Y方向上的偏移来实现推上去的效果)
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * 配置Header，传入group和child的位置
         *
         * @param header        header view
         * @param groupPosition group position
         * @param childPosition child position
         * @param alpha         header的透明度——RGBA中的alpha值
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        /**
         * onGroupClick expands the group on 0 and collapses it on 1; any other value leaves the
         * group unchanged.
         */
        int getGroupClickStatus(int groupPosition);
    }

    /**
     * Sets the header view that will be pinned to the top.
     */
    public void setHeaderView(View view) {
        headerView = view;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (view != null) {
            // A list child needs AbsListView layout params: full width, and height taken from its
            // content.
            view.setLayoutParams(params);
        }
        if (headerView != null) {
            // Turns the fading edge off whenever a header is set; requestLayout then makes
            // onMeasure measure the header.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    private void initListeners() {
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are intercepted only while updateHeader has marked the header visible; otherwise
        // the list handles them normally.
        if (headerVisible) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressY = (int) ev.getY();
                    downX = ev.getX();
                    downY = ev.getY();
                    // A down event on the pinned header view is consumed here.
                    if (downX <= headerWidth && downY <= headerHeight) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    upY = (int) ev.getY();
                    // A drag counts as upward when the up Y is smaller than the down Y. For
                    // example, a press at 500 and a release at 300 give -200, which calls onPullUp
                    // when atBottom is set.
                    if (upY - pressY < 0 && upY != 0 && atBottom) {
                        pullUpCallBack.onPullUp();
                    }
                    float upX = ev.getX();
                    // This float local shadows the upY field for the rest of the case.
                    float upY = ev.getY();
                    float offsetX = Math.abs(upX - downX);
                    float offsetY = Math.abs(upY - downY);
                    // A click-like up event on the pinned header view is consumed here.
                    if (upX <= headerWidth && upY <= headerHeight && offsetX <= headerWidth && offsetY <= headerHeight) {
                        if (headerView != null) {
                            return true;
                        }
                        return true;
                    }
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for an adapter that does not implement HeaderAdapter.
        this.pinnedAdapter = (HeaderAdapter) adapter;
    }

    /**
     * 点击Group Item的时候展开或者收缩
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (pinnedAdapter.getGroupClickStatus(groupPosition) == 0) {
            parent.expandGroup(groupPosition);
        } else if (pinnedAdapter.getGroupClickStatus(groupPosition) == 1) {
            parent.collapseGroup(groupPosition);
        }

        // Returning true suppresses the default expand/collapse, so getGroupClickStatus alone
        // decides what happens.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height of Integer.MAX_VALUE >> 2 fits in MeasureSpec's 30 size bits and lets
        // the list measure to the full height of its rows.
        final int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
        if (headerView != null) {
            // The header is measured with the caller's original specs, not the enlarged height
            // spec.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        long pos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = getPackedPositionGroup(pos);
        int childPosistion = getPackedPositionChild(pos);
        /**
         * 设置Header偏移量和进行重新绘制
         */
        if (pinnedAdapter != null) {
            // group of -1 means nothing is at the top.
            int state = (groupPosition == -1) ? HeaderAdapter.PINNED_HEADER_VISIBLE : pinnedAdapter
                    .getHeaderState(groupPosition, childPosistion);
            // The header is re-laid out at the top only when the state changes. lastState starts
            // at -1, so the first layout always places it.
            if (headerView != null && state != lastState) {
                lastState = state;
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
            updateHeader(groupPosition, childPosistion);
        }

    }

    private int lastState = -1;

    /**
     * Refreshes the HeaderView
     */
    public void updateHeader(int firstVisibleGroupPos, int firstVisibleChildPos) {
        // Without a header, an adapter or any groups, headerVisible keeps its previous value.
        if (headerView == null || pinnedAdapter == null
                || ((ExpandableListAdapter) pinnedAdapter).getGroupCount() == 0) {
            return;
        }
        int state = pinnedAdapter.getHeaderState(firstVisibleGroupPos, firstVisibleChildPos);
        switch (state) {
            case HeaderAdapter.PINNED_HEADER_GONE: {
                headerVisible = false;
                break;
            }

            case HeaderAdapter.PINNED_HEADER_VISIBLE: {
                pinnedAdapter.configureHeader(headerView, firstVisibleGroupPos,
                        firstVisibleChildPos, MAX_ALPHA);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            }

            case HeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                // Example: a header height of 60 with the first row's bottom at 40 gives y = -20
                // and alpha = 255*40/60 = 170, so the header is laid out from -20 to 40 and fades
                // as it is pushed away.
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                // This local reads the header's laid-out height and shadows the field; the layout
                // call below uses the measured field instead.
                int headerHeight = headerView.getHeight();
                int y;
                int alpha;
                if (bottom < headerHeight) {
                    y = (bottom - headerHeight);
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                pinnedAdapter
                        .configureHeader(headerView, firstVisibleGroupPos, firstVisibleChildPos, alpha);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, this.headerHeight + y);
                }
                headerVisible = true;
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows, so it covers the top of the list.
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long pos = getExpandableListPosition(firstVisibleItem);
        int groupPosition = getPackedPositionGroup(pos);
        int childPosistion = getPackedPositionChild(pos);
        updateHeader(groupPosition, childPosistion);
        // Hide the footer when all items fit on screen, and remember whether the list is at the bottom.
        if (footerView != null) {
            // When every item, footer included, fits on screen, the load-more footer is hidden.
            if (visibleItemCount == totalItemCount) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
            // Example: a first visible item of 10 with 5 visible and 15 in total reaches the end,
            // so atBottom becomes true.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                atBottom = true;
            } else {
                atBottom = false;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * To complete pull up listView.
     */
    public interface PullUpListViewCallBack {
        void onPullUp();
    }

    /**
     * The callback is invoked from onTouchEvent on an upward release while atBottom is set.
     */
    public void setPullUpListViewCallBack(PullUpListViewCallBack pullUpCallBack) {
        this.pullUpCallBack = pullUpCallBack;
    }



}
