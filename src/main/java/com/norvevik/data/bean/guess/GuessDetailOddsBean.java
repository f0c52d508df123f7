/*
 * Holds a list of odds entries. Each entry describes one competition with its type, teams, odds
 * and flags, and entries are Serializable.
 */
package com.norvevik.data.bean.guess;

import java.io.Serializable;
import java.util.List;

/**
 * 竞猜详情赔率 bean
 */

public class GuessDetailOddsBean {

    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {

        /**
         * The bo field below is a String here, while the other match beans use int.
         */
        public String bMatchName;
        //赛程
        public String bo;
        public int    competitionId;
        public       String  competitionTypeCode;
        public       String  competitionTypeId;
        public String  competitionTypeName;
        public String  createby;
        public long    createdate;
        /**
         * headers and odds are floats, so values parsed from decimal text carry binary rounding.
         */
        public float   headers;
        public int     isArtificial;
        public int     isBetting;
        public int     isDelete;
        public String  matchDate;
        public int     matchDetailId;
        public float   odds;
        public String  teamAName;
        public String  teamBName;
        public String  teamId;
        public String  teamName;
        public Object  updateby;
        public Object  updatedate;
        public Object  version;
        /**
         * isSelected defaults to false when the data lacks it and can be changed locally; because
         * the class is Serializable, its value is carried along when an entry is serialized.
         */
        public boolean isSelected;
    }
}
