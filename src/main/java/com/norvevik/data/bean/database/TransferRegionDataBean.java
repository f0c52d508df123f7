/*
 * Holds a list of regions, each with a name, a nationality and a boolean selected flag.
 */
package com.norvevik.data.bean.database;

import java.util.List;

public class TransferRegionDataBean {
    public List<DataListBean> dataList;

    public static class DataListBean {
        public boolean selected;
        public String region;
        public String nationality;
        public String name;
    }
}
