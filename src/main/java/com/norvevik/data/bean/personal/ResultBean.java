package com.norvevik.data.bean.personal;

public class ResultBean {

    /**
     * teamId : 2072
     * bMatchName : Team Secret
     * createdate : 1513925553000
     * gameCode : 12
     * amount : 2
     * income : 3.44
     * headers : 0,0,7,0,0,0,0,0,0,0,0,0
     * competitionTypeName : MVP
     * teamName : Team Secret
     * betResult : 1
     * odds : 1.72
     * otherForOrder : 0
     * competitionTypeCode : 1
     * bo : 0
     * teamA : {"appLogo":"cc45eac1ca4d4fa69f79414a0ff42259.png","name":"Team Secret","id":"384","nationality":"13","teamId":"2072"}
     * teamB : {"appLogo":"0eb425f1c2e847ed977f8981c7a42612.png","name":"Newbee.MYTHIC","id":"385","nationality":"","teamId":"2318"}
     * matchDetail : {"matchDate":1513925553000}
     */

    public String teamId;
    public String bMatchName;
    public String userId;
    public long createdate;
    public String gameCode;
    /**
     * amount is a double; in the sample a stake of 2 at odds 1.72 gives income 3.44, that is 2 ×
     * 1.72.
     */
    public double amount;
    public String income;
    public String headers;
    public String competitionTypeName;
    public String teamName;
    public int betResult;
    public String odds;
    /**
     * otherForOrder is a String here but an int in GainDetailItem; convert when moving values
     * between them.
     */
    public String otherForOrder;
    public String competitionTypeCode;
    public int bo;
    /**
     * appLogo : cc45eac1ca4d4fa69f79414a0ff42259.png
     * name : Team Secret
     * id : 384
     * nationality : 13
     * teamId : 2072
     */

    public TeamABean teamA;
    /**
     * appLogo : 0eb425f1c2e847ed977f8981c7a42612.png
     * name : Newbee.MYTHIC
     * id : 385
     * nationality :
     * teamId : 2318
     */

    public TeamBBean teamB;
    /**
     * matchDate : 1513925553000
     */

    public MatchDetailBean matchDetail;

    /**
     * TeamBBean and TeamABean have identical fields but are separate types, so a TeamABean cannot
     * be assigned to teamB. In the sample, teamId 2072 and teamName match teamA.
     */
    public static class TeamBBean {
        public String appLogo;
        public String name;
        public String id;
        public String nationality;
        public String teamId;
    }

    public static class TeamABean {
        public String appLogo;
        public String name;
        public String id;
        public String nationality;
        public String teamId;
    }

    public static class MatchDetailBean {
        public long matchDate;
    }
}
