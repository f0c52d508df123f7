package com.norvevik.happygame.ui.personal.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvevik.data.bean.personal.MessageCenterDataBean;

/**
 * 消息中心条目: one message of the message centre; its item type (1 通知, 2 资讯, 3 赛事) picks the layout
 * in {@link MessageCenterAdapter}.
 */
public class MessageCenterItem extends MultiItemEntity {

    private MessageCenterDataBean.DataListBean dataBean;

    public MessageCenterDataBean.DataListBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(MessageCenterDataBean.DataListBean dataBean) {
        this.dataBean = dataBean;
    }
}
