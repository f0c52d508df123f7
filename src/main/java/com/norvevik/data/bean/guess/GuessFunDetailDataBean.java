/*
 * Holds detail data as a list of lists of bet entries, each inner list forming one group. Each
 * entry carries odds, type, header, match, round and team data plus selection state, and it is
 * Serializable along with its nested team type so it can be placed in an Intent or Bundle.
 */
package com.norvevik.data.bean.guess;

import java.io.Serializable;
import java.util.List;

/**
 * 热门竞猜详情
 */

public class GuessFunDetailDataBean {


    /**
     * Both the outer list and each inner list may be null or empty, so each level needs a check
     * before indexing.
     */
    public List<List<DataListBean>> dataList;


    public static class DataListBean implements Serializable{

        /**
         * competitionTypeName : 普通投注项
         * competitionTypeCode : Custom_Null
         * headers : 1-0
         * label : null
         * type : cricket_match_score
         * competitionId : 1
         * odds : 1.200
         * orgOdds : 1.810
         */

        public int competitionId;
        public String odds;
        public String orgOdds;
        public String competitionTypeName;
        public String competitionTypeCode;
        //第几局
        public String bo;
        public String gameCode;

        // 一二 有，三没有,四没有
        public String teamName;
        public String headers;
        public int isHot;
        public int isHotMatch;
        public long matchDate;
        public int r;
        public int roundType;
        public String matchName;
        public int bigType;
        // 一二 有，三没有,四没有
        public String img;
        // 一二 有，三没有,四没有
        public String label;
        // 一二 有，三没有,四没有
        public float childLabel;
        // 一二 有，三没有,四没有
        public List<teamObjBean> teamObjArray;
        public String type;

        public int competitionObject;

        //击杀总数
        public int killCount;

        /**
         * 特殊赛程
         */
        public int matchId;
        // 一二: 1  2
        public String itemNumber;


        //非普通投注项多加了allMatchStartDate，allMatchEndDate自义定投注
        public long allMatchEndDate;
        public long allMatchStartDate;
        /**
         * Defaults to false on every new entry.
         */
        public boolean selected;


        /**
         * *说明:id为0 的时候 一定是 主队 1的时候一定是客队
         */
        public static class teamObjBean implements Serializable{

            /**
             * teamId : 1163
             * name : A战队
             * img : http://static.win007.com/images/team/m/109.png
             */

            public long teamId;
            public String name;
            public String img;
        }
    }
}
