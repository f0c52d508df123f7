package com.norvevik.data.bean.personal;

/**
 * 用户趣猜记录
 */

public class MatchInfoABean {

    /**
     * createby :
     * createdate :
     * updateby :
     * updatedate :
     * version :
     * matchDetailId :
     * matchDateStringDate :
     * matchDateStringTime :
     * matchDate :
     * gameId :
     * gameProcId :
     * status :
     * teamA :
     * teamB :
     * scoreA :
     * scoreB :
     * video1 :
     * video2 :
     * video3 :
     * news1 :
     * news2 :
     * news3 :
     * chat1 :
     * chat2 :
     * chat3 :
     * iQTMatchId :
     * bMatchId :
     * scheduleId :
     * newsId :
     * matchWin :
     * bGameId :
     * bGameName :
     * bGameIds :
     * matchStatus :
     * srcData :
     * gameName :
     * gameTypeName :
     * gameTypeId :
     * gameProcName :
     * bMatchName :
     * teamALogo :
     * teamBLogo :
     * teamAName :
     * teamBName :
     */

    public Object createby;
    /**
     * The field list follows the key list above; keep the two in step when adding keys.
     */
    public Object createdate;
    public Object updateby;
    public Object updatedate;
    public Object version;
    public Object matchDetailId;
    public Object matchDateStringDate;
    public Object matchDateStringTime;
    public Object matchDate;
    public Object gameId;
    public Object gameProcId;
    public Object status;
    /**
     * Only teamA, scoreA and teamAName have concrete types; their team B counterparts stay Object,
     * the reverse of MatchInfoBBean.
     */
    public String teamA;
    public Object teamB;
    /**
     * scoreA is int, so a missing score reads as 0 rather than null, while scoreB stays null.
     */
    public int    scoreA;
    public Object scoreB;
    public Object video1;
    public Object video2;
    public Object video3;
    public Object news1;
    public Object news2;
    public Object news3;
    public Object chat1;
    public Object chat2;
    public Object chat3;
    public Object iQTMatchId;
    public Object bMatchId;
    public Object scheduleId;
    public Object newsId;
    public Object matchWin;
    public Object bGameId;
    public Object bGameName;
    public Object bGameIds;
    public Object matchStatus;
    public Object srcData;
    public Object gameName;
    public Object gameTypeName;
    public Object gameTypeId;
    public Object gameProcName;
    public Object bMatchName;
    public Object teamALogo;
    public Object teamBLogo;
    public String teamAName;
    public Object teamBName;
}
