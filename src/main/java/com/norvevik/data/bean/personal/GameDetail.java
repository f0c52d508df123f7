/*
 * Wraps one ResultBean that describes a bet: odds, stake, income, labels, long timestamps and an
 * optional multiBet list of legs. Each leg mirrors most of the parent's fields and adds its own
 * settleStatus and a showLine flag. Team entries use two nested TeamObjArrayBean classes with
 * identical fields, one under ResultBean and one under MultiBetBean.
 */
package com.norvevik.data.bean.personal;

import java.util.List;

public class GameDetail {

    public ResultBean result;

    public static class ResultBean {
        public String gameCode;
        public String odds;
        public String competitionTypeCode;
        public String competitionTypeName;
        public int competitionObject;
        public String matchName;
        public String headers;
        public int betType;
        public int betResult;
        public List<String> results;
        /**
         * An int here but a double in MultiBetBean, so a leg's stake such as 2.5 keeps its
         * fraction while this field holds whole numbers only.
         */
        public int amount;
        public String income;
        public String betLabel;
        public int betTotalCoin;
        public int betCoin;
        public long allMatchStartDate;
        public long allMatchEndDate;
        public int killCount;
        public long betTime;
        public int roundType;
        public long matchDate;
        public int bigType;
        public int payType;
        public int bo;
        public int competitionId;
        public List<MultiBetBean> multiBet;
        public int settleStatus;
        public List<TeamObjArrayBean> teamObjArray;

        public static class MultiBetBean {
            public String gameCode;
            public String odds;
            public String competitionTypeCode;
            public String competitionTypeName;
            public String matchName;
            public String headers;
            public int betType;
            public int betResult;
            public List<String> results;
            public double amount;
            public String income;
            public List<TeamObjArrayBean> teamObjArray;
            public String betLabel;
            public long matchDate;
            public long betTime;
            public boolean showLine;
            public int killCount;
            public int bo;
            public int bigType;
            public int payType;
            public int competitionObject;
            public int competitionId;
            public int roundType;
            public int settleStatus;

            /**
             * Distinct from ResultBean.TeamObjArrayBean despite identical fields, so a list of one
             * type cannot be assigned to a field of the other.
             */
            public static class TeamObjArrayBean {

                public String img;
                public String name;
                public String nationality;
                public String teamId;
            }
        }

        public static class TeamObjArrayBean {

            public String img;
            public String name;
            public String nationality;
            public String teamId;
        }
    }
}
