/*
 * ImageView that draws through drawMatrix, which is baseMatrix followed by zoomMatrix. baseMatrix
 * fits the drawable centred in the view; zoomMatrix holds the pinch scale, from 1 to 3, and the
 * drag offset. Each change to zoomMatrix goes through applyMatrix, which corrects the translation
 * so an image larger than the view leaves no gap at its edges and a smaller one stays centred. A
 * new drawable or size resets both matrices. Single taps report their position as a fraction of
 * the displayed image, and mostly vertical flings at scale 1 report a direction.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 可双指缩放的大图：图片居中完整显示，放大后可拖动；
 * 单击回调 OnPhotoTapListener（点击处相对图片的位置），未放大时上下快速滑动回调 OnViewScrollListener。
 */
public class ZoomImageView extends ImageView {

    /**
     * Reported when the fling's vertical velocity is negative.
     */
    public static final int DIRECTION_UP = 0;

    /**
     * Reported for any vertical velocity that is not negative.
     */
    public static final int DIRECTION_DOWN = 1;

    /**
     * Upper bound of zoomMatrix's scale; the lower bound of 1 is the fitted size.
     */
    private static final float MAX_SCALE = 3.0f;

    private final Matrix baseMatrix = new Matrix();  // 居中完整显示
    private final Matrix zoomMatrix = new Matrix();  // 用户缩放与拖动
    /**
     * Base and zoom combined; this is the matrix handed to setImageMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused by every getDisplayRect call and overwritten each time.
     */
    private final RectF displayRect = new RectF();
    /**
     * Scratch array used to read zoomMatrix's scale.
     */
    private final float[] matrixValues = new float[9];

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    private OnViewScrollListener scrollListener;

    public interface OnPhotoTapListener {
        /**
         * @param x 点击处在图片宽度上的比例
         * @param y 点击处在图片高度上的比例
         */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewScrollListener {
        /**
         * @param direction DIRECTION_UP 或 DIRECTION_DOWN
         */
        void onScroll(View view, int direction);
    }

    public ZoomImageView(Context context) {
        super(context);
        // The MATRIX scale type makes the ImageView draw with the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting scale to [1, MAX_SCALE] and recomputes the factor needed to
                // reach it; e.g. at scale 2.5 a factor of 1.4 would give 3.5, so the target is 3
                // and the applied factor is 1.2.
                float target = Math.max(1.0f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                // Scales around the point between the fingers, so that point stays under them
                // until applyMatrix corrects the edges.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // Maps the tap into the drawn image's rect; e.g. with left 0 and width 400, a
                    // tap at x 100 gives 0.25. Taps beside the image give values outside 0 to 1,
                    // and a missing image gives 0.
                    float x = rect.width() > 0 ? (e.getX() - rect.left) / rect.width() : 0;
                    float y = rect.height() > 0 ? (e.getY() - rect.top) / rect.height() : 0;
                    photoTapListener.onPhotoTap(ZoomImageView.this, x, y);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans only while zoomed in and not during a pinch. The distances are previous
                // minus current position, hence the negation.
                if (getScale() > 1.0f && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Reports only at scale 1 and only when vertical speed exceeds horizontal speed,
                // so horizontal swipes are ignored.
                if (getScale() <= 1.0f && scrollListener != null && Math.abs(velocityY) > Math.abs(velocityX)) {
                    scrollListener.onScroll(ZoomImageView.this, velocityY < 0 ? DIRECTION_UP : DIRECTION_DOWN);
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setScrollListener(OnViewScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable needs a new fit and drops the current zoom.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so this also resets the zoom.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 放大时由自己处理拖动，不让 ViewPager 翻页
        if (getParent() != null) {
            // While zoomed, the parent may not intercept, so drags pan the image; at scale 1 the
            // parent can take the gesture.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.0f);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so both detectors see every event of each gesture.
        return true;
    }

    private float getScale() {
        zoomMatrix.getValues(matrixValues);
        // Scaling here is always uniform and translation leaves MSCALE_X unchanged, so this value
        // is the zoom level.
        return matrixValues[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        // With no drawable, no size yet, or no intrinsic size, baseMatrix stays identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio and fits the whole image inside the view, centred.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            displayRect.setEmpty();
        } else {
            // The intrinsic bounds mapped through drawMatrix give the on-screen rect, so
            // drawMatrix must be current before this call.
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
        }
        return displayRect;
    }

    /**
     * 限制拖动范围：图片比控件大时边缘不露空，比控件小时居中
     */
    private void applyMatrix() {
        // Composed first to measure where the current zoom puts the image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = getDisplayRect();
        float dx = 0;
        float dy = 0;
        // For example, with view width 400 and an image 300 wide at left 20, dx = 50 - 20 = 30,
        // which centres it. A wider image is pulled back so its left edge is at most 0 and its
        // right edge at least the view width.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction goes into zoomMatrix so the next gesture starts from the corrected
        // position; drawMatrix is then rebuilt from it.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
