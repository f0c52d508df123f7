/*
 * Groups GuessFunDetailDataBean entries three lists deep, alongside a list of dates and one date.
 */
package com.norvevik.data.bean.guess;

import java.util.ArrayList;
import java.util.List;

public class GuessHotDataBean {

    public List<ArrayList<List<GuessFunDetailDataBean.DataListBean>>> dataList;

    public List<Long> dateList;

    public long competitionDate;


}
