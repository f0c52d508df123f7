/*
 * A flat record in which most fields are typed Object. Only bo, id, income, odds, createDateStr,
 * createdate and headers have concrete types. The Object fields get no compile-time type checks,
 * so code reading them must cast or call toString and handle null.
 */
package com.norvevik.data.bean.personal;

public class GainItem {

    public Object createby;
    public Object gameTypeName;
    public Object settleStatus;
    public Object updatedate;
    public Object updateby;
    public Object nickName;
    public Object headImg;
    public int bo;
    public Object teamName;
    public Object competitionId;
    public Object matchDetailId;
    public Object competitionTypeName;
    public Object beginDate;
    public int id;
    public Object remarks;
    public Object userId;
    public Object bMatchName;
    public Object competitionTypeCode;
    public Object timeInterval;
    public Object teamId;
    public Object matchDetail;
    public Object matchInfoA;
    public Object matchInfoB;


    public Object orderNO;
    public Object betResult;
    public String income;
    public Object teamAPercentage;
    public Object teamA;
    public Object teamB;
    public Object amount;
    public Object status;
    public Object version;
    public Object matchDate;
    public String odds;
    public String createDateStr;
    /**
     * createdate is a long stored beside the String createDateStr. Nothing here keeps the two in
     * agreement.
     */
    public long createdate;
    public String headers;
    public Object endDate;

}
