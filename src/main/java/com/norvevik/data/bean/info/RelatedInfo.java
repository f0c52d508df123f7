/*
 * Holds a list of article summaries: ids, title, image, publish time as a long, a link and an int
 * type.
 */
package com.norvevik.data.bean.info;

import java.util.List;

/**
 * 功能描述：获取相关资讯返回实体
 */
public class RelatedInfo {
    public List<DataListBean> dataList;
    public static class DataListBean{
        public int articleId;
        public int channelId;
        public String title;
        public String img;
        public long pubDate;
        public String linking;
        public int type;
    }
}
