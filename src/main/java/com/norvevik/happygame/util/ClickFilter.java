/*
 * Debounces taps through one static timestamp shared by every caller; each call overwrites it, and
 * the first call returns true because the timestamp starts at zero.
 */
package com.norvevik.happygame.util;

/**
 * 距上次调用超过500毫秒时返回 true
 */
public class ClickFilter {
	public static long lastClickTime;

	public static boolean isFastClick() {
		boolean flag = false;
		long curClickTime = System.currentTimeMillis();
		if ((curClickTime - lastClickTime) > 500) {
			flag = true;
		}
		lastClickTime = System.currentTimeMillis();
		return flag;
	}
}
