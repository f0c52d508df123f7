/*
 * Holds the list of match areas, each with an id, name, logo, des text and position. The entries
 * are Serializable.
 */
package com.norvevik.data.bean.database;

import java.io.Serializable;
import java.util.List;

public class MatchAreaListBean {

    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {
        public int position;
        public String logo;
        public String des;
        public int matchAreaId;
        public String matchAreaName;
    }
}
