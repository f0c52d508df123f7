/*
 * Holds a list of message entries with text fields, int codes for messageType, type and
 * readStatus, and a long pushTime. shouldLogin is a String rather than a boolean, so its values
 * must be compared as text.
 */
package com.norvevik.data.bean.personal;

import java.util.List;

/**
 * @Desc 消息中心数据实体
 */

public class MessageCenterDataBean {

    public List<DataListBean> dataList;
    /**
     * 消息列表的单项实体类
     */
    public static class DataListBean {
        public String content;
        public String messageId;
        public String image;
        public String title;
        public String deviceId;
        public String data;
        public int messageType;
        public int type;
        public long pushTime;
        public int readStatus;
        /**
         * 游戏是否需要登录
         */
        public String shouldLogin;
        /**
         * 游戏参数
         */
        public String gameCode;
        public String userId;
    }

}
