/*
 * A bet record that implements Parcelable by hand so it can be passed between Android components.
 * writeToParcel writes each field in a fixed order, and the protected Parcel constructor reads
 * them back in that same order. Static constants name the settleStatus codes and the betResult
 * codes, which add -1 for a match not yet started. Amount, odds and income are Strings, while
 * scores and counts are ints.
 */
package com.norvevik.data.bean.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class GameItem implements Parcelable{

    /**
     * A队分差
     */

    public String teamA;
    public String headers;
    public int roundType;
    /**
     * B队分差
     */
    public String teamB;
    public int otherForOrder;
    public long createTime;
    public String competitionTypeName;
    public int quizId;
    /**
     * 下注的投注结果
     * <p>
     *  1:赢  0：无效  2：输
     */
    public int betResult;
    /**
     * The SETTLESTATUS_ constants below name the values 1 and 0 for this field.
     */
    public int settleStatus;
    /**
     * 对阵B名字
     */
    public String teamBName;
    /**
     * 投注时赔率
     */
    public String odds;
    /**
     * 对阵A名字
     */
    public String teamAName;
    public String competitionTypeCode;
    /**
     * 投注金额
     */
    public String amount;
    public int bo;
    public int teamBScore;
    /**
     * 竞猜获得收益
     */
    public String income;
    public String gameTypeName;
    /**
     * 对阵的双方
     */
    public String betTeamName;
    /**
     * bigType : 2
     *
     * 1：足球投注
     *
     * 2：电竞
     */
    public int bigType;
    /**
     * 对阵A比分
     */
    public int teamAScore;
    public int killCount;
    /**
    *
     * 0：非红蓝方
     *
     * 1：红方
     *
     * 2:蓝方
     * competitionObject : 2
    */
    public int competitionObject;
    /**
     * 竞猜的类型
     */
    public String teamName;
    public int multiCount;
    public int betType;

    /**
     * Reads must match writeToParcel's order and types exactly, because a Parcel stores no field
     * names. Swapping two readInt calls silently puts values in the wrong fields. Reading a String
     * where an int was written misaligns every later field. A new field must be written and read
     * at the same position in both methods.
     */
    protected GameItem(Parcel in) {
        teamA = in.readString();
        headers = in.readString();
        roundType = in.readInt();
        teamB = in.readString();
        otherForOrder = in.readInt();
        createTime = in.readLong();
        competitionTypeName = in.readString();
        quizId = in.readInt();
        betResult = in.readInt();
        settleStatus = in.readInt();
        teamBName = in.readString();
        odds = in.readString();
        teamAName = in.readString();
        competitionTypeCode = in.readString();
        amount = in.readString();
        bo = in.readInt();
        teamBScore = in.readInt();
        income = in.readString();
        gameTypeName = in.readString();
        betTeamName = in.readString();
        bigType = in.readInt();
        teamAScore = in.readInt();
        killCount = in.readInt();
        competitionObject = in.readInt();
        teamName = in.readString();
        multiCount = in.readInt();
        betType = in.readInt();
    }

    /**
     * Android finds this CREATOR by name when unparcelling a GameItem. newArray supplies typed
     * arrays when GameItem arrays are parcelled.
     */
    public static final Creator<GameItem> CREATOR = new Creator<GameItem>() {
        @Override
        public GameItem createFromParcel(Parcel in) {
            return new GameItem(in);
        }

        @Override
        public GameItem[] newArray(int size) {
            return new GameItem[size];
        }
    };

    /**
     * 竞猜已经开始
     */
    public static final int SETTLESTATUS_STARTED = 1;
    /**
     * 竞猜尚未开始
     */
    public static final int SETTLESTATUS_NOTSTART = 0;

    /**
     * 胜
     */
    public static final int BETRESULT_WIN = 1;
    /**
     * 负
     */
    public static final int BETRESULT_LOST = 2;
    /**
     * 竞猜无效
     */
    public static final int BETRESULT_INVALID = 0;
    /**
     * 比赛尚未开赛
     */
    public static final int BETRESULT_NOTSTART = -1;

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes all 27 instance fields and ignores flags. writeString accepts null and the matching
     * readString returns null, so null text fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamA);
        dest.writeString(headers);
        dest.writeInt(roundType);
        dest.writeString(teamB);
        dest.writeInt(otherForOrder);
        dest.writeLong(createTime);
        dest.writeString(competitionTypeName);
        dest.writeInt(quizId);
        dest.writeInt(betResult);
        dest.writeInt(settleStatus);
        dest.writeString(teamBName);
        dest.writeString(odds);
        dest.writeString(teamAName);
        dest.writeString(competitionTypeCode);
        dest.writeString(amount);
        dest.writeInt(bo);
        dest.writeInt(teamBScore);
        dest.writeString(income);
        dest.writeString(gameTypeName);
        dest.writeString(betTeamName);
        dest.writeInt(bigType);
        dest.writeInt(teamAScore);
        dest.writeInt(killCount);
        dest.writeInt(competitionObject);
        dest.writeString(teamName);
        dest.writeInt(multiCount);
        dest.writeInt(betType);
    }
}
