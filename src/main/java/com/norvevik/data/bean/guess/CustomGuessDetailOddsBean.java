/*
 * Holds two odds entries as a left and right pair.
 */
package com.norvevik.data.bean.guess;

/**
 * 封装的投注的比赛项目
 *
 */

public class CustomGuessDetailOddsBean {

  public GuessDetailOddsBean.DataListBean leftBean;
  public GuessDetailOddsBean.DataListBean rightBean;

}
