/*
 * Pairs a page descriptor with a list of activity entries. Each entry holds start and end times as
 * long values, plus int codes for top, display, type, flag, hot and login.
 */
package com.norvevik.data.bean.personal;

import com.norvevik.data.bean.PageBean;

import java.util.List;

/**
 * @Desc 活动广场数据
 */

public class ActionPlazaDataBean {

    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean {
        public int activityInfoId;
        public String title;
        public String subTitle;
        public String img;
        public long startTime;
        public long endTime;
        public int top;
        public int display;
        public String url;
        public int type;
        public int flag;
        public String linking;
        public int hot;
        public int login;
    }

}
