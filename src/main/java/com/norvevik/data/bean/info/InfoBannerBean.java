/*
 * Wraps a list of entries, each with an int id, link, remark, image path and int type.
 */
package com.norvevik.data.bean.info;

import java.util.List;

/**
 * 功能描述：资讯首页轮播和广告
 */
public class InfoBannerBean {
    public List<DataListBean> dataList;

    public static class DataListBean {
        public int adverId;
        public String url;
        public String remark;
        public String imgPath;
        public int type;
    }
}
