/*
 * Holds a version, a download address and a description as public String fields, with no logic.
 */
package com.norvevik.data.bean.versionupdate;

public class UpdateVersionInfo {

    public String version;
    public String downLoadUrl;
    public String desc;
}
