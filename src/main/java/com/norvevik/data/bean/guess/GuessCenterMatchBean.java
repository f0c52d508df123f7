/*
 * Holds one page of matches: paging info plus a list of match entries. Each entry implements
 * Android Parcelable by hand, so it can be written into a Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.norvevik.data.bean.guess;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvevik.data.bean.PageBean;

import java.util.List;

/**
 * 竞猜中心比赛 数据
 */

public class GuessCenterMatchBean {

    public PageBean page;
    public List<DataListBean> dataList;


    public static class DataListBean implements Parcelable {

        public int bMatchId;
        public String bMatchName;
        //比赛状态
        public int matchStatus;
        //比赛时间
        public long matchDate;
        public String teamAId;
        public String teamBId;
        public int scoreA;
        public int scoreB;
        public String teamAName;
        public String teamBName;
        public String teamALogo;
        public String teamBLogo;
        public int bo;
        //如果比赛开场，进行中的第几场
        public int currBo;

        /**
         * Returns 0 because no field holds a file descriptor, so no special contents flag is
         * needed.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed order, with ints, strings and the long date mixed. A new
         * field must be added at the same position here and in the Parcel constructor, or every
         * later read shifts and gets the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bMatchId);
            dest.writeString(this.bMatchName);
            dest.writeInt(this.matchStatus);
            dest.writeLong(this.matchDate);
            dest.writeString(this.teamAId);
            dest.writeString(this.teamBId);
            dest.writeInt(this.scoreA);
            dest.writeInt(this.scoreB);
            dest.writeString(this.teamAName);
            dest.writeString(this.teamBName);
            dest.writeString(this.teamALogo);
            dest.writeString(this.teamBLogo);
            dest.writeInt(this.bo);
            dest.writeInt(this.currBo);
        }

        /**
         * Public no-arg constructor for building an entry in code; every field starts at 0 or
         * null.
         */
        public DataListBean() {
        }

        /**
         * Reads back in exactly the order writeToParcel wrote: bMatchId (int), then bMatchName
         * (string), then matchStatus (int), and so on to currBo.
         */
        protected DataListBean(Parcel in) {
            this.bMatchId = in.readInt();
            this.bMatchName = in.readString();
            this.matchStatus = in.readInt();
            this.matchDate = in.readLong();
            this.teamAId = in.readString();
            this.teamBId = in.readString();
            this.scoreA = in.readInt();
            this.scoreB = in.readInt();
            this.teamAName = in.readString();
            this.teamBName = in.readString();
            this.teamALogo = in.readString();
            this.teamBLogo = in.readString();
            this.bo = in.readInt();
            this.currBo = in.readInt();
        }

        /**
         * The Parcelable contract requires this public static CREATOR field; it rebuilds entries
         * through the Parcel constructor above.
         */
        public static final Parcelable.Creator<DataListBean> CREATOR = new Parcelable.Creator<DataListBean>() {
            @Override
            public DataListBean createFromParcel(Parcel source) {
                return new DataListBean(source);
            }

            @Override
            public DataListBean[] newArray(int size) {
                return new DataListBean[size];
            }
        };
    }
}
