/*
 * Pairs a page descriptor with rows of GainDetailItem records.
 */
package com.norvevik.data.bean.personal;

import com.norvevik.data.bean.PageBean;

import java.util.List;

public class GainDetailList {

    public PageBean page;
    public List<GainDetailItem> rows;

}
