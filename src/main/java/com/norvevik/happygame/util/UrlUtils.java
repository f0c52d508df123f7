/*
 * Builds in-app web page URLs by appending the stored login token, the device token and a fixed
 * zh_CN language to a page path. getUrl simply delegates to buildUrl.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.text.TextUtils;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.happygame.App;

/**
 * 应用内网页地址：服务器地址（App.getBaseUrl()）+ 页面路径（以 ? 或 & 结尾）+ 用户参数（登录令牌、设备令牌、语言）
 */
public class UrlUtils {

    /**
     * 页面地址；路径已是完整地址（http 开头）时只加用户参数
     */
    public static String buildUrl(Context context, String path) {
        App app = (App) context.getApplicationContext();
        CommonUtils commonUtils = app.getComponent().getDataComponent();
        LoginData loginData = commonUtils.getLoginData();
        // With no login data, or an empty token, the loginToken value is an empty string.
        String loginToken = loginData != null && !TextUtils.isEmpty(loginData.token) ? loginData.token : "";
        String url = path.startsWith("http") ? path : app.getBaseUrl() + path;
        // Nothing is inserted before loginToken, so the path must already end with ? or &.
        return url + "loginToken=" + loginToken + "&deviceToken=" + commonUtils.getDeviceToken() + "&language=zh_CN";
    }

    /**
     * 同 {@link #buildUrl(Context, String)}
     */
    public static String getUrl(Context context, String path) {
        return buildUrl(context, path);
    }
}
