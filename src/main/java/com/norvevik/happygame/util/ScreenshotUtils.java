/*
 * Renders Android views into bitmaps, joins or watermarks bitmaps, and writes bitmaps to PNG or
 * JPEG files. Most capture methods size a new bitmap from the child heights, fill a background and
 * then call the view's draw onto a Canvas over it. The other two copy the view's drawing cache
 * instead. saveBitmapAsJpg recycles the bitmap it writes, so it should come last in any chain of
 * these calls.
 */
package com.norvevik.happygame.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {

	/**
	 * Uses the children's laid-out heights, so the view must already be laid out: children 800 and
	 * 400 tall give a 1200-pixel bitmap, while no children or unlaid-out ones give height 0, which
	 * Bitmap.createBitmap rejects.
	 */
	public static Bitmap captureNestedScrollView(NestedScrollView scrollView) {
		Bitmap bitmap = null;
		int h = 0;
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			h += scrollView.getChildAt(i).getHeight();
		}
		bitmap = Bitmap.createBitmap(DensityUtil.getScreenWidth(scrollView.getContext()), h, Bitmap.Config.ARGB_4444);
		final Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.parseColor("#f2f7fa"));
		scrollView.draw(canvas);
		return bitmap;
	}

	/**
	 * Same height rule as above. The PNG replaces any existing file, and if the stream cannot be
	 * opened the drawn bitmap is still returned without a file.
	 */
	public static Bitmap captureListViewToFile(ListView listView, String fileName) {
		Bitmap bitmap = null;
		int h = 0;
		for (int i = 0; i < listView.getChildCount(); i++) {
			h += listView.getChildAt(i).getHeight();
		}
		int totalHeight = listView.getHeight();
		bitmap = Bitmap.createBitmap(listView.getWidth(), h, Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		listView.draw(canvas);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(fileName, false);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (null != fos) {
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			} catch (IOException e) {
			}
		}
		return bitmap;
	}

	/**
	 * 获取activity的根布局视图，需要基于根布局视图进行截屏
	 */
	public static Bitmap captureRootView(View view) {
		// Destroying and rebuilding gives a fresh cache, and the copy is needed because disabling
		// the cache below releases the cached bitmap.
		View rootView = view.getRootView();
		if (!rootView.isDrawingCacheEnabled()) {
			rootView.setDrawingCacheEnabled(true);
		}
		rootView.destroyDrawingCache();
		rootView.buildDrawingCache();
		Bitmap cache = rootView.getDrawingCache();
		Bitmap b = cache == null ? null : Bitmap.createBitmap(cache);
		rootView.setDrawingCacheEnabled(false);
		return b;
	}

	/**
	 * 按子视图测量的高度截取 LinearLayout
	 */
	public static Bitmap captureLinearLayout(LinearLayout linearLayout) {
		Bitmap bitmap = null;
		int h = 0;
		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			// A measure spec of 0 is UNSPECIFIED, so each child reports the full height it wants
			// rather than a height limited by the parent.
			linearLayout.getChildAt(i).measure(0, 0);
			h += linearLayout.getChildAt(i).getMeasuredHeight();
		}
		linearLayout.measure(0, 0);
		bitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), h, Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		linearLayout.draw(canvas);
		return bitmap;
	}

	// 上下拼接
	public static Bitmap concatVertical(Bitmap bitmap1, Bitmap bitmap2) {
		// 创建新图片空间
		Bitmap newBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight() + bitmap2.getHeight(),
				Bitmap.Config.ARGB_4444);
		// The width comes from bitmap1 only, so any part of a wider bitmap2 is clipped.
		Canvas canvas = new Canvas(newBitmap);
		canvas.drawBitmap(bitmap1, 0, 0, null);
		canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
		return newBitmap;
	}

	// 左右拼接
	public static Bitmap concatHorizontal(Bitmap bitmap1, Bitmap bitmap2) {
		// Height is the taller of the two, and the shorter image leaves transparent space below it
		// in the ARGB_8888 result.
		Bitmap newBitmap = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth(), Math.max(bitmap1.getHeight(),
				bitmap2.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		canvas.drawBitmap(bitmap1, 0, 0, null);
		canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
		return newBitmap;
	}

	// 拼接图片,添加水印
	public static Bitmap overlayBitmap(Bitmap bitmap1, Bitmap bitmap2, int alpha) {
		Bitmap bmp = null;
		// Only bitmap1 is null-checked, so bitmap2 must be non-null.
		if (bitmap1 != null) {
			float width = (float) bitmap1.getWidth();
			float height = (float) bitmap1.getHeight();

			float w = (float) bitmap2.getWidth();
			float h = (float) bitmap2.getHeight();

			Paint paint = new Paint();
			paint.setAlpha(alpha);
			paint.setAntiAlias(true);

			bmp = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bmp);
			canvas.drawBitmap(bitmap1, 0, 0, null);
			// Puts the mark 5 pixels in from the bottom-right corner with the paint's alpha (0 to
			// 255): a 1080x1920 base with a 200x100 mark draws it at (875, 1815).
			canvas.drawBitmap(bitmap2, width - w - 5, height - h - 5, paint);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		}
		return bmp;
	}

	/**
	 * 截取屏幕内容
	 * 
	 * @param activity
	 *            当前的Activity
	 */
	public static Bitmap captureActivityContent(Activity activity) {
		// 获取windows中最顶层的view
		View view = activity.getWindow().getDecorView();
		view.buildDrawingCache();

		// 获取状态栏的高度
		Rect rect = new Rect();
		// The top of the visible frame is taken as the status bar height.
		view.getWindowVisibleDisplayFrame(rect);

		int statusBarHeight1 = rect.top;
		int statusBarHeight = 170;

		// 获取屏幕的宽、高
		Display display = activity.getWindowManager().getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();

		// 先裁掉状态栏及其下方 170 像素，再裁掉底部 170 像素
		view.setDrawingCacheEnabled(true);
		Bitmap biii = view.getDrawingCache();
		// With rect.top 60 and display height 1920, the crop starts at y 230 and is 1690 tall; the
		// next crop trims that to 1520.
		Bitmap bmp111 = Bitmap.createBitmap(biii, 0, statusBarHeight1 + statusBarHeight, width,
				height - (statusBarHeight1 + statusBarHeight));

		int bmpHeight = bmp111.getHeight();
		Bitmap bmp1 = Bitmap.createBitmap(bmp111, 0, 0, width, bmpHeight - statusBarHeight);
		view.destroyDrawingCache();
		return bmp1;
	}

	/**
	 * 把bitmap保存为jpg文件
	 */
	public static File saveBitmapAsJpg(Bitmap bitmap, String fileName) {
		String path = "";
		// When storage is not mounted, path stays empty and the file name is resolved by File's
		// rule for an empty parent.
		boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (sdCardExist) {
			path = Environment.getExternalStorageDirectory() + File.separator;
		}

		File f = new File(path, fileName + ".jpg");
		if (f.exists()) {
			try {
				f.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {

			FileOutputStream out = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// The input bitmap is recycled only after a successful write. The File is returned
			// even when writing failed.
			bitmap.recycle();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.out.println("kmq FileNotFoundException ");
		} catch (IOException e) {
			System.out.println("kmq IOException ");
			e.printStackTrace();
			f.delete();
		} catch (Throwable e) {
		}
		return f;
	}
}
