/*
 * Reads facts about the app from the package manager: the build channel from the manifest
 * meta-data, and the version name. Both methods return an empty string when the package lookup
 * throws, after printing the stack trace.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息：版本名，打包渠道
 */
public class AppInfo {

    /**
     * 打包渠道：清单中 meta-data UMENG_CHANNEL 的值，没有时为空串
     */
    public static String getChannel(Context context) {
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and the channel then stays
            // empty.
            if (info.metaData != null) {
                // The current empty value serves as the default, so a missing UMENG_CHANNEL key
                // also gives "".
                channel = info.metaData.getString("UMENG_CHANNEL", channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 版本名，如 1.1.5
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // Flags 0 are enough, since versionName is part of the basic package info.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
