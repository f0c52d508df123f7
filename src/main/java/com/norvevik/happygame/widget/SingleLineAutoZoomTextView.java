/*
 * Single-line TextView that shrinks its font until the text fits its width. On every draw,
 * zoomToFit starts from the size captured on the first draw with a known width, and subtracts the
 * padding, drawable padding and compound drawable widths from the view width. It then lowers the
 * size one pixel at a time, measuring with a copy of the view's paint, and applies the result as a
 * pixel size.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.norvevik.data.log.Logger;

public class SingleLineAutoZoomTextView extends TextView {
    private float textSize;
    /**
     * Captured once, then reused on every later draw so the size can grow back for shorter text.
     */
    private float baseTextSize;
    /**
     * A copy of the view's paint is used for measuring, so trial sizes never change the real
     * paint.
     */
    private Paint paint;

    public SingleLineAutoZoomTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public SingleLineAutoZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public SingleLineAutoZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    /**
     * The view width is known here, so the text size is fitted to it on every draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = getText().toString();
        int width = getWidth();
        zoomToFit(text, width);
    }

    private void zoomToFit(String text, int width) {
        // Before the first layout the width is 0, so no fitting is tried.
        if (width>0) {
            if (baseTextSize == 0)
                baseTextSize = getTextSize();
            textSize = baseTextSize;

            Logger.log("SingleLineAutoZoomTextView", "TextSize:" + textSize);

            paint = new Paint();
            paint.set(getPaint());

            Drawable[] drawables = getCompoundDrawables();
            int pw = 0;
            for (int i = 0; i < drawables.length; i++) {
                if (drawables[i] != null)
                    pw += drawables[i].getBounds().width();
            }
            // The width left for text is the view width minus the padding, the drawable padding
            // and every compound drawable's width.
            int textWidth = width - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - pw;

            float realTextWidth = measureTextWidth(textSize, text);
            // Stops at 1px so the size never reaches zero; e.g. a base of 40px and text measuring
            // 300 against 250 available steps down until the measured width is at most 250.
            while (realTextWidth > textWidth && textSize > 1.0f) {
                textSize -= 1.0f;
                paint.setTextSize(textSize);
                realTextWidth = measureTextWidth(textSize, text);
            }

            //set the new TextSize to TextView in java code.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    private float measureTextWidth(float textSize, String text) {
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

}
