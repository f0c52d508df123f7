/*
 * Pairs two odds entries as left and right, with a bet team index and two help-related flags.
 */
package com.norvevik.data.bean.guess;

/**
 * CustomDetailBean 选择玩法先用这种bean
 */

public class CustomGuessDetailOddsNewBean {

    public GuessDetailOddsNewBean.DataListBean leftBean;

    public GuessDetailOddsNewBean.DataListBean rightBean;

    public int betTeamIndex;

    public boolean isShowHelp;

    public boolean isSelectedHelp;




}
