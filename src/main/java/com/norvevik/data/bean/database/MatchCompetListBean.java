/*
 * Holds a per-team standings list. wins, lose and integral are boxed Integers, so they may be
 * null, and unboxing a null throws NullPointerException.
 */
package com.norvevik.data.bean.database;

import java.util.List;

public class MatchCompetListBean {

    public List<DataListBean> dataList;

    public static class DataListBean {
        public Integer wins;
        public String matchType;
        public int ranking;
        public String team;
        public String teamId;
        public Integer integral;
        public String teamLogo;
        public Integer lose;
    }
}
