/*
 * Describes one team in detail: its identity and profile strings, integral, ranking and follower
 * counts, a list of players and a list of per-game statistics. Each GameDataListBean groups the
 * win and defeat counts for one gameCode with a list of rows. Each row holds a title, a key and
 * the v and p strings.
 */
package com.norvevik.data.bean.database;

import java.util.List;

public class CorpsDetailBean {

    public String teamId;
    public String teamName;
    public String gameItem;
    public String fullTeamName;
    public String establishTime;
    public String nationality;
    public String honor;
    public String logo;
    public String matchAreaName;
    public int integral;
    public int worldRanking;
    public int fans;
    public int times;
    public int followerNum;
    public List<PlayersBean> players;
    public List<GameDataListBean> gameDataList;

    public static class PlayersBean {
        public int id;
        public String gameCode;
        public String name;
        public String img;
        public String gameName;
    }

    public static class GameDataListBean {
        public String teamId;
        public int winTimes;
        public String gameCode;
        public int defeatTimes;
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            public String key;
            public String v;
            public String p;
        }
    }
}
