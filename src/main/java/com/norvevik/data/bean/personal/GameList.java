/*
 * Pairs a page descriptor with a list of Parcelable GameItem records.
 */
package com.norvevik.data.bean.personal;

import com.norvevik.data.bean.PageBean;

import java.util.List;

/**
 * 竞猜列表
 */

public class GameList {
    public PageBean page;
    public List<GameItem> dataList;
}
