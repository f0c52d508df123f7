/*
 * A vertical wheel picker of game names. setItems pads the list with blank rows above and below
 * and builds one TextView per entry. The first row's measured height sizes the view to show
 * offset*2+1 rows. While scrolling, onScrollChanged enlarges the row nearest the middle. After the
 * finger lifts, a runnable polls scrollY every 50 ms until it stops changing, then snaps to a row
 * boundary and reports the padded index and gameCode. itemHeight, offset and items are shared by
 * all of this arithmetic.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvevik.data.bean.guess.GuessCenterDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.GameNames;

import java.util.ArrayList;
import java.util.List;

public class GuessCenterSlideView extends ScrollView {


    public static final String TAG = GuessCenterSlideView.class.getSimpleName();

    /**
     * 向上滑动
     */
    private static final int DIRECTION_UP = 0;

    /**
     * 向下滑动
     */
    private static final int DIRECTION_DOWN = 1;

    private Context context;

    /**
     * 存放条目对象的容器对象
     */
    private LinearLayout itemContainer;


    /**
     * Default number of blank padding rows above and below the real entries.
     */
    private static final int DEFAULT_PAD = 1;

    /**
     * 滑动的方向
     */
    private int scrollDirection = -1;

    private static final int SELECTED_TEXT_SIZE = 22; //选中文字大小

    private static final int NORMAL_TEXT_SIZE = 17;  //默认文字大小

    /**
     * Stays 0 until the first row is measured. The divisions in highlightItem assume it is
     * nonzero, while the scroll checker simply returns while it is 0.
     */
    private int itemHeight = 0;

    /**
     * 控件自身的宽度
     */
    private int viewWidth;

    /**
     * 选择条目的，上下需要空出来条目的个数
     */
    private int offset = DEFAULT_PAD;

    /**
     * 选择条目的位置索引
     */
    private int selectedIndex = 1;

    /**
     * 选择条目上下条目总数的大小
     */
    private int totalCount;

    /**
     * 存放条目数据的容器对象
     */
    private List<GuessCenterDataBean.GameMatchListBean> items;

    /**
     * ScrollView监听的时间间隔
     */
    private int scrollCheckDelay = 50;

    /**
     * 上一次滚动的距离
     */
    private int lastScrollY;

    private Runnable scrollChecker;

    private OnSlideViewListener listener;

    /**
     * A class with an empty method rather than an interface, so a caller overrides only the
     * callback it needs.
     */
    public static class OnSlideViewListener { // 自定义事件监听
        public void onSelected(int item, String gameCode) {//条目选择变化之后会回调这个方法，子项的索引值和子项的gameCode
        }
    }

    /**
     * With offset 1 and [A, B], items becomes [blank, A, B, blank]. Each loop adds one new bean at
     * both ends, and the blank beans have no gameCode set.
     */
    public void setItems(List<GuessCenterDataBean.GameMatchListBean> list) {
        if (items == null) {
            items = new ArrayList<GuessCenterDataBean.GameMatchListBean>();
        }
        items.clear();
        items.addAll(list);

        // 上下各添加 offset 个空数据
        for (int i = 0; i < offset; i++) {
            GuessCenterDataBean.GameMatchListBean bean = new GuessCenterDataBean.GameMatchListBean();
            // 添加头部
            items.add(0, bean);
            // 添加底部
            items.add(bean);

        }
        addItemViews();
    }


    /**
     * Takes effect in the index arithmetic at once but in the padding only at the next setItems,
     * so it should be called before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public GuessCenterSlideView(Context context) {
        super(context);
        init(context);
    }

    public GuessCenterSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuessCenterSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.context = context;

        // 设置 ScrollView 不显示右边的滑动滚动条
        this.setVerticalScrollBarEnabled(false);

        // LinearLayout 线性布局管理器 是用来存放子View 的容器
        itemContainer = new LinearLayout(context);
        // 设置容器中子类 垂直显示
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        // 将容器添加到父布局中
        this.addView(itemContainer);

        // Keeps re-posting itself every scrollCheckDelay ms while scrollY changes. Once two
        // readings match, it treats the scroll as stopped and snaps.
        scrollChecker = new Runnable() {

            @Override
            public void run() {

                // 获取当前 scrollView 的Y 轴向上滑动的距离
                int scrollY = getScrollY();

                /**
                 * 如果上一次距离 和 这次滑动的距离一样 说明 停止滑动了
                 */
                if (itemHeight == 0) {
                    return;
                }
                // Example with itemHeight 100 and offset 1: stopping at 250 gives remainder 50,
                // which is not over 50, so it snaps to 200 and selects index 3. Stopping at 260
                // snaps to 300 and selects index 4.
                if (lastScrollY - scrollY == 0) {
                    // 滚动距离的余数
                    int remainder = lastScrollY % itemHeight;
                    // 商
                    final int quotient = lastScrollY / itemHeight;

                    if (remainder == 0) {
                        selectedIndex = quotient + offset;
                        notifySelection();
                    } else {
                        if (remainder > itemHeight / 2) {
                            final int tempR = remainder;

                            // The listener is notified as soon as smoothScrollTo starts, not when
                            // the animation ends. The row highlight follows through
                            // onScrollChanged as the view moves.
                            post(new Runnable() {
                                @Override
                                public void run() {

                                    // 已查询上一次滑动离顶部的距离 - 一个显示的余数 得到页面当前顶点 + 一个显示的 item 高度的距离
                                    smoothScrollTo(0, lastScrollY - tempR + itemHeight);
                                    selectedIndex = quotient + offset + 1;
                                    notifySelection();
                                }
                            });

                        } else {

                            final int tempR = remainder;
                            post(new Runnable() {
                                @Override
                                public void run() {

                                    // 已查询上一次滑动离顶部的距离 - 一个显示的余数 得到页面当前顶点
                                    smoothScrollTo(0, lastScrollY - tempR);

                                    selectedIndex = quotient + offset;

                                    notifySelection();

                                }
                            });
                        }
                    }
                } else {
                    // Still moving: it records the new position and checks again after the delay.
                    lastScrollY = getScrollY();
                    postDelayed(scrollChecker, scrollCheckDelay);
                }
            }
        };
    }

    /**
     * 监听滑动 开始检查滑动位置
     */
    public void startScrollCheck() {
        // Each call posts another checker, so repeated finger lifts can leave more than one
        // polling chain running.
        lastScrollY = getScrollY();
        postDelayed(scrollChecker, scrollCheckDelay);
    }

    /***
     * 创建滑动item 显示的条目
     */
    private void addItemViews() {
        // Must be set before any row is created, because createItemView uses it to size the
        // container and the view.
        totalCount = offset * 2 + 1; // 屏幕上能显示的item 个数
        itemContainer.removeAllViews();
        for (GuessCenterDataBean.GameMatchListBean s : items) {
            itemContainer.addView(createItemView(s));
        }
        // 高亮显示第一个条目
        highlightItem(0);
    }

    /**
     * Each row gets 13 dp of padding top and bottom. Only the first row created is measured, and
     * its height is used for every row and for all scroll arithmetic.
     */
    private TextView createItemView(GuessCenterDataBean.GameMatchListBean bean) {
        TextView item = new TextView(context);
        item.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setSingleLine(true);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_TEXT_SIZE); //默认字体大小
        //子布局文本
        item.setText(GameNames.getGameName(context, bean.gameCode));
        item.setGravity(Gravity.CENTER);
        int padding = dpToPx(13);
        item.setPadding(0, padding, 0, padding);
        if (itemHeight == 0) {
            // 测量item 高度
            itemHeight = measureItemHeight(item);
            // 设置 itemContainer 高度
            itemContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * totalCount));

            // Requires this view's parent to give it LinearLayout.LayoutParams. The replacement
            // keeps only the width and sets the height to itemHeight * totalCount.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            // 设置ScrollView 的高度
            this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * totalCount));
        }
        return item;
    }

    // 滑动监听回调
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 根据当前滑动的距离 得到是第几个高亮item
        highlightItem(t);

        if (t > oldt) {
            scrollDirection = DIRECTION_DOWN;
        } else {
            scrollDirection = DIRECTION_UP;
        }

    }

    /****
     * 根据滑动距离高亮对应位置的item
     * @param scrollY
     */
    private void highlightItem(int scrollY) {

        // The row index rounds to the nearest row: with itemHeight 100 and offset 1, a scrollY of
        // 140 highlights row 2 and 160 highlights row 3. A child index equals the index in items.
        int index = scrollY / itemHeight + offset;

        // 屏幕能显示的item个数的余数
        int remainder = scrollY % itemHeight;
        // 得商
        int quotient = scrollY / itemHeight;

        if (remainder == 0) {
            index = offset + quotient;  //0 + 停留 +1 的位置
        } else {
            if (remainder > itemHeight / 2) {
                index = offset + quotient + 1;
            }
        }

        int childSize = itemContainer.getChildCount();

        for (int i = 0; i < childSize; i++) {

            TextView itemView = (TextView) itemContainer.getChildAt(i);

            TextPaint tp = itemView.getPaint();
            if (itemView == null) {
                return;
            }
            // The selected row is drawn fake-bold at 22 sp in color2, and every other row at 17 sp
            // in color7.
            if (index == i) { // 当前控件位置为选中项
                tp.setFakeBoldText(true);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SELECTED_TEXT_SIZE); //选中字体大小
                itemView.setTextColor(getResources().getColor(R.color.color2));
            } else {
                tp.setFakeBoldText(false);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_TEXT_SIZE); //默认字体大小
                itemView.setTextColor(getResources().getColor(R.color.color7));
            }
        }

    }

    @Override
    public void setBackground(Drawable background) {

        super.setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 控件显示宽度
        viewWidth = w;
        // Clears any background on every size change.
        setBackground(null);
    }

    /**
     * 更新当前条目位置索引值
     */
    private void notifySelection() {

        // 获取子项索引的值进行变化
        if (listener != null) {
            // selectedIndex counts the padding rows, so the first real entry is reported as
            // offset, not 0.
            listener.onSelected(selectedIndex, items.get(selectedIndex).gameCode);
        }
    }

    /**
     * 设置条目默认选择位置
     *
     * @param position
     */
    public void setSeletion(int position) {

        // position counts real entries from 0. The scroll is posted so it runs after work already
        // queued for this view. The listener is not notified here.
        final int p = position;
        selectedIndex = offset + p;
        this.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });

    }

    /***
     * 根据惯性滑动
     *
     * @param velocityY
     */
    @Override
    public void fling(int velocityY) {
        // 减缓其惯性滑动速度
        super.fling(velocityY / 3);
    }

    /***
     * 监听onTouchEvent
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手指抬起时开始检查滑动位置
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Only ACTION_UP starts the snap check. A cancelled gesture does not.
            startScrollCheck();
        }
        return super.onTouchEvent(ev);
    }

    // 触发滑动监听事件的方法
    public void setOnSlideViewListener(OnSlideViewListener listener) {
        this.listener = listener;
    }

    // 负责转换dp 和px 数据
    private int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 13 dp at density 2.75 gives 35.75 + 0.5, which
        // is 36.
        return (int) (dpValue * scale + 0.5f);
    }

    // 测量文本控件的大小
    private int measureItemHeight(View item) {

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Width is unconstrained and height gets a very large at-most bound, so the result is the
        // natural single-line height plus padding.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST);
        item.measure(widthMeasureSpec, heightMeasureSpec);
        return item.getMeasuredHeight();
    }


}
