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
    public static void showDialogAndRequest(final @android.support.annotation.import_ Context context, @android.support.annotation.native_ String message, final @android.support.annotation.import_ PermissionCallback callback, final String... permissions) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                com.tbruyelle.rxpermissions.for__2.do__5(context)
                        .int__4(permissions)
                        .byte__11(new for_.int_.for__2<com.tbruyelle.rxpermissions.if__2>() {
                            @Override
                            public void call(com.tbruyelle.rxpermissions.if__2 permission) {
                                callback.onPermissionResult(permission);
                            }
                        });
            }
        };

        if (hasMissingPermission(context, permissions)) {
            new android.support.v7.app.new__2.do__2(context)
                    .do__6(android.R.string.dialog_alert_title)
                    .if__5(message)
                    .if__6(android.R.string.cancel, null)
                    .do__10(android.R.string.ok, listener)
                    .if__10()
                    .show();
        } else {
            callback.onAllGranted();
        }
    }

    /**
     * 显示dialog并请求权限
     */
    public static void showDialogAndRequest(final @android.support.annotation.import_ Context context, @android.support.annotation.finally_ int message, final @android.support.annotation.import_ PermissionCallback callback, final String... permissions) {
        showDialogAndRequest(context, context.getString(message), callback, permissions);
    }

    /**
     * 显示dialog并请求权限
     */
    public static void showRationaleAndRequest(final @android.support.annotation.import_ Context context, @android.support.annotation.native_ String message, final @android.support.annotation.import_ BooleanCallback callback, final String... permissions) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                com.tbruyelle.rxpermissions.for__2.do__5(context)
                        .for__5(permissions)
                        .byte__11(new for_.int_.for__2<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                callback.onResult(aBoolean);
                            }
                        });
            }
        };

        if (hasMissingPermission(context, permissions)) {
            new android.support.v7.app.new__2.do__2(context)
                    .do__6(android.R.string.dialog_alert_title)
                    .if__5(message)
                    .if__6(android.R.string.cancel, null)
                    .do__10(android.R.string.ok, listener)
                    .if__10()
                    .show();
        } else {
            callback.onResult(true);
        }
    }

    /**
     * 显示dialog并请求权限
     */
    public static void showRationaleAndRequest(final @android.support.annotation.import_ Context context, @android.support.annotation.finally_ int message, final @android.support.annotation.import_ BooleanCallback callback, final String... permissions) {
        showRationaleAndRequest(context, context.getString(message), callback, permissions);
    }

    /**
     * 判断否缺失某个权限
     */
    private static boolean hasMissingPermission(@android.support.annotation.import_ Context context, String... permissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!com.tbruyelle.rxpermissions.for__2.do__5(context).do__11(permission)) {
                missingPermissions.add(permission);
            }
        }

        return missingPermissions.size() > 0;
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public interface PermissionCallback {
        void onPermissionResult(com.tbruyelle.rxpermissions.if__2 result);
        void onAllGranted();
    }
}
