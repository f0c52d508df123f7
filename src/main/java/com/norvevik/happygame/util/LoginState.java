/*
 * Holds a process-wide login flag in one public static field.
 */
package com.norvevik.happygame.util;

/**
 * 登录状态标记
 */
public class LoginState {

    public static boolean isLogin;
}
