/*
 * Holds one page of a match list: paging info, a list of match types and a list of match entries.
 * Each entry and its two team records implement Serializable, while the match type class does not.
 * Many fields are typed Object, so they keep whatever JSON shape arrives. With Gson, a number in
 * such a field becomes a Double and an object becomes a map. Callers must check the type before
 * casting.
 */
package com.norvevik.data.bean.guess;

import com.norvevik.data.bean.PageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 竞猜 便签比赛列表
 */

public class GuessCenterMatchListBean {

    public PageBean page;
    public List<MatchTypeListBean> matchTypeList;
    public List<DataListBean> dataList;



    /**
     * Serializing an entry succeeds only if the values in its Object fields are serializable as
     * well. No serialVersionUID is declared, so the JVM derives one from the class shape, and
     * adding or removing a field makes entries serialized earlier unreadable.
     */
    public static class DataListBean implements Serializable {

        public int id;
        public int bmId;
        public String wtId;
        public String fbtId;
        public String fttId;
        /**
         * isAvaiable and isEnd are ints rather than booleans, so they hold whatever number the
         * data sends, and they default to 0 when it is missing.
         */
        public int isAvaiable;
        public int isEnd;
        public int bo;
        public String     matchTime;
        public TeamaBean  teama;
        public TeambBean  teamb;
        public String     bmatchTypeName;
        public int        status;
        public String     matchDateStringDate;
        public String     matchDateStringTime;
        /**
         * hadTime through matchDate are Object. matchDate here is not the long used in
         * GuessCenterMatchBean.
         */
        public Object     hadTime;
        public Object     teamAHeads;
        public Object     teamBHeads;
        public Object     teamASmallDragons;
        public Object     teamBSmallDragons;
        public Object     teamABigDragons;
        public Object     teamBBigDragons;
        public Object     matchDate;

        /**
         * Every field is listed. teama and teamb print through Object.toString, because the team
         * classes do not override it, so the output shows a class name and hash code rather than
         * their contents.
         */
        @Override
        public String toString() {
            return "DataListBean{" +
                    "id=" + id +
                    ", bmId=" + bmId +
                    ", wtId='" + wtId + '\'' +
                    ", fbtId='" + fbtId + '\'' +
                    ", fttId='" + fttId + '\'' +
                    ", isAvaiable=" + isAvaiable +
                    ", isEnd=" + isEnd +
                    ", bo=" + bo +
                    ", matchTime='" + matchTime + '\'' +
                    ", teama=" + teama +
                    ", teamb=" + teamb +
                    ", bmatchTypeName='" + bmatchTypeName + '\'' +
                    ", status=" + status +
                    ", matchDateStringDate='" + matchDateStringDate + '\'' +
                    ", matchDateStringTime='" + matchDateStringTime + '\'' +
                    ", hadTime=" + hadTime +
                    ", teamAHeads=" + teamAHeads +
                    ", teamBHeads=" + teamBHeads +
                    ", teamASmallDragons=" + teamASmallDragons +
                    ", teamBSmallDragons=" + teamBSmallDragons +
                    ", teamABigDragons=" + teamABigDragons +
                    ", teamBBigDragons=" + teamBBigDragons +
                    ", matchDate=" + matchDate +
                    '}';
        }

        /**
         * Matches TeambBean field for field, but no shared type links the two, so a change to one
         * must be copied to the other.
         */
        public static class TeamaBean implements Serializable {

            public String id;
            public String     name;
            public Object     ename;
            public Object     surl;
            public String     appLogo;
            public String     logo;
            public Object     worldRanking;
            public Object     winRate;
            public Object     matchAreaId;
            public Object     coach;
            public Object     firstTowerRate;
            /**
             * The counts firstTowerTimes, winTimes, matchTimes and firstBloodTimes are ints and
             * become 0 when missing, while the rate fields are Object and stay null.
             */
            public int        firstTowerTimes;
            public int        winTimes;
            public Object     firstBloodRate;
            public Object     matchAreaLogo;
            public Object     matchAreaName;
            public Object     matchAreaRanking;
            public Object     coreMembers;
            public int        matchTimes;
            public Object     isHot;
            public int        firstBloodTimes;
        }

        /**
         * Mirror of TeamaBean for the second team, with the same fields and defaults.
         */
        public static class TeambBean implements Serializable {

            public String id;
            public String     name;
            public Object     ename;
            public Object     surl;
            public String     appLogo;
            public String     logo;
            public Object     worldRanking;
            public Object     winRate;
            public Object     matchAreaId;
            public Object     coach;
            public Object     firstTowerRate;
            public int        firstTowerTimes;
            public int        winTimes;
            public Object     firstBloodRate;
            public Object     matchAreaLogo;
            public Object     matchAreaName;
            public Object     matchAreaRanking;
            public Object     coreMembers;
            public int        matchTimes;
            public Object     isHot;
            public int        firstBloodTimes;
        }

    }

    /**
     * Not Serializable, unlike DataListBean. The sample below shows gameId and display arriving as
     * numbers, which land in Object fields.
     */
    public static class MatchTypeListBean {
        /**
         * gameId : 2
         * gameName : temp6
         * logo : null
         * display : 2
         * position : null
         * version : null
         * updateby : null
         * updatedate : null
         * createby : null
         * createdate : null
         * host : null
         * eDate : null
         * sDate : null
         * gameYear : null
         * teamsId : null
         * teams : null
         * hostPlace : null
         * matchInfo : null
         * matchRules : null
         * des : null
         * matchAreaId : null
         * matchAreaName : null
         * bGameId : null
         * gameStatus : null
         * totalBonus : null
         */

        public Object bGameId;
        public Object createby;
        public Object createdate;
        public Object des;
        public Object display;
        public Object eDate;
        public Object gameId;
        /**
         * gameName is the only String in this class; every other field is Object.
         */
        public String gameName;
        public Object gameStatus;
        public Object gameYear;
        public Object host;
        public Object hostPlace;
        public Object logo;
        public Object matchAreaId;
        public Object matchAreaName;
        public Object matchInfo;
        public Object matchRules;
        public Object position;
        public Object sDate;
        public Object teams;
        public Object teamsId;
        public Object totalBonus;
        public Object updateby;
        public Object updatedate;
        public Object version;
    }
}
