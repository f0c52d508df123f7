/*
 * Pairs a page descriptor with a list of article entries. Each entry and its nested UserBean
 * implement Serializable, so an entry can pass through Java serialization as a whole.
 */
package com.norvevik.data.bean.info;

import com.norvevik.data.bean.PageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：资讯具体内容返回实体类
 */
public class InfoMatchBean {
    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {
        public int articleId;
        public int channelId;
        public String title;
        public String subTitle;
        public String img;
        public String author;
        public String content;
        public long pubDate;
        public String gameCode;
        public int display;
        public int status;
        public int clicks;
        public int upvote;
        /**
         * Starts as an empty string rather than null, so reading it before anything assigns it
         * gives "".
         */
        public String imgJson = "";
        public String describe;
        public String keywords;
        public long createDate;
        public int top;
        public String createBy;
        public String linking;
        public int type;
        public String language;
        public UserBean user;

        /**
         * Must stay Serializable: serializing a DataListBean whose user is non-null would
         * otherwise throw NotSerializableException.
         */
        public static class UserBean implements Serializable {
            public String nickName;
            public String img;
        }
    }

    /**
     * Pairs an image name with a description. Unlike DataListBean, it is not Serializable.
     */
    public static class ImgListBean {
        public String img;
        public String describe;
    }
}
