/*
 * Draws date group headers in a RecyclerView. getItemOffsets leaves a headerHeight gap above the
 * first item of each group, and onDraw paints that group's header into the gap. onDrawOver paints
 * a sticky header for the first visible child's group and pushes it up when the next group reaches
 * the top. Groups come from the callback per position, bounded by dataList. All three passes share
 * isFirstInGroup, so the gaps and the headers always agree.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.norvevik.happygame.R;

import java.util.List;

/**
 * 按日期分组的列表头：每组第一条上方画出该组的日期标题，滑动时当前组的标题停在顶部，
 * 被下一组顶上去。分组与标题由 DateHeaderCallback 按位置给出，分组 id 为 "-1" 的条目不属于任何组。
 */
public class DateHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Items with this group id get neither a gap nor a header.
     */
    private static final String NO_HEADER = "-1";

    /**
     * Only its size is read, so it must be the list the adapter shows and must be kept in step
     * with it.
     */
    private final List<?> dataList;
    private final DateHeaderCallback callback;
    private final Paint backgroundPaint;
    private final TextPaint textPaint;
    private final int headerHeight;
    private final int textLeft;
    private final float textBaseline;

    public interface DateHeaderCallback {
        /**
         * 位置所在分组的 id，不属于任何组时为 "-1"
         */
        String getHeaderId(int position);

        /**
         * 位置所在分组的标题
         */
        String getHeaderTitle(int position);
    }

    /**
     * @param dataList 列表数据，超出它的位置（如加载更多的尾部）不画标题
     */
    public DateHeaderDecoration(List<?> dataList, Context context, DateHeaderCallback callback) {
        this.dataList = dataList;
        this.callback = callback;
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        textLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.color8));

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color7));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centers the text vertically, since top is negative and bottom is positive. For example,
        // height 88, top -30 and bottom 8 give (88 - 8 + 30) / 2 = 55.
        textBaseline = (headerHeight - fontMetrics.bottom - fontMetrics.top) / 2;
    }

    private String headerId(int position) {
        // This covers NO_POSITION (-1) from getChildAdapterPosition and trailing positions past
        // the data, which both count as outside any group.
        if (position < 0 || position >= dataList.size()) {
            return NO_HEADER;
        }
        return callback.getHeaderId(position);
    }

    private boolean isFirstInGroup(int position) {
        String id = headerId(position);
        // A position starts a group when its id is real and differs from the previous position's
        // id. TextUtils.equals treats two consecutive null ids as equal.
        return !NO_HEADER.equals(id) && (position == 0 || !TextUtils.equals(id, headerId(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isFirstInGroup(parent.getChildAdapterPosition(view))) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstInGroup(position)) {
                // The header sits in the gap just above the child, so it scrolls with the child.
                drawHeader(c, left, right, child.getTop() - headerHeight, callback.getHeaderTitle(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // No sticky header is drawn while the first visible item belongs to no group.
        if (NO_HEADER.equals(headerId(position))) {
            return;
        }
        int top = parent.getPaddingTop();
        // 下一组的标题到达顶部时把当前标题顶上去
        if (first.getBottom() < top + headerHeight && isFirstInGroup(position + 1)) {
            // For example, with top padding 0 and headerHeight 88, a first child whose bottom is
            // at 40 gives top = 40 - 88 = -48.
            top = first.getBottom() - headerHeight;
        }
        // Drawing in onDrawOver puts this header over the items and over any header drawn in
        // onDraw.
        drawHeader(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, callback.getHeaderTitle(position));
    }

    private void drawHeader(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + headerHeight, backgroundPaint);
        c.drawText(title, left + textLeft, top + textBaseline, textPaint);
    }
}
