/*
 * Holds one game's reference details, all as text except the int gameId, and toString prints every
 * field.
 */
package com.norvevik.data.bean.database;

public class MatchRefeBean {

    public int gameId;
    public String gameName;
    public String logo;
    public String matchDate;
    public String host;
    public String hostPlace;
    public String matchRules;
    public String totalBonus;
    public String matchInfo;

    /**
     * Builds text such as MatchRefeBean{gameId=5, gameName='Cup', logo='null', ...}, with the
     * string fields quoted. A null field shows as 'null' because StringBuilder appends null as
     * that text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MatchRefeBean{");
        sb.append("gameId=").append(gameId);
        sb.append(", gameName='").append(gameName).append('\'');
        sb.append(", logo='").append(logo).append('\'');
        sb.append(", matchDate='").append(matchDate).append('\'');
        sb.append(", host='").append(host).append('\'');
        sb.append(", hostPlace='").append(hostPlace).append('\'');
        sb.append(", matchRules='").append(matchRules).append('\'');
        sb.append(", totalBonus='").append(totalBonus).append('\'');
        sb.append(", matchInfo='").append(matchInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
