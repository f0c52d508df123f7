/*
 * Version-check response fields: current and minimum supported versions, download location parts,
 * update descriptions, type, language and API host, all kept as strings.
 */
package com.norvevik.data.bean.updateversion;

public class FindVersionBean {

    public String version;
    public String downloadUrl;
    public String lastSupportVersion;
    public String lastVersion;
    public String downloadVersionName;
    public String updateDesc;
    public String forceUpdateDesc;
    public String downloadUrlPrefix;
    public String type;
    public String language;
    public String apiHost;

}
