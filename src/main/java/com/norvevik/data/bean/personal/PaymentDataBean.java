/*
 * Holds four strings: a payment URL, a platform id, a callback URL and a user id.
 */
package com.norvevik.data.bean.personal;

/**
 * @Desc 充值Data
 */

public class PaymentDataBean {

    public String paymentUrl;
    public String platformId;
    public String callbackUrl;
    public String userId;
}
