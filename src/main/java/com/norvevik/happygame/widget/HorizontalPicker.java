/*
 * Horizontal picker that lays out text items at equal width and keeps the selected one centred and
 * highlighted. Item width is the view's width split into 2 * SIDE_ITEMS + 1 slots. After the
 * finger lifts, a polling Runnable waits until scrollX stops changing, snaps to the nearest item
 * and reports the selection if it changed. Tapping an item selects it directly. layoutItems sets
 * scrollPending so that the next onLayout jumps to the selected item without animation, and the
 * highlight follows the scroll position through onScrollChanged.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvevik.happygame.R;

/**
 * 横向滑动的选择器：选中项停在中间并高亮，两侧各显示 SIDE_ITEMS 项。
 * 滑动停下后对齐到最近的一项并回调 onItemSelected；点击某一项则选中它并回调 onItemClicked。
 */
public class HorizontalPicker extends HorizontalScrollView {

    /**
     * Number of items visible on each side of the centre; it also sets the container's side
     * padding to this many item widths so the first and last items can reach the centre.
     */
    private static final int SIDE_ITEMS = 1; //选中项两侧显示的条目数

    /**
     * Milliseconds between polls of scrollX after the finger lifts.
     */
    private static final int SCROLL_CHECK_DELAY = 50; //滑动停止检查间隔

    private LinearLayout itemContainer;

    /**
     * Width of each item in px; 0 until onSizeChanged runs, and the snap checker does nothing
     * while it is 0.
     */
    private int itemWidth;

    /**
     * Index of the selected child view; there are no padding items in the container.
     */
    private int selectedItem;

    /**
     * scrollX seen at the previous poll; the same value on two polls means scrolling has settled.
     */
    private int lastScrollX;

    /**
     * Set by layoutItems and setSelectedItem and cleared by onLayout, so each request causes a
     * single jump.
     */
    private boolean scrollPending; //布局完成后滑到选中项

    private Runnable scrollChecker;

    private OnItemSelectedListener itemSelectedListener;

    private OnItemClickedListener itemClickedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public interface OnItemClickedListener {
        void onItemClicked(int index);
    }

    public HorizontalPicker(Context context) {
        super(context);
        init(context);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        scrollChecker = new Runnable() {
            @Override
            public void run() {
                // There is nothing to snap to before sizing or with no items, and the checker is
                // not reposted, so polling ends here.
                if (itemWidth == 0 || itemContainer.getChildCount() == 0) {
                    return;
                }
                int scrollX = getScrollX();
                // Still moving, for example during a fling: record the position and poll again
                // later.
                if (lastScrollX != scrollX) {
                    lastScrollX = scrollX;
                    postDelayed(scrollChecker, SCROLL_CHECK_DELAY);
                    return;
                }
                // 停止滑动后对齐到最近的一项
                int index = Math.min(nearestItem(scrollX), itemContainer.getChildCount() - 1);
                // The side padding centres item i when scrollX equals i * itemWidth; e.g. with
                // itemWidth 120 and scrollX 190, nearestItem gives (190 + 60) / 120 = 2 and the
                // scroll ends at 240.
                smoothScrollTo(index * itemWidth, 0);
                // The listener fires only when the snapped index differs from the stored one, so
                // snapping back to the same item is silent.
                if (index != selectedItem) {
                    selectedItem = index;
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(index);
                    }
                }
            }
        };
    }

    /**
     * Rebuilds every item view from values, and each click handler captures its own index;
     * layoutItems then applies widths and schedules the jump to the selection.
     */
    public void setValues(CharSequence[] values) {
        itemContainer.removeAllViews();
        for (int i = 0; i < values.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(values[i]);
            item.setGravity(Gravity.CENTER);
            item.setSingleLine(true);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects and scrolls before reporting the click, so the listener sees the
                    // picker already moving to the tapped item.
                    setSelectedItem(index);
                    if (itemClickedListener != null) {
                        itemClickedListener.onItemClicked(index);
                    }
                }
            });
            itemContainer.addView(item);
        }
        // Keeps the selection inside the new list; an empty array also resets it to 0.
        if (selectedItem >= values.length) {
            selectedItem = 0;
        }
        layoutItems();
    }

    /**
     * 选中某一项并滑到中间（不回调监听）
     */
    public void setSelectedItem(int index) {
        selectedItem = index;
        highlightItem(index);
        // While a layout is pending, the new item widths may not be in place yet, so the scroll is
        // left to onLayout; otherwise it animates now.
        if (isLayoutRequested()) {
            scrollPending = true;
        } else {
            smoothScrollTo(index * itemWidth, 0);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.itemClickedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Splits the width into 3 equal slots; e.g. 360 px gives 120 px per item, and integer
        // division drops any remainder.
        itemWidth = w / (SIDE_ITEMS * 2 + 1);
        // Item relayout is posted so that it runs after this size-change callback returns.
        post(new Runnable() {
            @Override
            public void run() {
                layoutItems();
            }
        });
    }

    /**
     * 每项等宽，首尾留出两侧的空位，使每一项都能滑到中间
     */
    private void layoutItems() {
        // Padding of one item width on each side lets item 0 and the last item sit in the centre
        // slot at the two scroll extremes.
        itemContainer.setPadding(itemWidth * SIDE_ITEMS, 0, itemWidth * SIDE_ITEMS, 0);
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            itemContainer.getChildAt(i).setLayoutParams(
                    new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        highlightItem(selectedItem);
        // Widths changed, so the scroll position has to be reapplied after the next layout.
        scrollPending = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cleared before scrolling so the jump happens once; scrollTo makes the restore instant
        // rather than animated.
        if (scrollPending) {
            scrollPending = false;
            scrollTo(selectedItem * itemWidth, 0);
        }
    }

    private int nearestItem(int scrollX) {
        // Rounds scrollX to the nearest multiple of itemWidth by adding half a width before
        // dividing; e.g. with width 120, 59 gives 0 and 60 gives 1. Returning 0 before sizing
        // avoids dividing by zero.
        return itemWidth == 0 ? 0 : (scrollX + itemWidth / 2) / itemWidth;
    }

    private void highlightItem(int index) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            TextView item = (TextView) itemContainer.getChildAt(i);
            // The centre item gets color2 and fake bold; every other item gets color7 and normal
            // weight.
            item.setTextColor(getResources().getColor(i == index ? R.color.color2 : R.color.color7));
            item.getPaint().setFakeBoldText(i == index);
            item.invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The highlight tracks the item passing through the centre during a drag or fling, before
        // the snap updates selectedItem.
        highlightItem(nearestItem(l));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手指抬起时开始检查滑动位置
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Seeding with the current position means a release with no fling settles on the first
            // poll, while a fling changes scrollX and keeps the polling going.
            lastScrollX = getScrollX();
            postDelayed(scrollChecker, SCROLL_CHECK_DELAY);
        }
        // The event still goes to HorizontalScrollView, which does the dragging and flinging.
        return super.onTouchEvent(ev);
    }
}
