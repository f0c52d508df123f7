/*
 * Holds one page of player transfer records plus their PageBean. Each record names the player, the
 * team left and the team joined, with photo, logo and nationality image strings for each side.
 */
package com.norvevik.data.bean.database;

import com.norvevik.data.bean.PageBean;

import java.util.List;

public class TransferDataBean {

    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean {
        public String gameCode;               //游戏编号
        public String playerName;             //转会选手名称
        public String region;                 //区域
        /**
         * changeTime is the only field in the record that is not a string; it is kept as a long.
         */
        public long changeTime;            //转会时间
        public String fromTeamName;           //原战队名称
        public String joinTeamName;           //转会战队名称
        public String playerNationalityPhoto; //选手国籍图片
        public String playerPhoto;            //选手图片
        public String fromTeamLogo;           //原战队logo
        public String joinTeamLogo;           //转会战队logo
        public String fromTeamNationalityLogo;//原战队国籍图片
        public String joinTeamNationalityLogo;//转会战队国籍图片
        public String position;               //选手位置
        public String gptId;
    }

}
