/*
 * Holds a response payload: one data object with paging info plus two lists, one of single matches
 * and one of series matches. Both entry types share the match id and name, bet type, two hot
 * flags, format, round type, current game, status and A/B scores. Single matches add a game code,
 * team names and logos, while series entries add start and end times instead.
 */
package com.norvevik.data.bean.guess;

import com.norvevik.data.bean.PageBean;

import java.util.List;

/**
 * 竞猜中心－－根据玩法获取类
 */

public class GuessCenterByActionDataBean {
    /**
     * Null until assigned, so callers must check it before reading the page or either list.
     */
    public DataBean data;

    public static class DataBean {
        public PageBean page;
        public List<SingleMatchListBean> singleMatchList;
        public List<SeriesMatchListBean> seriesMatchList;

        public static class SingleMatchListBean {

            public int bMatchId;

            public String bMatchName;
            public int bigType;
            //抹茶返回对应的游戏类型
            public String gameCode;

            // 1是热门 0是普通
            public int isHotMatch;
            /**
             * isHot sits beside isHotMatch and is a separate int; nothing in this class ties the
             * two values together.
             */
            public int isHot;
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
            //比赛开始时间
            public long matchDate;
            public long createDate;

            //计分能直接约定和不能的
            public int scoreA;
            /**
             * An int field defaults to 0 when never set, so a score of 0 cannot be told apart from
             * a score that was not filled.
             */
            public int scoreB;


            //所有比赛状态
            public int matchStatus;


            public String teamALogo;
            public String teamBLogo;

            public String teamAName;

            public String teamBName;


        }

        public static class SeriesMatchListBean {

            public int bMatchId;


            public String bMatchName;
            public int bigType;


            // 1是热门 0是普通
            public int isHotMatch;
            public int isHot;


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

            //比赛开始时间
            public long matchDate;

            //计分能直接约定和不能的
            public int scoreA;
            public int scoreB;


            //所有比赛状态
            public int matchStatus;

            //比赛开始时间
            public long startDate;
            //比赛结束时间
            public long endDate;

            /**
             * Series entries keep matchDate, startDate, endDate and createDate as separate longs;
             * this class does not relate or check them.
             */
            public long createDate;





        }
    }
}
