/*
 * Holds a list of channel entries with ids, title, game code and language, and a plain isSelected
 * boolean that defaults to false.
 */
package com.norvevik.data.bean.info;

import java.util.List;

public class InfoListGameType {

    public List<DataListBean> dataList;

    public static class DataListBean {
        public int channelId;
        public String title;
        public String gameCode;
        public int videoChannelId;
        public int type;
        public String language;
        public boolean isSelected;
    }
}
