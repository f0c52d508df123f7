/*
 * Shows message-center rows in three layouts chosen by view type: 1 for notices, 2 for news and 3
 * for match events. Each MessageCenterItem wraps a DataListBean, and convert reads the shared
 * fields from it. readStatus drives the selected state of the read mark, pushTime is formatted as
 * yyyy/MM/dd HH:mm, and title is set as text. Notices add the content text, news rows add an
 * image, and event rows add both the image and the content.
 */
package com.norvevik.happygame.ui.personal.message;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.personal.MessageCenterDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class MessageCenterAdapter extends BaseMultiItemQuickAdapter<MessageCenterItem> {

    /**
     * Context used only to start image loads into the news and event image views.
     */
    private Context context;

    public MessageCenterAdapter(Context context, List<MessageCenterItem> data) {
        super(data);
        this.context = context;

        // 推送消息分为：通知、资讯 和 赛事
        this.addItemType(1, R.layout.item_personal_message_center_notify);
        // The type number each item reports must be one of these three to get one of these
        // layouts, and convert binds views only for 1, 2 and 3.
        this.addItemType(2, R.layout.item_personal_message_center_info);
        this.addItemType(3, R.layout.item_personal_message_center_event);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterItem item) {

        // The bean is fetched once before the switch because every branch reads readStatus,
        // pushTime and title from it.
        MessageCenterDataBean.DataListBean dataBean = item.getDataBean();
        // Switching on the holder's view type keeps the looked-up view ids in step with the layout
        // registered for that type in the constructor.
        switch (helper.getItemViewType()) {
            case 1: {
                // 通知
                ImageView iv_personal_message_center_notify_read_mark = helper.getView(R.id.iv_personal_message_center_notify_read_mark);
                TextView tv_personal_message_center_notify_push_time = helper.getView(R.id.tv_personal_message_center_notify_push_time);
                TextView tv_personal_message_center_notify_title = helper.getView(R.id.tv_personal_message_center_notify_title);
                TextView tv_personal_message_center_notify_content = helper.getView(R.id.tv_personal_message_center_notify_content);

                // Logs the raw read status before it is turned into a selected flag.
                Logger.log("readStatus:" + dataBean.readStatus);

                // readStatus 1 selects the mark; any other value, such as 0, leaves it unselected.
                iv_personal_message_center_notify_read_mark.setSelected(dataBean.readStatus == 1);
                tv_personal_message_center_notify_push_time.setText(DateUtils.formatDate(dataBean.pushTime, "yyyy/MM/dd HH:mm"));
                tv_personal_message_center_notify_title.setText(dataBean.title);
                tv_personal_message_center_notify_content.setText(dataBean.content);

                break;
            }
            case 2: {
                // 资讯
                ImageView iv_personal_message_center_info_read_mark = helper.getView(R.id.iv_personal_message_center_info_read_mark);
                TextView tv_personal_message_center_info_push_time = helper.getView(R.id.tv_personal_message_center_info_push_time);
                ImageView iv_personal_message_center_info_image = helper.getView(R.id.iv_personal_message_center_info_image);
                TextView tv_personal_message_center_info_title = helper.getView(R.id.tv_personal_message_center_info_title);

                Logger.log("readStatus:" + dataBean.readStatus);

                iv_personal_message_center_info_read_mark.setSelected(dataBean.readStatus == 1);
                tv_personal_message_center_info_push_time.setText(DateUtils.formatDate(dataBean.pushTime, "yyyy/MM/dd HH:mm"));
                // News rows show an image where notices show content text, and they have no
                // content line.
                ImageLoader.loadStringAnimated(context, dataBean.image).into(iv_personal_message_center_info_image);
                tv_personal_message_center_info_title.setText(dataBean.title);

                break;
            }
            case 3: {
                // 赛事
                ImageView iv_personal_message_center_event_read_mark = helper.getView(R.id.iv_personal_message_center_event_read_mark);
                TextView tv_personal_message_center_event_push_time = helper.getView(R.id.tv_personal_message_center_event_push_time);
                ImageView tv_personal_message_center_event_image = helper.getView(R.id.tv_personal_message_center_event_image);
                TextView tv_personal_message_center_event_title = helper.getView(R.id.tv_personal_message_center_event_title);
                TextView tv_personal_message_center_event_content = helper.getView(R.id.tv_personal_message_center_event_content);

                Logger.log("readStatus:" + dataBean.readStatus);

                iv_personal_message_center_event_read_mark.setSelected(dataBean.readStatus == 1);
                tv_personal_message_center_event_push_time.setText(DateUtils.formatDate(dataBean.pushTime, "yyyy/MM/dd HH:mm"));
                // Event rows load the same image field as news rows but also keep the content text
                // below the title.
                ImageLoader.loadStringAnimated(context, dataBean.image).into(tv_personal_message_center_event_image);
                tv_personal_message_center_event_title.setText(dataBean.title);
                tv_personal_message_center_event_content.setText(dataBean.content);

                break;
            }
            // Any other view type binds nothing, so such a row keeps whatever its layout holds.
            default:
                break;
        }
    }
}
