/*
 * Wraps one feed entry for the multi-type adapter: its item type picks the row layout and binding,
 * and data holds the untyped payload the adapter casts.
 */
package com.norvevik.happygame.ui.information;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InfoItem extends MultiItemEntity {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LINK = 1;
    public static final int TYPE_THREE_IMAGE = 2;
    public static final int TYPE_IMAGE_LIST = 3;
    public static final int TYPE_EXTRA = 4;
    public static final int TYPE_EMPTY = 555;


    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
