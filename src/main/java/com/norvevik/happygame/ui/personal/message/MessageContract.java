/*
 * Groups the two interfaces of the message screen. View2 lists calls to refresh and page messages,
 * mark one read and load match or info data, plus getters for the loaded results. Presenter lists
 * the callbacks for when those loads succeed or fail.
 */
package com.norvevik.happygame.ui.personal.message;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.bean.personal.MessageCenterDataBean;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/*
 * 契约类
 */
public class MessageContract {

    /**
     * The methods that return data hand back the current results, while the void methods start a
     * load or a change.
     */
    interface View2 extends com.norvevik.happygame.baselib.base.Presenter {

        MatchInfoByBMatchIdBean getMatchInfo();

        void refreshMessages();

        List<MessageCenterDataBean.DataListBean> getMessageList();

        void loadInfoMatch(int infoId);

        void loadMoreMessages();

        void readMessage(String messageId);

        void loadMatchInfo(int bMatchId);

        InfoMatchBean.DataListBean getInfoMatch();

        /**
         * 获取  条目数据
         */
        List<MessageCenterItem> getListItems();

        PageBean getPage();
    }

    /**
     * Each callback reports the outcome of one View2 call, for example onMessageRead or
     * onReadMessageFailed after readMessage.
     */
    interface Presenter extends ViewReadyListener {

        /** 消息加载完成 */
        void onMessagesLoaded();

        /** 更多消息加载完成 */
        void onMoreMessagesLoaded();

        /** 消息设为已读失败 */
        void onReadMessageFailed();

        /** 资讯加载完成 */
        void onInfoMatchLoaded();

        /** 资讯加载失败 */
        void onInfoMatchFailed();

        void onMessageRead();

        void onMessagesFailed();

        void onMatchInfoLoaded();

        void onMatchInfoFailed();
    }
}
