/*
 * Holds one page of games with the PageBean for paging. Each game has gameId, bGameId, name, logo,
 * status and a first child game id, and its start and end dates are kept as strings.
 */
package com.norvevik.data.bean.database;

import com.norvevik.data.bean.PageBean;

import java.util.List;

public class MatchListBean {

    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean {
        public int gameId;
        public int bGameId;
        public String gameName;
        public String logo;
        public int gameStatus;
        public int firstChildId;//首个子游戏ID
        //开始时间
        public String sDate;
        //结束时间
        public String eDate;
    }
}
