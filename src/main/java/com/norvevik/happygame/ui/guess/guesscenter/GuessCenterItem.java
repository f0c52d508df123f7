/*
 * Holds one row of a mixed-type list: an item type, normally one of the TYPE_ constants, and an
 * untyped payload.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description:竞彩中心adapter中的索引item
 */


public class GuessCenterItem extends MultiItemEntity {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TEAM = 2;
    public static final int TYPE_HISTORY = 3;
    public static final int TYPE_SUBTITLE = 4;
    public static final int TYPE_EMPTY = 5;
    public static final int TYPE_FOOTER = 10;
    private Object data;

    /**
     * The cast is unchecked, so asking for the wrong type fails with a ClassCastException where
     * the result is used, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
