/*
 * Holds a list of news type entries, each with a typeId, sort order, isAvailable int, image path,
 * code, game name and long createdate and updatedate values.
 */
package com.norvevik.data.bean.database;

import java.util.List;

public class NewsTypes {
    public List<DataListBean> dataList;

    public static class DataListBean {
        public long updatedate;
        public int isAvailable;
        public String createby;
        public String imgPath;
        public int sort;
        public String code;
        public String gameName;
        public long createdate;
        public int typeId;
    }
}
