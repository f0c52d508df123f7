/*
 * Holds the fields of one match record; most of them are Object, so their values keep whatever
 * JSON shape arrives.
 */
package com.norvevik.data.bean.personal;

/**
 * 用户趣猜记录
 */

public class MatchDetailBean {

    public int id;
    public int bmId;
    public String wtId;
    public String fbtId;
    public String fttId;
    public int isAvaiable;
    public int isEnd;
    public int bo;
    public Object matchTime;
    /**
     * teama and teamb are Object here rather than typed team records, so reading a team name needs
     * a cast or a conversion.
     */
    public Object teama;
    public Object teamb;
    public Object bmatchTypeName;
    public int status;
    public Object matchDateStringDate;
    public Object matchDateStringTime;
    public Object hadTime;
    public Object teamAHeads;
    public Object teamBHeads;
    public Object teamASmallDragons;
    public Object teamBSmallDragons;
    public Object teamABigDragons;
    public Object teamBBigDragons;
    public Object matchDate;
    /**
     * fsdTeamId is the one field this class has beyond GuessCenterMatchListBean's entry fields.
     */
    public Object fsdTeamId;
}
