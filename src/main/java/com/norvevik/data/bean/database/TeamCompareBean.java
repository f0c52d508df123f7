/*
 * Holds a comparison of two teams. It pairs teamA and teamB profile fields: names, nationalities,
 * logos, establish times, honors, rankings and supporter counts. It also holds a DzslBean, a list
 * of ResultBean rows and a list of TeamCompareDataBean rows, each with a title, a key and the v1,
 * v2, p1 and p2 strings.
 */
package com.norvevik.data.bean.database;

import java.io.Serializable;
import java.util.List;

public class TeamCompareBean {

    public DzslBean dzsl;
    public String teamBName;
    public String teamAName;
    public String teamBNationality;
    public int teamASupporters;
    public int teamBSupporters;
    public String teamANationality;
    public String teamBGameItem;
    public int teamAWorldRanking;
    public int teamBWorldRanking;
    public String teamAGameItem;
    public int supportStatus;
    public int teamBMatchAreaRanking;
    public String teamAAppLogo;
    public String teamBAppLogo;
    public String teamAEstablishTime;
    public String teamBEstablishTime;
    public String teamAHonor;
    public String teamBHonor;
    public int teamAMatchAreaRanking;
    public int matchTimes;
    public List<ResultBean> result;
    public List<TeamCompareDataBean> teamCompareData;


    public static class DzslBean implements Serializable {

        public String v1;
        public String v2;
        public String title;
        public String key;
        public String matchTimes;
    }

    /**
     * Per-row times and rates for team A and team B, all kept as strings, so numeric use needs
     * parsing first.
     */
    public static class ResultBean implements Serializable{

        public String teamBRate;
        public String name;
        public String teamATimes;
        public String teamBTimes;
        public String teamARate;
    }

  public static class TeamCompareDataBean {

      public String title;
      public String key;
      public String p1;
      public String p2;
      public String v1;
      public String v2;

}}
