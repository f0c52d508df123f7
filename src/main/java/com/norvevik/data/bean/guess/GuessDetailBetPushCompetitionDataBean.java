/*
 * Holds a list of competition id and odds pairs, both kept as strings rather than numbers.
 */
package com.norvevik.data.bean.guess;

import java.util.List;

public class GuessDetailBetPushCompetitionDataBean {

    /**
     * competitionId : 1
     * odds : 1.21
     */

    public List<CompetitionListBean> competitionList;

    public static class CompetitionListBean {
        public String competitionId;
        public String odds;
    }
}
