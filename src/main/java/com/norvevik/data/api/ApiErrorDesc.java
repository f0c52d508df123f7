package com.norvevik.data.api;

/**
 * An error that an API call ended with: the server's code, or a client-side one.
 */
public class ApiErrorDesc {
    public int code;
    public String message;

    public ApiErrorDesc(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
