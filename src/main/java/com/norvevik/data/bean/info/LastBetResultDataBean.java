/*
 * Holds a page descriptor and a list of bet records. Each record carries odds, amount and income,
 * result codes, long timestamps and nested team entries. The class declares Parcelable, and its
 * CREATOR routes each Parcel to a private constructor.
 */
package com.norvevik.data.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvevik.data.bean.PageBean;

import java.util.List;

/**
 * 功能描述：最后一次用户下注的返回结果实体
 */
public class LastBetResultDataBean implements Parcelable {

    public PageBean page;
    public List<DataListBean> dataList;

    public LastBetResultDataBean() {
    }

    private LastBetResultDataBean(Parcel in) {
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     * createFromParcel hands the Parcel to the private constructor, and newArray allocates a typed
     * array of the requested length.
     */
    public static final Creator<LastBetResultDataBean> CREATOR = new Creator<LastBetResultDataBean>() {
        @Override
        public LastBetResultDataBean createFromParcel(Parcel in) {
            return new LastBetResultDataBean(in);
        }

        @Override
        public LastBetResultDataBean[] newArray(int size) {
            return new LastBetResultDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcelled form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static class DataListBean {
        public String gameCode;
        public String odds;
        public String competitionTypeCode;
        public String competitionTypeName;
        public int competitionObject;
        public String matchName;
        public String headers;
        public int betType;
        public int betResult;
        public List<String> results;
        public int amount;
        public String income;
        public int multiCount;
        public List<TeamObjArrayBean> teamObjArray;
        public long matchDate;
        public long betTime;
        public int killCount;
        public String betLabel;
        public int bo;
        public int bigType;
        public int payType;
        public int competitionId;
        public int roundType;

        public static class TeamObjArrayBean {
            public String img;
            public String name;
            public String nationality;
            public String teamId;
        }
    }
}
