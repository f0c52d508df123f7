/*
 * Carries a match detail id and date string, plus a list of competition ids, each with its odds as
 * a float.
 */
package com.norvevik.data.bean.guess;

import java.util.List;

/**
 * 投注详情手动刷新bean
 */

public class DetailOddsPushBean {
    public MatchDetailBean matchDetail;
    public List<CompetitionListBean> competitionList;

    public static class MatchDetailBean {
        public int matchDetailId;
        public String matchDateString;
    }

    public static class CompetitionListBean {
        public float odds;
        public int competitionId;
    }
}
