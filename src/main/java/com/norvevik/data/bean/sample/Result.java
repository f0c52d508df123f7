/*
 * Generic response wrapper: an error flag plus a typed results payload.
 */
package com.norvevik.data.bean.sample;

public class Result <T> {


    public boolean error;
    public T results;

}
