/*
 * Holds one page of past matches plus their PageBean. Each DataListBean is Parcelable, so it can
 * be written to an Android Parcel and rebuilt through CREATOR. writeToParcel and the Parcel
 * constructor share one fixed field order, which differs from the order the fields are declared
 * in. Both methods must change together whenever a field is added, removed or moved, because a
 * Parcel is read purely by position.
 */
package com.norvevik.data.bean.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvevik.data.bean.PageBean;

import java.util.List;

public class TeamCompareHistoryBean {

    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean implements Parcelable {

        public int matchStatus;
        public String scoreB;
        public String teamAName;
        public String scoreA;
        public String teamAId;
        public String bMatchName;
        public String teamBName;
        public int bMatchId;
        public String teamBId;
        public String gameName;
        public long matchDate;
        public int bo;
        public int currBo;
        public String teamBLogo;
        public String teamALogo;

        /**
         * Returns 0 because no file descriptors are written to the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes bMatchId, bMatchName, matchStatus and matchDate as a long, then eight team
         * strings (the ids, scores, names and logos), then bo and currBo, and gameName last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bMatchId);
            dest.writeString(this.bMatchName);
            dest.writeInt(this.matchStatus);
            dest.writeLong(this.matchDate);
            dest.writeString(this.teamAId);
            dest.writeString(this.teamBId);
            dest.writeString(this.scoreA);
            dest.writeString(this.scoreB);
            dest.writeString(this.teamAName);
            dest.writeString(this.teamBName);
            dest.writeString(this.teamALogo);
            dest.writeString(this.teamBLogo);
            dest.writeInt(this.bo);
            dest.writeInt(this.currBo);
            dest.writeString(this.gameName);
        }

        /**
         * The public no-arg constructor lets an instance be built empty and filled field by field,
         * beside the Parcel path.
         */
        public DataListBean() {
        }

        /**
         * Must read in exactly the order writeToParcel writes. For example, swapping the scoreA
         * and scoreB reads here would silently swap the two scores, since both are strings and no
         * error is raised.
         */
        protected DataListBean(Parcel in) {
            this.bMatchId = in.readInt();
            this.bMatchName = in.readString();
            this.matchStatus = in.readInt();
            this.matchDate = in.readLong();
            this.teamAId = in.readString();
            this.teamBId = in.readString();
            this.scoreA = in.readString();
            this.scoreB = in.readString();
            this.teamAName = in.readString();
            this.teamBName = in.readString();
            this.teamALogo = in.readString();
            this.teamBLogo = in.readString();
            this.bo = in.readInt();
            this.currBo = in.readInt();
            this.gameName = in.readString();
        }

        /**
         * Lets the framework recreate single items and arrays of them from a Parcel through the
         * protected constructor.
         */
        public static final Creator<DataListBean> CREATOR = new Creator<DataListBean>() {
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
