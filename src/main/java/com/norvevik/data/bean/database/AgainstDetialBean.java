/*
 * Holds one page of entries, each with an id, name, logo and appLogo strings and a matchAreaId,
 * plus the PageBean for paging.
 */
package com.norvevik.data.bean.database;

import com.norvevik.data.bean.PageBean;

import java.io.Serializable;
import java.util.List;

public class AgainstDetialBean {

    public List<DataListBean> dataList;
    public PageBean page;

    public static class DataListBean implements Serializable {
        public String id;
        public String name;
        public String logo;
        public String appLogo;
        public int matchAreaId;
    }
}
