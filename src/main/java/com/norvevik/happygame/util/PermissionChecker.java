package com.norvevik.happygame.util;

import android.content.Context;
import android.content.pm.PackageManager;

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
        return android.support.v4.content.int__2.if__6(appContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
