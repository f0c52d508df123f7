/*
 * Holds a ranked list of teams with name, logo, teamId, integral, worldRanking and an int imgRes
 * value.
 */
package com.norvevik.data.bean.corps;

import java.util.List;

public class ListRank {
    public List<DataListBean> dataList;

    public static class DataListBean {
        public String name;
        public String logo;
        public int integral;
        public String teamId;
        public int worldRanking;
        public int imgRes;
    }
}
