/*
 * Holds a list of tag entries, each of which can be written to an Android Parcel and rebuilt from
 * one through CREATOR. writeToParcel and the Parcel constructor must handle the four fields in the
 * same order and with the same types, one int and then three strings. A Parcel carries no field
 * names, so a mismatch reads values into the wrong fields.
 */
package com.norvevik.data.bean.corps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListHotAll {

    public List<DataListBean> dataList;

    public static class DataListBean implements Parcelable {
        public int searchTagTypeId;
        public String img;
        public String tagName;
        public String objectId;

        /**
         * Used by the Android framework to rebuild single items and arrays of them from a Parcel.
         */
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
         * This is the only constructor, so an instance can only be built from a Parcel.
         */
        protected DataListBean(Parcel in) {
            searchTagTypeId = in.readInt();
            img = in.readString();
            tagName = in.readString();
            objectId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(searchTagTypeId);
            dest.writeString(img);
            dest.writeString(tagName);
            dest.writeString(objectId);
        }
    }

}
