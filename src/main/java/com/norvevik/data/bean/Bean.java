/*
 * Response envelope whose data field is a Boolean, set beside a status code, error flag and
 * message.
 */
package com.norvevik.data.bean;

public class Bean<T> {
    public int code;
    public Boolean data;
    public Boolean error;
    public String message;
}
