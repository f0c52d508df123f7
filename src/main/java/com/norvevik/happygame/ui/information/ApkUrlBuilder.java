/*
 * Builds the download link for an APK from a channel code, using the base URL and version held in
 * static fields of InfoPresenter. The link is base URL, then "lydj_zh_v", then version, "_",
 * channel code, "_" and a file name picked per channel. An empty string comes back when either
 * static value is empty or the channel code is not one of the listed cases, so callers can treat
 * "" as "no link".
 */
package com.norvevik.happygame.ui.information;

import android.content.Context;
import android.text.TextUtils;

import com.norvevik.data.log.Logger;

public class ApkUrlBuilder {
    /**
     * Fixed text placed between the base download URL and the version number.
     */
    private static String urlPrefix = "lydj_zh_v";
    /**
     * Joins version to channel code and channel code to file name.
     */
    private static String separator = "_";

    /**
     * A null channelCode throws NullPointerException at the String switch, unless the early return
     * for missing download data is taken first.
     */
    public static String buildApkUrl(String channelCode, Context context) {
        String url = "";
        

        // Both values must be set before a link can be built; otherwise the empty result is
        // returned without touching the channel code.
        if (TextUtils.isEmpty(InformationPresenter.downloadVersion)||TextUtils.isEmpty(InformationPresenter.downloadUrl)){
            return url;
        }
        // Worked example: with version "1.2" and code "K00006" this yields base +
        // "lydj_zh_v1.2_K00006_", and the switch then appends "360.apk".
        url = InformationPresenter.downloadUrl + urlPrefix + InformationPresenter.downloadVersion + separator + channelCode + separator;

        // Each listed code maps to exactly one file name; codes between them that are not listed,
        // such as K00012, fall to the default.
        switch (channelCode) {
            case "K00001":
                url = url + "baiduzhushou.apk";
                break;
            case "K00002":
                url = url + "91.apk";
                break;
            case "K00003":
                url = url + "androidmarket.apk";
                break;
            case "K00004":
                url = url + "PP.apk";
                break;
            case "K00005":
                url = url + "tencentYYB.apk";
                break;
            case "K00006":
                url = url + "360.apk";
                break;
            case "K00007":
                url = url + "hw.apk";
                break;
            case "K00008":
                url = url + "xiaomi.apk";
                break;
            case "K00009":
                url = url + "coolpad.apk";
                break;
            case "K00010":
                url = url + "oppo.apk";
                break;
            case "K00011":
                url = url + "meizu.apk";
                break;
            case "K00013":
                url = url + "vivo.apk";
                break;
            case "K00014":
                url = url + "leshi.apk";
                break;
            case "K00015":
                url = url + "lenovo.apk";
                break;
            case "K00019":
                url = url + "liantongwo.apk";
                break;
            case "K00020":
                url = url + "wandoujia.apk";
                break;
            case "K00021":
                url = url + "anzhimarket.apk";
                break;
            case "K00022":
                url = url + "3Gdoor.apk";
                break;
            case "K00023":
                url = url + "sogou.apk";
                break;
            case "K00027":
                url = url + "mumayi.apk";
                break;
            case "K00028":
                url = url + "nduo.apk";
                break;
            case "K00030":
                url = url + "gfeng.apk";
                break;
            case "K00032":
                url = url + "yyh.apk";
                break;
            case "K00034":
                url = url + "maopaomarket.apk";
                break;
            case "K00035":
                url = url + "PPS.apk";
                break;
            case "K00036":
                url = url + "liqu.apk";
                break;
            case "K00037":
                url = url + "taipingyang.apk";
                break;
            case "K00038":
                url = url + "UC.apk";
                break;
            case "K00043":
                url = url + "renrenwang.apk";
                break;
            case "K00044":
                url = url + "huanshi.apk";
                break;
            case "K00045":
                url = url + "anruan.apk";
                break;
            case "K00046":
                url = url + "anzhuoyuan.apk";
                break;
            case "K00048":
                url = url + "kuanwang.apk";
                break;
            case "K00049":
                url = url + "muzhiwan.apk";
                break;
            case "K00050":
                url = url + "atong.apk";
                break;
            case "K00052":
                url = url + "BZ.apk";
                break;
            case "K00053":
                url = url + "JMY.apk";
                break;
            case "K00060":
                url = url + "anfensi.apk";
                break;
            case "GF1001":
                url = url + "guanfang.apk";
                break;
            case "K00061":
                url = url + "chaoqian.apk";
                break;
            // The partly built prefix is thrown away, so an unknown code gives the same empty
            // result as missing download data.
            default:
                url = "";
                break;
        }


        // Logged even when the result is empty, which makes unmatched channel codes visible in the
        // log.
        Logger.log("tjl apk url " + url);
        return url;
    }
}
