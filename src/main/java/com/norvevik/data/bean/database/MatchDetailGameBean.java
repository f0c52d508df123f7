/*
 * Holds a list of games, each pairing a gameId with a gameName.
 */
package com.norvevik.data.bean.database;

import java.util.List;

public class MatchDetailGameBean {

    public List<DataListBean> dataList;

    public static class DataListBean {
        public int gameId;
        public String gameName;
    }
}
