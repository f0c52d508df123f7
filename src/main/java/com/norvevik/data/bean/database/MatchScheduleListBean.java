/*
 * Holds one page of schedule data grouped by date. Each DataListBean carries a matchDate and the
 * matches listed under it. Each match row names teams A and B with their ids, logos and scores.
 * Scores, status and time are strings, so numeric use needs parsing. indexPageIsNull is an int
 * kept beside the PageBean.
 */
package com.norvevik.data.bean.database;

import com.norvevik.data.bean.PageBean;

import java.util.List;

public class MatchScheduleListBean {

    public PageBean page;

    public List<DataListBean> dataList;
    public int indexPageIsNull;

    public static class DataListBean {

        public String matchDate;
        public List<MatchScheduleDetailBean> matchScheduleDetail;

        public static class MatchScheduleDetailBean {

            public String teamAId;
            public String teamBId;
            public String teamALogo;
            public String teamBLogo;
            public String teamA;
            public String scoreA;
            public String matchType;
            public String matchTime;
            public String scoreB;
            public String matchStatus;
            public int result;
            public String matchDate;
            public String gameId;
            public int bMatchId;
            public String matchDetailId;
            public String bMatchName;
            public String teamB;
        }
    }
}
