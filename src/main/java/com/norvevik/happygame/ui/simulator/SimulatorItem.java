/*
 * Wraps one simulator row for the multi-type list: the type constant chooses the layout, and data
 * holds the row object untyped for the adapter to cast.
 */
package com.norvevik.happygame.ui.simulator;

public class SimulatorItem extends com.chad.library.adapter.base.entity.MultiItemEntity {
    private Object data;
    /**
     * Row with two slots
     */
    public static final int TYPE_ONE = 1;
    /**
     * Row with three slots
     */
    public static final int TYPE_TWO = 2;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
