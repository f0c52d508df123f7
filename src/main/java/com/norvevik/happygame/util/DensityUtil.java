/*
 * Converts dp to pixels using the display density from the context's resources, and reads the
 * screen width in pixels.
 */
package com.norvevik.happygame.util;

import android.content.Context;

/**
 * 屏幕密度工具类：dp 与 px 的换算，屏幕宽度
 */
public class DensityUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
