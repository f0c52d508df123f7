/*
 * Holds a point-allocation tree as three nested levels of serializable beans: named categories,
 * rows within each category, and selectable entries within each row, all under an overall name and
 * point cap. Every level is Serializable so the whole tree can be written out with Java
 * serialization. For that to succeed, the lists must also hold serializable list implementations
 * at runtime.
 */
package com.norvevik.data.bean.simulator;

import java.io.Serializable;
import java.util.List;

public class SimulatorInfo implements Serializable {


    /**
     * name : 一二三四五
     * maxPoint : 57
     * dataList : [{"typeName":"武神","typePoint":0,"dataList":[{"isFirstSelect":true,"minActivationPoint":0,"dataList":[{"isSelect":false,"code":"SV001","name":"真·猴","allPoint":5},{"isSelect":false,"code":"SV002","name":"伤痕累累","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":30,"dataList":[{"isSelect":false,"code":"SV003","name":"曼荼罗","allPoint":0},{"isSelect":false,"code":"SV004","name":"飞猴","allPoint":0},{"isSelect":false,"code":"SV005","name":"破军之眼","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":50,"dataList":[{"isSelect":false,"code":"SV006","name":"钢化","allPoint":0}]}]},{"typeName":"阵法","typePoint":0,"dataList":[{"isFirstSelect":true,"minActivationPoint":0,"dataList":[{"isSelect":false,"code":"SV009","name":"八阵图","allPoint":5},{"isSelect":false,"code":"SV010","name":"势","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":30,"dataList":[{"isSelect":false,"code":"SV011","name":"三军阵","allPoint":0},{"isSelect":false,"code":"SV012","name":"高台","allPoint":0},{"isSelect":false,"code":"SV013","name":"连弩","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":50,"dataList":[{"isSelect":false,"code":"SV014","name":"偃月阵","allPoint":0}]}]},{"typeName":"求生","typePoint":0,"dataList":[{"isFirstSelect":true,"minActivationPoint":0,"dataList":[{"isSelect":false,"code":"SV017","name":"回避","allPoint":5},{"isSelect":false,"code":"SV018","name":"木宝葫芦","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":30,"dataList":[{"isSelect":false,"code":"SV019","name":"走位","allPoint":0},{"isSelect":false,"code":"SV020","name":"三段跳","allPoint":0},{"isSelect":false,"code":"SV021","name":"血瓶","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":50,"dataList":[{"isSelect":false,"code":"SV022","name":"金刚石","allPoint":0}]}]}]
     */

    public String name;
    /**
     * Overall point cap for the tree; the sample shows 57.
     */
    public int maxPoint;
    public List<DataListBean> dataList;

    /**
     * A top-level category; its nested dataList holds the rows that belong to it.
     */
    public static class DataListBean implements Serializable {

        /**
         * typeName : 武神
         * typePoint : 0
         * dataList : [{"isFirstSelect":true,"minActivationPoint":0,"dataList":[{"isSelect":false,"code":"SV001","name":"真·猴","allPoint":5},{"isSelect":false,"code":"SV002","name":"伤痕累累","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":30,"dataList":[{"isSelect":false,"code":"SV003","name":"曼荼罗","allPoint":0},{"isSelect":false,"code":"SV004","name":"飞猴","allPoint":0},{"isSelect":false,"code":"SV005","name":"破军之眼","allPoint":0}]},{"isFirstSelect":false,"minActivationPoint":50,"dataList":[{"isSelect":false,"code":"SV006","name":"钢化","allPoint":0}]}]
         */

        public String typeName;
        /**
         * Points tied to this category; the sample starts it at 0.
         */
        public int typePoint;
        public List<DataListBeanRow> dataList;

        /**
         * One row of entries inside a category; the samples give the three rows of each category
         * minActivationPoint values of 0, 30 and 50.
         */
        public static class DataListBeanRow implements Serializable {

            /**
             * isFirstSelect : true
             * minActivationPoint : 0
             * dataList : [{"isSelect":false,"code":"SV001","name":"真·猴","allPoint":5},{"isSelect":false,"code":"SV002","name":"伤痕累累","allPoint":0}]
             */

            public boolean isFirstSelect;
            /**
             * Threshold attached to the row, as an int; the samples pair 0 with the row whose
             * isFirstSelect is true.
             */
            public int minActivationPoint;
            public List<DataListBeanSBean> dataList;

            /**
             * A single selectable entry, identified by a code such as SV001 and a display name.
             */
            public static class DataListBeanSBean implements Serializable {

                /**
                 * Selection state is kept as plain ints, so both default to 0 when no value is
                 * supplied.
                 */
                public int selectType;
                public int currentSelectPoint;

                public String code;
                public String name;
                /**
                 * Level data for the entry; nothing in this class checks that levelArray has
                 * maxLevel items.
                 */
                public int maxLevel;
                public List<String> levelArray;
            }
        }
    }
}
