/*
 * A Glide transformation that turns each loaded bitmap into a circle or a rounded rectangle. The
 * radius field picks the shape: the one-argument constructor leaves it at 0 and gets circleCrop,
 * while the dp constructor sets it and gets roundedCrop. Both paint the source through a clamped
 * BitmapShader onto an ARGB_8888 bitmap from Glide's pool, drawing only inside the shape. getId
 * folds the radius in, so each shape is cached separately.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * description :glide 自定义圆角的形状
 */

public class ImageTransformation extends BitmapTransformation {
    /**
     * Corner radius in pixels; 0 means circular output.
     */
    private float radius = 0f;

    /**
     * With this constructor the transformation will create a circular bitmap.
     *
     * @param context A context.
     */
    public ImageTransformation(Context context) {
        super(context);
    }

    /**
     * With this constructor the transformation will create a bitmap with rounded corners
     *
     * @param context A context.
     * @param dp      corners radius (dp).
     */
    public ImageTransformation(Context context, int dp) {
        super(context);
        // Uses the system display density, e.g. density 3.0 and dp 8 give a 24px radius; a dp of 0
        // leaves the radius at 0 and so also yields a circle.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source size, or its shorter
        // side for the circle.
        return radius != 0f ? roundedCrop(pool, toTransform) : circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int size = Math.min(source.getWidth(), source.getHeight());
        // Centers a square on the shorter side: a 200x100 source gives size 100, x 50, y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // The pool returns null when it holds no bitmap of this size, in which case a new one is
        // allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    private Bitmap roundedCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        Log.e("11aa", ""+radius);
        return result;
    }

    @Override
    public String getId() {
        // Example: a 24px radius gives the class name followed by 24, and every circle ends in 0.
        return getClass().getName() + Math.round(radius);
    }



}
