/*
 * Pairs a bet type's display name with a selected flag.
 */
package com.norvevik.data.bean.guess;

public class GuessFunBetTypeDataBean {

    public String typeName;//类型名字

    public boolean selected;//是否选中

}
