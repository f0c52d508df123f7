/*
 * Holds per-game result details for a match, together with supporter counts and a support status.
 * Each DataListBean is one game, with bo, an item id and a selected flag, plus four nested lists:
 * botList, topList, centerList and teamCompareData. DataListBean and every nested type implement
 * Parcelable; each writeToParcel writes fields in the same sequence its Parcel constructor reads
 * them, and nested lists and objects go through their own CREATORs, so a whole entry tree travels
 * in one Parcel. The outer class itself is not Parcelable.
 */
package com.norvevik.data.bean.guess;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 自定义投注详情--投注项选择信息
 */

public class MatchResultDataBean {

    /**
     * dataList : [{"matchDetailId":"内部id","bo":"第几局","botList":[{"teamA":"赔率数据","teamB":"赔率数据","name":"总运营时间"}],"topList":[{"name":"Match1113","data":"Pri","code":"投注项id"}],"centerList":[{"name":"Match1113","center":{"name":"时间","data":"Pri"},"left":{"name":"时间","data":"Pri"},"right":{"name":"时间","data":"Pri"}}],"teamCompareData":[{"v1":12,"title":"金经济比","p2":69,"p1":31,"key":"goldEarnedRate","v2":8}]}]
     * teamASupporters : 0
     * teamBSupporters : 1
     */

    public int teamASupporters;
    public int teamBSupporters;

    public int supportStatus;//比赛支持状态，2.未加入支持，1.已经加入支持，3.比赛结束 4.参赛队伍为空。

    /**
     * Null until assigned; each entry is Parcelable but this outer class is not, so only the
     * entries can be written to a Parcel.
     */
    public List<DataListBean> dataList;

    /**
     * Its only declared constructor takes a Parcel.
     */
    public static class DataListBean implements Parcelable{
        /**
         * matchDetailId : 内部id
         * bo : 第几局
         * botList : [{"teamA":"赔率数据","teamB":"赔率数据","name":"总运营时间"}]
         * topList : [{"name":"Match1113","data":"Pri","code":"投注项id"}]
         * centerList : [{"name":"Match1113","center":{"name":"时间","data":"Pri"},"left":{"name":"时间","data":"Pri"},"right":{"name":"时间","data":"Pri"}}]
         * teamCompareData : [{"v1":12,"title":"金经济比","p2":69,"p1":31,"key":"goldEarnedRate","v2":8}]
         */

        public int bo;
        public int matchDetailId;
        public boolean isSelected;
        public List<BotListBean> botList;
        public List<TopListBean> topList;
        public List<CenterListBean> centerList;
        public List<TeamCompareDataBean> teamCompareData;


        /**
         * Reads in the order writeToParcel writes: two ints, a byte for the flag, then the four
         * typed lists, each rebuilt with the matching nested CREATOR; swapping two lists in one
         * method but not the other would hand data to the wrong CREATOR.
         */
        protected DataListBean(Parcel in) {
            bo = in.readInt();
            matchDetailId = in.readInt();
            // Booleans travel as a byte; any non-zero byte reads as true, which matches the 1 or 0
            // written below.
            isSelected = in.readByte() != 0;
            // createTypedArrayList returns null when the list was written as null, so a null list
            // stays null after the round trip.
            botList = in.createTypedArrayList(BotListBean.CREATOR);
            topList = in.createTypedArrayList(TopListBean.CREATOR);
            centerList = in.createTypedArrayList(CenterListBean.CREATOR);
            teamCompareData = in.createTypedArrayList(TeamCompareDataBean.CREATOR);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bo);
            dest.writeInt(matchDetailId);
            // true is written as 1 and false as 0.
            dest.writeByte((byte) (isSelected ? 1 : 0));
            // writeTypedList writes the list size and then each element through its own
            // writeToParcel, so every nested type must keep its own write and read orders in step
            // as well.
            dest.writeTypedList(botList);
            dest.writeTypedList(topList);
            dest.writeTypedList(centerList);
            dest.writeTypedList(teamCompareData);
        }

        /**
         * One row with an int for each side and a name.
         */
        public static class BotListBean implements Parcelable {
            /**
             * teamA : 赔率数据
             * teamB : 赔率数据
             * name : 总运营时间
             */

            public int teamA;
            public int teamB;
            public String name;


            /**
             * Reads teamA, teamB, then name, the same order writeToParcel uses.
             */
            protected BotListBean(Parcel in) {
                teamA = in.readInt();
                teamB = in.readInt();
                name = in.readString();
            }
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(teamA);
                dest.writeInt(teamB);
                dest.writeString(name);
            }

