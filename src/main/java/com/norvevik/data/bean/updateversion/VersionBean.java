/*
 * Holds a version number, a download address and an int timeZone as public fields.
 */
package com.norvevik.data.bean.updateversion;

public class VersionBean {

    public int version;
    public String downLoadUrl;
    public int timeZone;
}
