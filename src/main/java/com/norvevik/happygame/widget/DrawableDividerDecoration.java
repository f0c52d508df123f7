/*
 * Draws a Drawable divider after every item of a vertical or horizontal RecyclerView.
 * getItemOffsets reserves size() pixels below each item (to its right when horizontal), and onDraw
 * paints the drawable into that space, inset at both ends. Both passes read the same mutable
 * orientation, size and inset, so the setters take effect only in later layout and draw passes.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 用 Drawable 画的列表分割线：每个条目之后一条，两端可缩进。
 * 未设大小时取 Drawable 自身的高（横向列表为宽），至少 1px（如纯色 Drawable）。
 */
public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    /**
     * Any value other than LinearLayout.VERTICAL is treated as horizontal.
     */
    private int orientation;
    /**
     * Zero or less means the drawable's intrinsic size is used.
     */
    private int dividerSize;
    private int dividerInset;

    /**
     * @param orientation  列表方向，LinearLayout.VERTICAL / HORIZONTAL
     * @param dividerInset 分割线两端的缩进（px）
     */
    public DrawableDividerDecoration(Context context, int orientation, Drawable divider, int dividerInset) {
        this.orientation = orientation;
        this.divider = divider;
        this.dividerInset = dividerInset;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * 分割线的高（横向列表为宽），px
     */
    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    /**
     * 分割线两端的缩进，px
     */
    public void setDividerInset(int dividerInset) {
        this.dividerInset = dividerInset;
    }

    private int size() {
        if (dividerSize > 0) {
            return dividerSize;
        }
        int intrinsic = orientation == LinearLayout.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // A plain color drawable reports -1 as its intrinsic size, so the max gives a 1 px
        // divider; a shape 2 px high gives 2.
        return Math.max(1, intrinsic);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayout.VERTICAL) {
            // Every item gets the space, including the last one, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        if (orientation == LinearLayout.VERTICAL) {
            int left = parent.getPaddingLeft() + dividerInset;
            int right = parent.getWidth() - parent.getPaddingRight() - dividerInset;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding the bottom margin and the translation keeps the divider just below the
                // item while it has margins or is animating.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
        } else {
            // The horizontal case mirrors the vertical one: the divider spans the list height
            // minus padding and insets, and sits to the right of each item.
            int top = parent.getPaddingTop() + dividerInset;
            int bottom = parent.getHeight() - parent.getPaddingBottom() - dividerInset;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, top, left + size, bottom);
                divider.draw(c);
            }
        }
    }
}
