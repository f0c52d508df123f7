/*
 * Holds a list of entries, each pairing an item id and game number with a selected flag.
 */
package com.norvevik.data.bean.guess;

import java.util.List;

public class IdListByBmatchIdBean {


    /**
     *
     * 新接口
     * matchDetailId : 2
     * isSelected : true
     * bo : 1
     */

    public List<DataListBean> dataList;

    public static class DataListBean {
        public int matchDetailId;
        public int bo;
        public boolean isSelected;//是否选中
    }
}