            /**
             * Passed to createTypedArrayList in DataListBean to rebuild botList elements.
             */
            public static final Creator<BotListBean> CREATOR = new Creator<BotListBean>() {
                @Override
                public BotListBean createFromParcel(Parcel in) {
                    return new BotListBean(in);
                }

                @Override
                public BotListBean[] newArray(int size) {
                    return new BotListBean[size];
                }
            };
        }

        /**
         * Three strings, name, data and code, written and read in that order.
         */
        public static class TopListBean implements Parcelable {
            /**
             * name : Match1113
             * data : Pri
             * code : 投注项id
             */

            public String name;
            public String data;
            public String code;

            protected TopListBean(Parcel in) {
                name = in.readString();
                data = in.readString();
                code = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(data);
                dest.writeString(code);
            }

            /**
             * Passed to createTypedArrayList in DataListBean to rebuild topList elements.
             */
            public static final Creator<TopListBean> CREATOR = new Creator<TopListBean>() {
                @Override
                public TopListBean createFromParcel(Parcel in) {
                    return new TopListBean(in);
                }

                @Override
                public TopListBean[] newArray(int size) {
                    return new TopListBean[size];
                }
            };
        }
        /**
         * Holds a name and three cells, each a small Parcelable with a name and data string.
         */
        public static class CenterListBean implements Parcelable {

            public String name;
            /**
             * name : Match1113
             * center : {"name":"时间","data":"Pri"}
             * left : {"name":"时间","data":"Pri"}
             * right : {"name":"时间","data":"Pri"}
             */
            public CenterBean center;
            public LeftBean left;
            public RightBean right;

            protected CenterListBean(Parcel in) {
                name = in.readString();
                // writeParcelable stores the class name before the cell, and readParcelable uses
                // that name with the given class loader to find the matching CREATOR; a null cell
                // is written as a null name and comes back as null.
                center = in.readParcelable(CenterBean.class.getClassLoader());
                left = in.readParcelable(LeftBean.class.getClassLoader());
                right = in.readParcelable(RightBean.class.getClassLoader());
            }
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                // The order here, center, left, then right, must match the reads in the
                // constructor above.
                dest.writeParcelable(center, flags);
                dest.writeParcelable(left, flags);
                dest.writeParcelable(right, flags);
            }

            /**
             * RightBean, LeftBean and CenterBean share the same two string fields and the same
             * parcel code; they differ only in type, which the class name written by
             * writeParcelable records.
             */
            public static class RightBean implements Parcelable {
                /**
                 * name : 时间
                 * data : Pri
                 */

                public String name;
                public String data;

                protected RightBean(Parcel in) {
                    name = in.readString();
                    data = in.readString();
                }
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(data);
                }

                /**
                 * readParcelable finds this through the stored class name, so it must stay a
                 * public static field named CREATOR.
                 */
                public static final Creator<RightBean> CREATOR = new Creator<RightBean>() {
                    @Override
                    public RightBean createFromParcel(Parcel in) {
                        return new RightBean(in);
                    }

                    @Override
                    public RightBean[] newArray(int size) {
                        return new RightBean[size];
                    }
                };
            }

            /**
             * Same shape and parcel code as RightBean.
             */
            public static class LeftBean implements Parcelable {
                /**
                 * name : 时间
                 * data : Pri
                 */

                public String name;
                public String data;

                protected LeftBean(Parcel in) {
                    name = in.readString();
                    data = in.readString();
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(data);
                }

                public static final Creator<LeftBean> CREATOR = new Creator<LeftBean>() {
                    @Override
                    public LeftBean createFromParcel(Parcel in) {
                        return new LeftBean(in);
                    }

                    @Override
                    public LeftBean[] newArray(int size) {
                        return new LeftBean[size];
                    }
                };
            }

            /**
             * Same shape and parcel code as RightBean.
             */
            public static class CenterBean  implements Parcelable {
                /**
                 * name : 时间
                 * data : Pri
                 */

                public String name;
                public String data;

                protected CenterBean(Parcel in) {
                    name = in.readString();
                    data = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(data);
                }

                public static final Creator<CenterBean> CREATOR = new Creator<CenterBean>() {
                    @Override
                    public CenterBean createFromParcel(Parcel in) {
                        return new CenterBean(in);
                    }

                    @Override
                    public CenterBean[] newArray(int size) {
                        return new CenterBean[size];
                    }
                };
            }

            /**
             * Passed to createTypedArrayList in DataListBean to rebuild centerList elements.
             */
            public static final Creator<CenterListBean> CREATOR = new Creator<CenterListBean>() {
                @Override
                public CenterListBean createFromParcel(Parcel in) {
                    return new CenterListBean(in);
                }

                @Override
                public CenterListBean[] newArray(int size) {
                    return new CenterListBean[size];
                }
            };

        }

        /**
         * All six fields are strings, including values the sample shows as numbers, so any
         * arithmetic needs parsing first; Integer.parseInt throws NumberFormatException on
         * non-numeric text.
         */
        public static class TeamCompareDataBean implements Parcelable {
            /**
             * v1 : 12
             * title : 金经济比
             * p2 : 69
             * p1 : 31
             * key : goldEarnedRate
             * v2 : 8
             */

            public String v1;
            public String title;
            public String p2;
            public String p1;
            public String key;
            public String v2;


            /**
             * Reads v1, title, p2, p1, key, v2, the exact order writeToParcel uses; the order is
             * neither alphabetical nor grouped by pair, so both methods must be edited together.
             */
            protected TeamCompareDataBean(Parcel in) {
                v1 = in.readString();
                title = in.readString();
                p2 = in.readString();
                p1 = in.readString();
                key = in.readString();
                v2 = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(v1);
                dest.writeString(title);
                dest.writeString(p2);
                dest.writeString(p1);
                dest.writeString(key);
                dest.writeString(v2);
            }

            public static final Creator<TeamCompareDataBean> CREATOR = new Creator<TeamCompareDataBean>() {
                @Override
                public TeamCompareDataBean createFromParcel(Parcel in) {
                    return new TeamCompareDataBean(in);
                }

                @Override
                public TeamCompareDataBean[] newArray(int size) {
                    return new TeamCompareDataBean[size];
                }
            };
        }

        /**
         * Android calls this to rebuild a DataListBean from a Parcel and to allocate arrays of
         * them.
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

    }
}
