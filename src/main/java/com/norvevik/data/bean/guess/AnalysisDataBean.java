/*
 * Groups a team comparison and its comparison history into one object; either field may be null.
 */
package com.norvevik.data.bean.guess;

import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;

/**
 * 分析数据
 *
 */
public class AnalysisDataBean {

 public TeamCompareHistoryBean    teamCompareHistoryBean;

  public TeamCompareBean teamCompareBean;
}
