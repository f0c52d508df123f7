package com.norvevik.data.bean.personal;

public class GainDetailItem {



    /**
     * createDateStr : 2017-10-26
     * otherForOrder : 0
     * betType : 20
     * bo : 1
     * multiCount : 0
     * betResult : 1
     * roundType : 3
     * headers : 7,8,6,8,8,8,8,8,8,8,8,8,8
     * odds : 2
     * competitionTypeCode : 7
     * bMatchName : Game1
     * killCount : 0
     * income : 0
     * competitionTypeName : 观察员竞猜
     * createdate : 1508983618000
     * matchInfoA : {"score":0,"teamName":"Fighting","teamId":"307"}
     * bigType : 2
     * teamName : Game 1
     * amount : 2
     * competitionObject : 2
     * matchInfoB : {"score":0,"teamName":"Fighting","teamId":"307"}
     */

    public long createdate;
    /**
     * createdate is a long because millisecond timestamps do not fit in an int; the 13-digit
     * sample value is far above 2147483647.
     */
    public String createDateStr;
    public int otherForOrder;
    public int betType;
    public int bo;
    public int multiCount;
    /**
     * 下注的投注结果
     * <p>
     * 1:赢  0：无效  2：输
     */
    public int betResult;
    public int roundType;
    /**
     * headers is one comma-separated string, as in the sample; split on commas to get single
     * values.
     */
    public String headers;
    /**
     * 投注时赔率
     */
    public String odds;
    /**
     * The code is a String although the sample value is numeric; compare it as text.
     */
    public String competitionTypeCode;
    public String bMatchName;
    public int killCount;
    /**
     * 竞猜获得收益
     */
    public String income;
    public String competitionTypeName;
    /**
     * bigType : 2
     * <p>
     * 1：足球投注
     * <p>
     * 2：电竞
     */
    public int bigType;
    /**
     * competitionObject : 2
     * <p>
     * 0：非红蓝方
     * <p>
     * 1：红方
     * <p>
     * 2:蓝方
     */
    public int competitionObject;
    /**
     * 投注金额
     */
    public int amount;
    /**
     * 竞猜的类型
     */
    public String teamName;

    /**
     * MatchInfoABean and MatchInfoBBean have the same fields but are separate types, so one cannot
     * be assigned where the other is expected.
     */
    public MatchInfoABean matchInfoA;
    public MatchInfoBBean matchInfoB;

    public static class MatchInfoABean {
        /**
         * score : 0
         * teamName : Fighting
         * teamId : 307
         */

        public int score;
        public String teamName;
        public String teamId;
    }

    public static class MatchInfoBBean {
        /**
         * score : 0
         * teamName : Fighting
         * teamId : 307
         */

        public int score;
        public String teamName;
        public String teamId;
    }
}
