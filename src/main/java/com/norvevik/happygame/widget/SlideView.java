/*
 * Generic vertical picker. setItems wraps the list with offset null rows above and below and turns
 * each row into a centred TextView. The first row measured fixes itemHeight and resizes the view
 * to show 2 * offset + 1 rows. Scrolling re-highlights the centre row; after the finger lifts, a
 * polling Runnable waits for scrollY to stop, snaps to the nearest row and reports it. Indices
 * passed to the listener and to getItem count the padding rows, while setSeletion takes a position
 * in the caller's list. Flings run at a third of their speed.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvevik.happygame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动的选择器：选中的条目停在中间并高亮，上下各空出 offset 个条目。
 * 条目显示 getItemText 的文字；回调中的索引包含顶部空出的 offset 个位置。
 */
public class SlideView<T> extends ScrollView {

    /**
     * Number of padding rows on each side by default; selectedIndex starts here, at the first real
     * item.
     */
    private static final int DEFAULT_OFFSET = 1;

    private static final int SELECTED_TEXT_SIZE = 22; //选中文字大小

    private static final int NORMAL_TEXT_SIZE = 17;  //默认文字大小

    private static final int SCROLL_CHECK_DELAY = 50; //滑动停止检查间隔

    private LinearLayout itemContainer;

    /**
     * The caller's items plus offset nulls at each end, in view order, so index i matches child i.
     */
    private final List<T> items = new ArrayList<>();

    /**
     * Read by setItems and createItemView, so it must be set before setItems.
     */
    private int offset = DEFAULT_OFFSET;

    /**
     * Row height in px taken from the first created row; while it is 0, highlighting and snapping
     * do nothing.
     */
    private int itemHeight = 0;

    /**
     * Selected row index, counting the padding rows.
     */
    private int selectedIndex = DEFAULT_OFFSET;

    /**
     * scrollY at the previous poll; an unchanged value means scrolling has stopped.
     */
    private int lastScrollY;

    private Runnable scrollChecker;

    private OnSlideViewListener listener;

    public static class OnSlideViewListener {
        public void onItemSelected(int index, String text) {
        }
    }

    public SlideView(Context context) {
        super(context);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemContainer);

        scrollChecker = new Runnable() {
            @Override
            public void run() {
                // Before any row has been measured there is no grid to snap to, so polling ends.
                if (itemHeight == 0) {
                    return;
                }
                int scrollY = getScrollY();
                if (lastScrollY != scrollY) {
                    lastScrollY = scrollY;
                    postDelayed(scrollChecker, SCROLL_CHECK_DELAY);
                    return;
                }
                // 停止滑动后对齐到最近的条目
                int remainder = scrollY % itemHeight;
                int quotient = scrollY / itemHeight;
                // Rounds to the nearest row. For example, itemHeight 100 and scrollY 260 give
                // quotient 2 and remainder 60 > 50, so the view snaps to 300. A remainder of
                // exactly half a row rounds down.
                if (remainder > itemHeight / 2) {
                    quotient++;
                }
                smoothScrollTo(0, quotient * itemHeight);
                // With quotient rows scrolled past, the centre row sits offset rows further down,
                // so the index includes the padding.
                selectedIndex = quotient + offset;
                // Reports on every snap, even when the row is unchanged.
                notifySelection();
            }
        };
    }

    /**
     * Takes effect at the next setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        // 上下各添加 offset 个空条目
        for (int i = 0; i < offset; i++) {
            // Inserting at 0 and appending on each pass puts offset nulls at each end; e.g. offset
            // 1 turns [A, B] into [null, A, B, null].
            items.add(0, null);
            items.add(null);
        }
        itemContainer.removeAllViews();
        for (T item : items) {
            itemContainer.addView(createItemView(item));
        }
        // Highlights the row at the current scroll position; on the first call itemHeight has just
        // been set by createItemView.
        highlightItem(getScrollY());
    }

    /**
     * 设置选中的条目（不含空出的位置）
     */
    public void setSeletion(int position) {
        // Final copy so the posted Runnable can read it.
        final int p = position;
        // The selection is stored at once with the padding added, and no listener is called. The
        // scroll is posted and uses itemHeight at run time; e.g. position 2 with offset 1 gives
        // selectedIndex 3 and scrollY 2 * itemHeight.
        selectedIndex = offset + p;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
    }

    public void setOnSlideViewListener(OnSlideViewListener listener) {
        this.listener = listener;
    }

    /**
     * 条目显示的文字；空出的位置为 null
     */
    protected String getItemText(T item) {
        // Subclasses override this method; padding rows get empty text by default.
        return item == null ? "" : String.valueOf(item);
    }

    protected T getItem(int index) {
        // The index counts padding rows, and those rows return null.
        return items.get(index);
    }

    private TextView createItemView(T item) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_TEXT_SIZE);
        view.setText(getItemText(item));
        view.setGravity(Gravity.CENTER);
        // 13dp converted to px for the top and bottom padding, so the row height comes from the
        // text plus this padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        // Only the first row created is measured, and all rows are assumed to share its height.
        if (itemHeight == 0) {
            itemHeight = measureItemHeight(view);
            // 控件高度为可见条目数的高度
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                // Sets this view's height to 2 * offset + 1 rows; e.g. 3 rows of 100 px give 300
                // px. This is skipped if no layout params exist yet.
                lp.height = itemHeight * (offset * 2 + 1);
                setLayoutParams(lp);
            }
        }
        return view;
    }

    private int measureItemHeight(View item) {
        // Unspecified specs let the row take its natural size.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        item.measure(widthMeasureSpec, heightMeasureSpec);
        return item.getMeasuredHeight();
    }

    /**
     * 根据滑动距离高亮中间位置的条目
     */
    private void highlightItem(int scrollY) {
        if (itemHeight == 0) {
            return;
        }
        // Uses the same rounding as the snap; e.g. scrollY 260 with height 100 and offset 1
        // highlights row 4.
        int index = scrollY / itemHeight + offset;
        if (scrollY % itemHeight > itemHeight / 2) {
            index++;
        }
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            TextView itemView = (TextView) itemContainer.getChildAt(i);
            boolean selected = index == i;
            itemView.getPaint().setFakeBoldText(selected);
            // The centre row grows to 22sp bold in color2, and all other rows go back to 17sp in
            // color7.
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? SELECTED_TEXT_SIZE : NORMAL_TEXT_SIZE);
            itemView.setTextColor(getResources().getColor(selected ? R.color.color2 : R.color.color7));
        }
    }

    private void notifySelection() {
        if (listener != null) {
            // The text comes from getItemText on the stored item, so padding rows report empty
            // text by default.
            listener.onItemSelected(selectedIndex, getItemText(items.get(selectedIndex)));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new scrollY.
        highlightItem(t);
    }

    @Override
    public void fling(int velocityY) {
        // 减缓惯性滑动速度
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手指抬起时开始检查滑动位置
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Seeded with the current position, so a release without movement snaps on the first
            // poll.
            lastScrollY = getScrollY();
            postDelayed(scrollChecker, SCROLL_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }
}
