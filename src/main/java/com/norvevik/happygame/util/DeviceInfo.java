/*
 * Static helpers that read telephony identifiers from TelephonyManager and the model, manufacturer
 * and release strings from android.os.Build.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备信息工具类
 */
public class DeviceInfo {

	/**
	 * 获取设备 ID
	 */
	public static String getDeviceId2(Context context) {
		// CommonUtils.getDeviceToken calls this, catches any exception and treats a null or empty
		// result as missing; the telephony calls need the phone-state permission.
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * 获取 SIM 卡的用户 ID (IMSI)
	 */
	public static String getSubscriberId2(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
	}

	/**
	 * 获取设备 Model
	 */
	public static String getModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取设备的 Manufacturer
	 */
	public static String getManufacturer() {
		return android.os.Build.MANUFACTURER;
	}

	/**
	 * 获取系统版本 osVersion
	 */
	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
}
