/*
 * Serializable list of stat rows, each with a title, string-valued total and current points, and a
 * visibility flag.
 */
package com.norvevik.data.bean.simulator;

import java.io.Serializable;
import java.util.List;

public class SimInfo implements Serializable {

    /**
     * title : 伤害加成
     * allPoint : 5
     * currentData : 4
     * isVisibility : true
     */

    public List<DataListBean> dataList;

    /**
     * The nested bean must also be Serializable, or serializing the outer list fails.
     */
    public static class DataListBean implements Serializable {
        public String title;
        public String allPoint;
        public String currentData;
        public boolean isVisibility;
    }
}
