package com.norvevik.data.bean.personal;

/**
 * 用户趣猜记录
 */

public class TeamABean {

    /**
     * id :
     * ename :
     * surl :
     * appLogo :
     * logo :
     * worldRanking :
     * winRate :
     * matchAreaId :
     * coach :
     * firstTowerRate :
     * firstTowerTimes :
     * winTimes :
     * firstBloodRate :
     * matchAreaLogo :
     * matchAreaName :
     * matchAreaRanking :
     * coreMembers :
     * matchTimes :
     * isHot :
     * firstBloodTimes :
     * name :
     * teamId :
     */

    public String id;
    public Object ename;
    public Object surl;
    public String appLogo;
    public Object logo;
    public Object worldRanking;
    public Object winRate;
    public Object matchAreaId;
    public Object coach;
    public Object firstTowerRate;
    /**
     * Counts are int and read as 0 when absent, while the matching rates are Object and stay null.
     */
    public int firstTowerTimes;
    public int winTimes;
    public Object firstBloodRate;
    public Object matchAreaLogo;
    public Object matchAreaName;
    public Object matchAreaRanking;
    public Object coreMembers;
    public int matchTimes;
    public Object isHot;
    public int firstBloodTimes;
    /**
     * The field set matches TeamBBean exactly; keep the two in step when adding fields.
     */
    public String name;
    public String teamId;
}
