package com.norvevik.data.bean.push;

/**
 * Every setting is held as text, including the "1"/"0" switches and the sign date, so compare with
 * strings, not numbers or booleans.
 */
public class PushInfo {

    /**
     * matchPlay : 1
     * matchNotify : 1
     * information : 1
     * signRemind : 1
     * csgo : 1
     * cos : en
     * lol : zh_YY
     * dota2 : 0
     * kg : 0
     * sign : 369745
     * hearthstone : 0
     * signFlag : 0
     * signTime : 2017-03-06
     * cf : en
     * ow : zh_YY
     */

    public String userId;
    public String deviceToken;
    public String matchPlay;
    public String matchNotify;
    public String information;
    public String signRemind;
    /**
     * In the sample some game fields carry "0" and others a text code such as "en", so none of
     * them reads as a plain switch.
     */
    public String csgo;
    public String cos;
    public String lol;
    public String dota2;
    public String kg;
    public String sign;
    public String hearthstone;
    public String signFlag;
    public String signTime;
    public String cf;
    public String ow;
}
