/*
 * Image view that draws its picture clipped to a circle, a rounded rectangle or a plain rectangle,
 * with an optional stroked border. Each image setter turns its input into a bitmap and calls
 * updateShader, which builds a clamped BitmapShader whose matrix scales the bitmap to cover the
 * inner rect and centers it. Size changes and border width changes rerun updateShader, and a call
 * made before the constructor finishes is deferred through needsSetup. onDraw then paints the
 * shaded shape and the border according to shapeType.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norvevik.happygame.R;

public class CircleImageView extends ImageView
{
  private static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
  private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
  private final RectF imageRect = new RectF();
  private final RectF borderRect = new RectF();
  private final Matrix shaderMatrix = new Matrix();
  private final Paint imagePaint = new Paint();
  private final Paint borderPaint = new Paint();
  private int borderColor = 0;
  private int borderWidth = 0;
  /**
   * Corner radius in pixels, used only by shape 1; it is 12 when the attribute is absent.
   */
  private int cornerRadius = 12;
  /**
   * A value of 0 draws a circle, 1 a rounded rect and 2 a plain rect; any other value draws
   * nothing.
   */
  private int shapeType = 0;
  private int bitmapHeight;
  private int bitmapWidth;
  private Bitmap bitmap;
  private float imageRadius;
  private BitmapShader shader;
  private float borderRadius;
  /**
   * isReady turns true at the end of the constructor; needsSetup records an updateShader call made
   * earlier, for example from an image set while the superclass constructor runs, so that the call
   * is replayed then.
   */
  private boolean isReady;
  private boolean needsSetup;

  public CircleImageView(Context context)
  {
    this(context, null);
  }

  public CircleImageView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // Sets the scale type through super, because the override below only validates the value and
    // never stores it.
    super.setScaleType(DEFAULT_SCALE_TYPE);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
    // Attributes are read by styleable index: 0 is the border width, 1 the border color, 3 the
    // corner radius and 2 the shape type. Missing attributes give 0, 0, 12 and 0.
    this.borderWidth = typedArray.getDimensionPixelSize(0, 0);
    this.borderColor = typedArray.getColor(1, 0);
    this.cornerRadius = typedArray.getDimensionPixelSize(3, 12);
    this.shapeType = typedArray.getInt(2, 0);
    typedArray.recycle();
    this.isReady = true;
    if (this.needsSetup)
    {
      updateShader();
      this.needsSetup = false;
    }
  }

  /**
   * Returns a BitmapDrawable's own bitmap and otherwise renders the drawable into a new ARGB_8888
   * bitmap. A null drawable or an OutOfMemoryError gives null.
   */
  private static Bitmap drawableToBitmap(Drawable drawable)
  {
    Bitmap result = null;
    if (drawable != null)
    {
      if ((drawable instanceof BitmapDrawable))
      {
        result = ((BitmapDrawable)drawable).getBitmap();
      }
      else
      {
        try
        {
          Bitmap drawnBitmap;
          if ((drawable instanceof ColorDrawable))
          {
            // A ColorDrawable has no intrinsic size, so a 1x1 bitmap holding its color is used,
            // and the shader matrix scales it over the whole shape.
            drawnBitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
          }
          else
          {
            drawnBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
          }
          Canvas canvas = new Canvas(drawnBitmap);
          // Bounds cover the whole bitmap, so draw fills every pixel.
          drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
          drawable.draw(canvas);
          result = drawnBitmap;
        } catch (OutOfMemoryError e)
        {
          // the result stays null when the bitmap cannot be allocated
        }
      }
    }
    return result;
  }

  /**
   * Rebuilds the paints, rects and shader from the current bitmap, border width and view size.
   * Before the constructor finishes it only sets needsSetup, and with a null bitmap it changes
   * nothing.
   */
  private void updateShader()
  {
    float dy = 0.0F;
    if (!this.isReady) {
      this.needsSetup = true;
    }
    else if (this.bitmap != null)
    {
      this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      this.imagePaint.setAntiAlias(true);
      this.imagePaint.setShader(this.shader);
      this.borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint.setAntiAlias(true);
      this.borderPaint.setColor(this.borderColor);
      this.borderPaint.setStrokeWidth(this.borderWidth);
      this.bitmapHeight = this.bitmap.getHeight();
      this.bitmapWidth = this.bitmap.getWidth();
      // getWidth and getHeight are 0 before the first layout; onSizeChanged reruns this once the
      // real size is known.
      this.borderRect.set(0.0F, 0.0F, getWidth(), getHeight());
      // The border circle's radius is half the smaller side minus half the stroke, so the centered
      // stroke stays inside the view: a 100x80 view with border 4 gives min(38, 48) = 38.
      this.borderRadius = Math.min((this.borderRect.height() - this.borderWidth) / 2.0F, (this.borderRect.width() - this.borderWidth) / 2.0F);
      // The image rect is inset by the full border on every side: 100x80 with border 4 gives (4,
      // 4, 96, 76), so it is 92x72 and imageRadius is 36.
      this.imageRect.set(this.borderWidth, this.borderWidth, this.borderRect.width() - this.borderWidth, this.borderRect.height() - this.borderWidth);
      this.imageRadius = Math.min(this.imageRect.height() / 2.0F, this.imageRect.width() / 2.0F);
      this.shaderMatrix.set(null);
      float scale;
      float dx;
      // This compares aspect ratios without dividing. A wider bitmap is scaled to the rect height
      // and centered horizontally; otherwise it is scaled to the width and centered vertically, so
      // the rect is always covered. For example, a 200x100 bitmap into 92x72: 14400 > 9200 gives
      // scale 0.72 and dx = (92 - 144) * 0.5 = -26.
      if (this.bitmapWidth * this.imageRect.height() > this.imageRect.width() * this.bitmapHeight)
      {
        scale = this.imageRect.height() / this.bitmapHeight;
        dx = (this.imageRect.width() - this.bitmapWidth * scale) * 0.5F;
      }
      else
      {
        scale = this.imageRect.width() / this.bitmapWidth;
        dy = (this.imageRect.height() - this.bitmapHeight * scale) * 0.5F;
        dx = 0.0F;
      }
      this.shaderMatrix.setScale(scale, scale);
      // Offsets are rounded by adding 0.5 and casting, then shifted by the border so the image
      // starts at imageRect's corner: dx -26 gives -25, plus 4 is -21.
      this.shaderMatrix.postTranslate((int) (dx + 0.5F) + this.borderWidth, (int) (dy + 0.5F) + this.borderWidth);
      this.shader.setLocalMatrix(this.shaderMatrix);
      // Requests a redraw so onDraw uses the new shader.
      invalidate();
    }
  }

  public int getBorderColor()
  {
    return this.borderColor;
  }

  public int getBorderWidth()
  {
    return this.borderWidth;
  }

  /**
   * Always reports CENTER_CROP, which matches the crop done by the shader matrix.
   */
  @Override
  public ImageView.ScaleType getScaleType()
  {
    return DEFAULT_SCALE_TYPE;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // With no drawable, nothing is drawn, not even the border.
    if (getDrawable() == null){
       return;
    }
    if (shapeType == 0)
    { //圆形
      // The image circle fills imageRadius and the border stroke follows borderRadius, both
      // centered on the integer-halved view size.
      canvas.drawCircle(this.getWidth()/2, this.getHeight()/2, this.imageRadius, this.imagePaint);
      canvas.drawCircle(this.getWidth()/2, this.getHeight()/2, this.borderRadius, borderPaint);
    }else if(shapeType == 1){  //圆角矩形
        // Both rects use cornerRadius on x and y; the shader fills imageRect and the stroke
        // follows the full view rect.
        canvas.drawRoundRect(this.imageRect, this.cornerRadius, this.cornerRadius, this.imagePaint);
        canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
    }else if(shapeType == 2){  //直角矩形
      canvas.drawRect(this.imageRect, this.imagePaint);
      canvas.drawRect(this.borderRect, this.borderPaint);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    // The view size feeds borderRect and the scale, so every resize must rebuild the shader.
    updateShader();
  }

  public void setBorderColor(int color)
  {
    // A color that is already set returns early; a new color only needs the paint updated and a
    // redraw, with no shader rebuild.
    if (color == this.borderColor) {
      return;
    }
    this.borderColor = color;
    this.borderPaint.setColor(this.borderColor);
    invalidate();
  }

  public void setBorderWidth(int width)
  {
    // The width changes the inset geometry and the shader offset, so the whole shader is rebuilt.
    if (width == this.borderWidth) {
      return;
    }
    this.borderWidth = width;
    updateShader();
  }

  @Override
  public void setImageBitmap(Bitmap bm)
  {
    super.setImageBitmap(bm);
    // A null bitmap makes updateShader skip its rebuild.
    this.bitmap = bm;
    updateShader();
  }

  @Override
  public void setImageDrawable(Drawable drawable)
  {
    super.setImageDrawable(drawable);
    this.bitmap = drawableToBitmap(drawable);
    updateShader();
  }

  @Override
  public void setImageResource(int resId)
  {
    super.setImageResource(resId);
    // Converts the drawable that the superclass resolved from resId.
    this.bitmap = drawableToBitmap(getDrawable());
    updateShader();
  }

  @Override
  public void setScaleType(ImageView.ScaleType scaleType)
  {
    // Only CENTER_CROP passes, and nothing is stored because getScaleType always returns it; any
    // other type throws.
    if (scaleType != DEFAULT_SCALE_TYPE) {
      throw new IllegalArgumentException(String.format("ScaleType %s not supported.", new Object[] { scaleType }));
    }
  }
}
