/*
 * Holds a URL string beside the two int fields documented below.
 */
package com.norvevik.data.bean.personal;

/**
 * @Desc 签到返回数据实体
 */

public class SigninBean {

    public String signinUrl;
    /**
     * 今日是否签到（0：未签到；1：已签到）
     */
    public int haveSignedToday;
    /**
     * 连续签到天数
     */
    public int signDays;
}
