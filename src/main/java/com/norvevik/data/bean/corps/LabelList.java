/*
 * Holds a list of entries, each pairing a type name with a search tag type id.
 */
package com.norvevik.data.bean.corps;

import java.util.List;

public class LabelList {
    public List<DataListBean> dataList;

    public static class DataListBean {
        public String typeName;
        public int searchTagTypeId;
    }
}
