/*
 * Wraps a typed data payload with a status code, error flag and message.
 */
package com.norvevik.data.bean;

public class BaseBean<T> {
    public int code;
    public T data;
    public Boolean error;
    public String message;
}
