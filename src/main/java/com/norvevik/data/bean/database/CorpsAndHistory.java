package com.norvevik.data.bean.database;

/**
 * 战队数据加载以及历史战绩
 *
 */

public class CorpsAndHistory {

    //战队数据
  public CorpsDetailBean  corpsDetailBean;
    //历史战绩
    public TeamCompareHistoryBean teamCompareHistoryBean;

}
