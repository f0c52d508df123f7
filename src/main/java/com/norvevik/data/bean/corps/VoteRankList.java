/*
 * Holds a list of vote ranking entries, each of which can be flattened into an Android Parcel and
 * rebuilt from one through CREATOR. The Parcel constructor and writeToParcel must handle all ten
 * fields in the same order and with matching read and write types. A Parcel carries no field
 * names, so any drift between the two methods shifts values into the wrong fields.
 */
package com.norvevik.data.bean.corps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoteRankList{

    public List<DataListBean> dataList;

    public static class DataListBean implements Parcelable {

        public int num;
        public String nationality;
        public String objectId;
        public String name;
        public int voteRankId;
        public String img;
        public int typeId;
        public int top;
        public int numBer;
        public String teamName;

        /**
         * Reads values back by position: int num, three strings, int voteRankId, string img, three
         * ints, then string teamName, which mirrors writeToParcel. A new field has to go in at the
         * same place in both methods.
         */
        protected DataListBean(Parcel in) {
            num = in.readInt();
            nationality = in.readString();
            objectId = in.readString();
            name = in.readString();
            voteRankId = in.readInt();
            img = in.readString();
            typeId = in.readInt();
            top = in.readInt();
            numBer = in.readInt();
            teamName = in.readString();
        }

        public static final Creator<DataListBean> CREATOR = new Creator<DataListBean>() {
            @Override
            public DataListBean createFromParcel(Parcel in) {
                return new DataListBean(in);
            }

            @Override
            public DataListBean[] newArray(int size) {
                return new DataListBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written to the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(num);
            dest.writeString(nationality);
            dest.writeString(objectId);
            dest.writeString(name);
            dest.writeInt(voteRankId);
            dest.writeString(img);
            dest.writeInt(typeId);
            dest.writeInt(top);
            dest.writeInt(numBer);
            dest.writeString(teamName);
        }
    }



}
