/*
 * Holds a list of bet entries; each entry has ids, current and base odds as strings, type name and
 * code, header text, match and team display data, a selected flag, a sort number and a brotherId.
 * The entry type is Serializable, so it can be placed in an Intent or Bundle.
 */
package com.norvevik.data.bean.guess;

import java.io.Serializable;
import java.util.List;

/**
 * 投注详情新版，对应某玩法的某个子玩法的投注详情的bean
 */

public class GuessDetailOddsNewBean {


    /**
     * matchDetailId : 8332
     * otherForOrder : 0
     * competitionId : 1
     * teamId : 1151
     * headers : 让球盘：主
     * odds : 0.850
     * orgOdds : 0.850
     * brotherId : 8332
     * competitionTypeName : 普通投注项
     * competitionTypeCode : Custom_Null
     */

    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable{
        // 投注项id
        public int matchDetailId;
        public int otherForOrder;

        public int competitionId;
        public String odds;
        public String orgOdds;

        public String competitionTypeName;
        public String competitionTypeCode;
        public String headers;

        //第几局
        public String bo;

        // 一二 有，三没有,四没有
        public String teamAName;

        public String teamBName;

        public String bMatchName;

        /**
         * matchDate is a String here, while other beans in this package store it as a long.
         */
        public String matchDate;

        public String gameCode;

        public String img;

        //主客队主键id
        public String teamId;

        //用于主客队名称的显示 -0 代表主队,1 代表客队
        public int betTeamIndex;

        /**
         * Defaults to false on every new entry.
         */
        public  boolean isSelected;

        public String teamName;


        public int killCount;//地图总击杀数 5的时候需要，玩法为多地图总击杀单双 的时候需要

        //排序数字
        public int sortNumber;

        public int brotherId;

    }
}
