/*
 * Holds the guess centre listing: paging, a date, per-game match counts, single matches in
 * dataList, series entries in seriesDataList and a list of dates with totals. All fields are
 * public and filled from outside; the class has no logic.
 */
package com.norvevik.data.bean.guess;

import com.norvevik.data.bean.PageBean;

import java.util.List;

/**
 * 竞猜中心
 */

public class GuessCenterDataBean {

    public PageBean page;
    public long matchDate;

    public List<GameMatchListBean> gameMatchList;
    /**
     * Single entries carry game code, team names, logos and a date; series entries in
     * seriesDataList have none of these, only ids, name, type, format, round, status and scores.
     */
    public List<DataListBean> dataList;


    public List<SeriesDataListBean> seriesDataList;



    /**
     * Each date entry pairs a long date and an int total with a gameMatch String, not a list.
     */
    public List<DateListBean> dateList;


    public static class GameMatchListBean {
        // 赛事在gameMatchList下的所有属性gameMatchList还是有数据,
        // 就算这天没有比赛 只是值为零而已.取matchCount=0这个值来判断
        // 该比赛类型gameCode当天是否有比赛
        public String gameCode;

        /**
         * As an int it defaults to 0, so an entry whose count was never set reads the same as a
         * day with no matches.
         */
        public int matchCount;


    }


    public static class DataListBean {
        //抹茶返回对应的游戏类型
        public String gameCode;

        //比赛id
        public int bMatchId;

        //比赛名称
        public String bMatchName;
        //比赛主队的logo
        public String teamALogo;

        public String teamAName;

        //比赛客队的logo
        public String teamBLogo;

        public String teamBName;

        public int bigType;

        //-1:热门返回id,
        // 4,5,6:取比赛队伍所在大组id,
        // 0:当表是联赛时值也为0,
        // 1:季前赛2:第一轮3:第二轮4:预选赛,
        // 5:16强,6:8强，7.半准
        public int roundType;
        // 当前比赛对应的局数,按赛制确定, 如 3:表示第三局
        public int currBo;
        //比赛开始时间
        public long matchDate;

        //2:没开始,3:下注前30分钟或中场 4:下注中,5:下注结束, 6:已开奖 7:取消


        public int matchStatus;

        // 赛制
        public int bo;

        // 当前局数比分
        public int scoreA;
        public int scoreB;


    }

    public static class SeriesDataListBean {


        public int bMatchId;


        public String bMatchName;
        public int bigType;


        // 赛制
        public int bo;

        //-1:热门返回id,
        // 4,5,6:取比赛队伍所在大组id,
        // 0:当表是联赛时值也为0,
        // 1:季前赛2:第一轮3:第二轮4:预选赛,
        // 5:16强,6:8强，7.半准
        public int roundType;

        // 当前比赛对应的局数,按赛制确定, 如 3:表示第三局
        public int currBo;

        //所有比赛状态
        public int matchStatus;

        //计分能直接约定和不能的
        public int scoreA;
        public int scoreB;

    }

    public static class DateListBean {

        public long matchDate;
        public int total;

        //dataList 对应的时间
        public String gameMatch;
    }


}
