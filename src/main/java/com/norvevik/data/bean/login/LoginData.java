package com.norvevik.data.bean.login;

/**
 *  Function description: 登陆后token和用户user实体
 */
public class LoginData {
    public String token;
    /**
     * token and user both stay null until assigned; check user before reading its fields.
     */
    public User user;
}
