/*
 * Holds head-to-head data as a list of pages, each able to travel in a Parcel; a page's past
 * matches are parcelled with TeamCompareHistoryBean.DataListBean's own CREATOR.
 */
package com.norvevik.data.bean.database;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HistoryAgainstDetailBean {

    public List<DataListBean> dataList;

    /** One head-to-head page: the summary cells on top, the past matches below. */
    public static class DataListBean implements Parcelable {
        public List<String> topList;
        public List<TeamCompareHistoryBean.DataListBean> botList;

        public DataListBean() {
        }

        /**
         * Must read in the order writeToParcel writes, the string list first and then the typed
         * list; swapping either side would garble both fields.
         */
        protected DataListBean(Parcel in) {
            topList = in.createStringArrayList();
            botList = in.createTypedArrayList(TeamCompareHistoryBean.DataListBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(topList);
            dest.writeTypedList(botList);
        }

        /**
         * Android needs this public static CREATOR to rebuild pages from a Parcel, singly or as
         * arrays.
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
