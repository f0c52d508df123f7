/*
 * Holds a list of plain string values under dataList.
 */
package com.norvevik.data.bean.database;

import java.util.List;

public class MatchFilterListBean {

    public List<String> dataList;

}
