/*
 * Pairs a page descriptor with a list of entries that carry both an article id and a bookmark id,
 * a nested UserBean with nickname and image, and several long timestamps. subTitle and linking are
 * typed Object, so reading them as text needs a cast or toString.
 */
package com.norvevik.data.bean.personal;

import com.norvevik.data.bean.PageBean;

import java.util.List;

public class ArticleCollectDataBean {


    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean {
        public int articleId;
        public String articleTitle;
        public int channelId;
        public int bookmarkId;
        public UserBean user;
        public long articlePubDate;
        public int typeId;
        public String img;
        public int type;
        public long createTime;
        public Object subTitle;
        public Object linking;
        public long pubDate;
        public String tags;
        public String imgJson;
        public long createDate;

        public static class UserBean {
            public String nickName;
            public String img;
        }
    }
}
