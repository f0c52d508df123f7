/*
 * Checks runtime permission state against the application context, so the checker does not hold on
 * to an Activity. anyDenied stops at the first denied permission and returns false for an empty
 * argument list.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {
    private final Context appContext;

    public PermissionChecker(Context context) {
        appContext = context.getApplicationContext();
    }

    public boolean anyDenied(String... permissions) {
        for (String permission : permissions) {
            if (isDenied(permission)) {
                return true;
            }
        }

        return false;
    }

    private boolean isDenied(String permission) {
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
