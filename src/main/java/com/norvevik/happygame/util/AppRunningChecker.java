/*
 * Queries the system about other apps: whether a package owns the base activity of a running task,
 * which uid a package was installed under, and whether any running service runs under a given uid.
 * getPackageUid and isUidServiceRunning work as a pair, the first supplying the uid the second
 * looks for.
 */
package com.norvevik.happygame.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.norvevik.data.log.Logger;

import java.util.List;

public class AppRunningChecker {
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are scanned, and any task whose base activity belongs to the
        // package makes the result true.
        List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(100);
        if (task.size() > 0) {
            for (ActivityManager.RunningTaskInfo mTaskInfo : task) {
                if (mTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getPackageUid(Context context, String packageName) {
        int uid = -1;
        PackageManager mPackageManager = context.getPackageManager();
        try {
            // An unknown package throws NameNotFoundException, which is caught below so the result
            // stays -1.
            ApplicationInfo ai = mPackageManager.getApplicationInfo(packageName, 0);
            if (null != ai) {
                Logger.log(ai.uid);
                uid = ai.uid;
            }
        } catch (Exception e) {
            uid = -1;
        }
        return uid;
    }

    public static boolean isUidServiceRunning(Context context, int uid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 200 running services and stops at the first whose uid matches.
        List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(200);
        if (serviceList.size() > 0) {
            for (ActivityManager.RunningServiceInfo service : serviceList) {
                if (uid == service.uid) {
                    return true;
                }
            }
        }
        return false;
    }
}
