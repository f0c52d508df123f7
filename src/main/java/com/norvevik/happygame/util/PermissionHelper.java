/*
 * Asks for runtime permissions behind an explanatory dialog. Each public method first checks
 * through RxPermissions whether any requested permission is missing. If none is, the callback
 * fires at once and no dialog appears; otherwise an alert shows the message, and only its OK
 * button starts the system request. The int overloads resolve a string resource and delegate to
 * the String ones. PermissionCallback receives one Permission result per permission, while
 * BooleanCallback receives one combined flag.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：权限相关帮助
 * PackageName : com.norvevik.happygame.util
 */

public class PermissionHelper {

    /**
     * 显示dialog并请求权限
     */
    public static void showDialogAndRequest(final @android.support.annotation.NonNull Context context, @android.support.annotation.Nullable String message, final @android.support.annotation.NonNull PermissionCallback callback, final String... permissions) {
        // Runs only when OK is tapped; requestEach emits one Permission per requested name, each
        // with its own granted state, and every one goes to onPermissionResult.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                com.tbruyelle.rxpermissions.RxPermissions.getInstance(context)
                        .requestEach(permissions)
                        .subscribe(new rx.functions.Action1<com.tbruyelle.rxpermissions.Permission>() {
                            @Override
                            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                                callback.onPermissionResult(permission);
                            }
                        });
            }
        };

        if (hasMissingPermission(context, permissions)) {
            new android.support.v7.app.AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, listener)
                    .create()
                    .show();
        } else {
            // onAllGranted is called only on this path; after the dialog, the caller must judge
            // completion from the per-permission results.
            callback.onAllGranted();
        }
    }

    /**
     * 显示dialog并请求权限
     */
    public static void showDialogAndRequest(final @android.support.annotation.NonNull Context context, @android.support.annotation.StringRes int message, final @android.support.annotation.NonNull PermissionCallback callback, final String... permissions) {
        showDialogAndRequest(context, context.getString(message), callback, permissions);
    }

    /**
     * 显示dialog并请求权限
     */
    public static void showRationaleAndRequest(final @android.support.annotation.NonNull Context context, @android.support.annotation.Nullable String message, final @android.support.annotation.NonNull BooleanCallback callback, final String... permissions) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // request merges all results into one emission that is true only when every
                // permission was granted.
                com.tbruyelle.rxpermissions.RxPermissions.getInstance(context)
                        .request(permissions)
                        .subscribe(new rx.functions.Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                callback.onResult(aBoolean);
                            }
                        });
            }
        };

        if (hasMissingPermission(context, permissions)) {
            new android.support.v7.app.AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, listener)
                    .create()
                    .show();
        } else {
            // Nothing is missing, so success is reported without showing a dialog.
            callback.onResult(true);
        }
    }

    /**
     * 显示dialog并请求权限
     */
    public static void showRationaleAndRequest(final @android.support.annotation.NonNull Context context, @android.support.annotation.StringRes int message, final @android.support.annotation.NonNull BooleanCallback callback, final String... permissions) {
        showRationaleAndRequest(context, context.getString(message), callback, permissions);
    }

    /**
     * 判断否缺失某个权限
     */
    private static boolean hasMissingPermission(@android.support.annotation.NonNull Context context, String... permissions) {
        // Only the list's size is used, so the result is true as soon as any permission is not yet
        // granted, and false for an empty permission list.
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!com.tbruyelle.rxpermissions.RxPermissions.getInstance(context).isGranted(permission)) {
                missingPermissions.add(permission);
            }
        }

        return missingPermissions.size() > 0;
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    /**
     * onAllGranted fires only when nothing was missing at the start; onPermissionResult fires once
     * per permission after the user confirms the dialog.
     */
    public interface PermissionCallback {
        void onPermissionResult(com.tbruyelle.rxpermissions.Permission result);
        void onAllGranted();
    }
}
