package com.norvevik.data.bean.guess;

import java.util.List;

/**
 * 自定义投注list的数据模型
 */

public class GuessBunchPlayDataBean {

    /**
     * matchId :
     * gameCode :
     * matchName :
     * matchDetailId :
     * odds :
     * teamName :
     * bo :
     * r :
     * competitionObject :
     * label :
     * headers :
     * competitionTypeName :
     * competitionTypeCode :
     * img :
     * roundType : 0
     * competitionId : 1
     */


    public List<DataListBean> dataList;

    public static class DataListBean {
        public int matchId;
        // 游戏类型
        public String gameCode;
        public String matchName;
        public int matchDetailId;
        //赔率
        public String odds;
        public String teamName;
        /**
         * 投注类型 :1：独赢 3：让球独赢 4：让局独赢 5：单双 6：大小/多地图总击杀单双
         * 7：大小 8：第一滴血 9：让局/地图比分(赛果)
         */
        public int bigType;
        public String bo;

        //当前回合（第几局）
        public int r;

        //比赛类型 欧洲杯
        public int competitionObject;

        /**
         * label : 62
         * headers : 让球盘：主
         */
        public String label;
        public String headers;
        public String competitionTypeName;
        public String competitionTypeCode;
        public String img;
        public int roundType;
        public int competitionId;

        //比赛时间
        public long matchDate;


        /**
         * Position in this list decides the side: index 0 is always the home team and 1 the away
         * team.
         */
        public List<TeamObjArrayBean> teamObjArray;


        /**
         * *说明:id为0 的时候 一定是 主队 1的时候一定是客队
         */
        public static class TeamObjArrayBean {
            /**
             * teamId : 1164
             * name : A成队
             * img : http://static.win007.com/images/team/m/110.png
             */
            public String img;
            public String name;
            /**
             * A String here but a long in GuessFunDetailDataBean.teamObjBean; convert before
             * comparing the two.
             */
            public String teamId;
        }

        public int canBet;//是否可投注：1是，0否

        public int killCount;//地图总击杀数 5的时候需要，玩法为多地图总击杀单双 的时候需要
    }
}
