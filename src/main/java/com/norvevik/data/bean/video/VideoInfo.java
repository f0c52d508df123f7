/*
 * Paged video list: a page descriptor alongside a list of video items, each carrying timing,
 * encoding, channel and game metadata plus nested uploader and tag beans.
 */
package com.norvevik.data.bean.video;

import com.norvevik.data.bean.PageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, unlike its nested beans, so only individual items or the item list can
 * be serialized.
 */
public class VideoInfo {


    /**
     * total : 3
     * pageIndex : 1
     * pageSize : 3
     */

    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {
        /**
         * createTime : 1484691281129
         * subTitle : Wind
         * fps : 35
         * count : 9
         * pubDate : 1484201623000
         * mb : 50
         * tags : [{"tagName":"权游","img":null},{"tagName":"权游","img":null}]
         * channelId : 2
         * title : First Man
         * user : {"nickName":"Cat","img":null}
         * gameCode : qyzzdh
         * time : 30
         * kbps : 60000
         * type : 1
         * typeId : 4
         * bookmarkId : null
         * videoId : 1001434658
         */

        public long createTime;
        public String subTitle;
        public int fps;
        public String img;
        public int count;
        /**
         * Kept as long because the sample values exceed the int range.
         */
        public long pubDate;
        public String mb;
        public String videoUrl;
        public int channelId;
        public String title;
        public UserBean user;
        public String gameCode;
        public int time;
        public int kbps;
        public int type;
        public int typeId;
        /**
         * Primitive int, so it reads as 0 in a newly built bean, whereas the sample shows null.
         */
        public int bookmarkId;
        public int videoId;
        public String linking;
        public List<TagsBean> tags;

        /**
         * Uploader details; img may be null, as in the sample.
         */
        public static class UserBean implements Serializable {
            /**
             * nickName : Cat
             * img : null
             */

            public String nickName;
            public String img;
        }

        public static class TagsBean implements Serializable {
            /**
             * tagName : 权游
             * img : null
             */

            public String tagName;
            public String img;
        }
    }
}
