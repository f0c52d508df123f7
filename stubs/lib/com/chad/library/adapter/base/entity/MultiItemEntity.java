/*
 * Stand-in for BaseRecyclerViewAdapterHelper 1.9.x (com.chad.library.adapter.base), which Maven Central does not
 * serve: an item of a BaseMultiItemQuickAdapter, carrying the type that picks its layout (an abstract class in 1.x).
 */
package com.chad.library.adapter.base.entity;

public abstract class MultiItemEntity {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
