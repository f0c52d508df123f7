/*
 * Wraps one transfer record as a list row. TYPE_OUT, TYPE_IN and TYPE_OUT_AND_IN are registered as
 * view types in TransferMultiTypeAdapter, one layout each.
 */
package com.norvevik.happygame.ui.database.transfer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvevik.data.bean.database.TransferDataBean;

/**
 * @desc 转会条目
 */
public class TransferItem extends MultiItemEntity {
	//转出
    public static final int TYPE_OUT = 1;
	//转入
    public static final int TYPE_IN = 2;
	//转会
    public static final int TYPE_OUT_AND_IN = 3;
    /**
     * The adapter reads player and team fields from this without a null check, so every bound item
     * needs one set.
     */
    private TransferDataBean.DataListBean dataListBean;

    public TransferDataBean.DataListBean getDataListBean() {
        return dataListBean;
    }

    public void setDataListBean(TransferDataBean.DataListBean dataListBean) {
        this.dataListBean = dataListBean;
    }
}
