/*
 * Holds one match's data: both teams' ids, names, logos, nationalities, supporter counts and
 * scores, plus match id, name, game code, format, current game, status, support status and three
 * date fields. It implements Parcelable so it can be passed between Android components:
 * writeToParcel writes every field in a fixed sequence, the protected constructor reads them back
 * in that same sequence, and CREATOR calls that constructor. The public no-argument constructor
 * leaves every field at its default for code that fills fields directly.
 */
package com.norvevik.data.bean.guess;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投注详情--比赛数据 维度
 */

public class MatchInfoByBMatchIdBean implements Parcelable {

    /**
     * teamBId : 1001
     * teamALogo : http://static.win007.com/images/team/m/238.png
     * teamBLogo : http://static.win007.com/images/team/m/240.png
     * scoreA : 2
     * currBo : 0
     * teamBName : 曼联
     * teamAName : 曼彻
     * bMatchId : 168
     * bo : 0
     * matchDate : 0
     * teamAId : 1001
     * matchStatus : 2
     * scoreB : 1
     */

    public String teamBId;
    public String teamALogo;
    public String teamBLogo;
    public int scoreA;
    public int currBo;
    public String teamBName;
    public String teamAName;
    public int bMatchId;
    public int bo;
    /**
     * The three date fields are longs written with writeLong and read with readLong; reading one
     * with readInt would shift every later field.
     */
    public long matchDate;
    public String teamAId;
    public int matchStatus;
    public int scoreB;
    public String bMatchName;
    public String gameCode;
    public String teamANationality;
    public String teamBNationality;
    public int teamASupporters;
    public int teamBSupporters;
    public int supportStatus;
    public long allMatchStartDate;
    public long allMatchEndDate;

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcel stores no field names, so this write sequence must match the read sequence in the
     * Parcel constructor field by field; a new field must go at the same position in both, or
     * every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //分别写入数据
        dest.writeString(teamBId);
        dest.writeString(teamALogo);
        dest.writeString(teamBLogo);
        dest.writeInt(scoreA);
        dest.writeInt(currBo);
        dest.writeString(teamBName);
        dest.writeString(teamAName);
        dest.writeInt(bMatchId);
        dest.writeInt(bo);
        dest.writeLong(matchDate);
        dest.writeString(teamAId);
        dest.writeInt(matchStatus);
        dest.writeInt(scoreB);
        dest.writeString(bMatchName);
        dest.writeString(gameCode);
        dest.writeString(teamANationality);
        dest.writeString(teamBNationality);
        dest.writeInt(teamASupporters);
        dest.writeInt(teamBSupporters);
        dest.writeInt(supportStatus);
        dest.writeLong(allMatchStartDate);
        dest.writeLong(allMatchEndDate);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<MatchInfoByBMatchIdBean> CREATOR = new Creator<MatchInfoByBMatchIdBean>() {
        @Override
        public MatchInfoByBMatchIdBean createFromParcel(Parcel in) {
            return new MatchInfoByBMatchIdBean(in);
        }

        @Override
        public MatchInfoByBMatchIdBean[] newArray(int size) {
            return new MatchInfoByBMatchIdBean[size];
        }
    };

    public MatchInfoByBMatchIdBean() {
    }

    /**
     * Reads values in the order writeToParcel wrote them, for example teamBId first and
     * allMatchEndDate last; a mismatch silently puts values into the wrong fields.
     */
    protected MatchInfoByBMatchIdBean(Parcel in) {
        teamBId = in.readString();
        teamALogo = in.readString();
        teamBLogo = in.readString();
        scoreA = in.readInt();
        currBo = in.readInt();
        teamBName = in.readString();
        teamAName = in.readString();
        bMatchId = in.readInt();
        bo = in.readInt();
        matchDate = in.readLong();
        teamAId = in.readString();
        matchStatus = in.readInt();
        scoreB = in.readInt();
        bMatchName = in.readString();
        gameCode = in.readString();
        teamANationality = in.readString();
        teamBNationality = in.readString();
        teamASupporters = in.readInt();
        teamBSupporters = in.readInt();
        supportStatus = in.readInt();
        allMatchStartDate = in.readLong();
        allMatchEndDate = in.readLong();
    }
}
