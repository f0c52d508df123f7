/*
 * Pairs one page of team entries with the PageBean that describes its paging. The entries are
 * Serializable, so they can be passed as serialized objects.
 */
package com.norvevik.data.bean.corps;

import com.norvevik.data.bean.PageBean;

import java.io.Serializable;
import java.util.List;

public class TeamQuery {

    public List<DataListBean> data;
    public PageBean page;

    public static class DataListBean implements Serializable {
        public String teamName;
        public String logo;
        public String teamId;
        public String gameCode;
    }
}
