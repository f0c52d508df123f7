/*
 * Writes the login token and the device token as cookies for a page URL through the shared WebView
 * CookieManager. It sets cookies only and does not load the page.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.happygame.App;

/**
 * 网页工具：打开活动页面前，把登录用户的令牌写入该页面所在站点的 Cookie
 */
public class WebUtils {

    public static void openUrl(Context context, String url) {
        // A null or empty URL returns before any cookie is written.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CommonUtils commonUtils = ((App) context.getApplicationContext()).getComponent().getDataComponent();
        LoginData loginData = commonUtils.getLoginData();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each setCookie call stores one name=value pair; with no login, loginToken is set to an
        // empty value.
        cookieManager.setCookie(url, "loginToken=" + (loginData != null && loginData.token != null ? loginData.token : ""));
        cookieManager.setCookie(url, "deviceToken=" + commonUtils.getDeviceToken());
    }
}
