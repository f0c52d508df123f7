/*
 * Loads the signed-in user's message center. It fetches paged messages, marks a message as read,
 * and fetches the info item or match linked to a message. Each runs as an Rx request bound to the
 * fragment lifecycle, with results on the main thread. onCreate reads the values that the list and
 * read requests send. Pages build up in messageList, which is turned into typed list items after
 * each response. The view reads the items, the latest page alone and the fetched detail through
 * getters after the matching callback.
 */
package com.norvevik.happygame.ui.personal.message;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.personal.MessageCenterDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.util.CommonUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterPresenter extends com.norvevik.happygame.baselib.base.BaseLifecycleFragment<MessageContract.Presenter>
        implements MessageContract.View2 {
    private String language;
    private String token;
    private String userId;

    /**
     * Holds the last fetched info item. A failed fetch leaves the previous value in place.
     */
    private InfoMatchBean.DataListBean infoMatch;
    private MatchInfoByBMatchIdBean matchInfo;

    private List<MessageCenterItem> multiItemList = new ArrayList<>();
    private List<MessageCenterDataBean.DataListBean> messageList = new ArrayList<>();

    /**
     * Starts at page 1 with 10 rows per page, and pageIndex names the page being requested.
     */
    private PageBean page = new PageBean(1, 10);
    private List<MessageCenterDataBean.DataListBean> pageDataList = new ArrayList<>();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils commonUtils = appComponent.getDataComponent();
        // The value sent as the language parameter is taken from getDeviceToken.
        language = commonUtils.getDeviceToken();

        // The token and userId are set only when the user is logged in and login data exists.
        // Otherwise both stay null and are sent as null.
        if (commonUtils.isLoggedIn() && commonUtils.getLoginData() != null) {
            LoginData loginData = commonUtils.getLoginData();
            if (loginData != null) {
                token = loginData.token;
                userId = loginData.user.userId;
            }
        }
    }

    /**
     * 首次加载初始化消息数据相关数据.
     */
    @Override
    public void refreshMessages() {
        // Resetting to page 1 makes the response handler clear the accumulated messages before
        // adding.
        page.pageIndex = 1;
        loadMessages(false);
    }

    @Override
    public void loadMoreMessages() {
        // The index is advanced before the request is sent. A failed load-more therefore leaves it
        // one ahead, and the next load-more asks for the page after.
        page.pageIndex += 1;
        loadMessages(true);
    }

    private void loadMessages(final boolean isLoadMore) {

        Logger.d("loadOrRefresh,isLoadMore:" + isLoadMore + ",pageIndex:" + page.pageIndex);

        getDataStore().findMessagePageList(token, language, userId, page.pageIndex,
                page.pageSize)
                .compose(this.<BaseBean<MessageCenterDataBean>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MessageCenterDataBean>>() {
                    @Override public void onNext(BaseBean<MessageCenterDataBean> messageCenterDataBeanBaseBean) {
                        handleResult(messageCenterDataBeanBaseBean);
                    }

                    @Override public void onCompleted() {
                        Logger.d("loadOrRefresh,onCompleted");
                        if (isLoadMore) {
                            view.onMoreMessagesLoaded();
                        } else {
                            view.onMessagesLoaded();
                        }
                    }

                    // Every failure, whether refresh or load-more, goes to onMessagesFailed, and
                    // the held lists are left as they were.
                    @Override public void onError(Throwable e) {
                        Logger.d("loadOrRefresh,onError,e:" + e.getMessage());
                        view.onMessagesFailed();
                    }

                    public void handleResult(BaseBean<MessageCenterDataBean> messageCenterDataBeanBaseBean) {
                        Logger.d("loadOrRefresh,onNext");
                        // A refresh drops the accumulated messages, while load-more keeps them and
                        // appends.
                        if (!isLoadMore) {
                            messageList.clear();
                        }
                        // pageDataList always holds only the latest page, while messageList holds
                        // every page loaded since the last refresh.
                        pageDataList.clear();

                        MessageCenterDataBean data = messageCenterDataBeanBaseBean.data;
                        pageDataList.addAll(data.dataList);

                        Logger.d("pageDataList:" + pageDataList.size());

                        messageList.addAll(data.dataList);
                        // The items are rebuilt from the full accumulated list after every page,
                        // not just from the new rows.
                        buildMultiItems(messageList);

                        Logger.d("multiItemDataListSize:" + multiItemList.size());
                    }
                });
    }

    @Override
    public List<MessageCenterDataBean.DataListBean> getMessageList() {
        // Returns only the latest page's messages. The accumulated messages reach the view through
        // getListItems.
        return pageDataList;
    }

    /**
     * 根据data数据.构成多种消息分类的Item.
     *
     * @param messageCenterDataBeanList data数据
     */
    private void buildMultiItems(List<MessageCenterDataBean.DataListBean> messageCenterDataBeanList) {
        // Each messageType of 1, 2 or 3 becomes an item with that same item type, and other types
        // are dropped. For example, messages of types [1, 4, 2] give two items, of types 1 and 2.
        multiItemList.clear();
        if (messageCenterDataBeanList.size() > 0) {
            for (int i = 0; i < messageCenterDataBeanList.size(); i++) {
                MessageCenterDataBean.DataListBean dataListBean = messageCenterDataBeanList.get(i);
                switch (dataListBean.messageType) {
                    case 1:
                        MessageCenterItem pushMessage = new MessageCenterItem();
                        pushMessage.setItemType(1);
                        pushMessage.setDataBean(dataListBean);
                        multiItemList.add(pushMessage);
                        break;
                    case 2:
                        MessageCenterItem footMatchMessage = new MessageCenterItem();
                        footMatchMessage.setItemType(2);
                        footMatchMessage.setDataBean(dataListBean);
                        multiItemList.add(footMatchMessage);
                        break;
                    case 3:
                        MessageCenterItem basketballMatchMessage = new MessageCenterItem();
                        basketballMatchMessage.setItemType(3);
                        basketballMatchMessage.setDataBean(dataListBean);
                        multiItemList.add(basketballMatchMessage);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 获取设置好分类一级消息分类Item的列表
     *
     * @return 以Item为单位 数据list
     */

    @Override
    public List<MessageCenterItem> getListItems() {
        return multiItemList;
    }

    @Override
    public PageBean getPage() {
        return page;
    }

    /**
     * Marks one message as read. The response code is only logged, so onMessageRead fires on
     * completion whatever the code was.
     */
    @Override
    public void readMessage(String messageId) {
        Logger.d("onRequestReadMessage,messageId:" + messageId);
        getDataStore().requestReadMessage(token, language, messageId)
                .compose(this.<BaseBean<String>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override public void onNext(BaseBean<String> stringBaseBean) {
                        handleResult(stringBaseBean);
                    }

                    @Override public void onCompleted() {
                        Logger.d("onRequestReadMessage,onCompleted");
                        view.onMessageRead();
                    }

                    @Override public void onError(Throwable e) {
                        Logger.d("onRequestReadMessage,onError");
                        view.onReadMessageFailed();
                    }

                    public void handleResult(BaseBean<String> stringBaseBean) {
                        Logger.d("onRequestReadMessage,onNext,code:" + stringBaseBean.code);
                    }
                });
    }

    /**
     * 此取信息Id对应的比赛数据.
     *
     * @param infoId 消息数据bean的infoId
     */

    @Override
    public void loadInfoMatch(int infoId) {
        // Stores the returned info item for getInfoMatch. Nothing is stored on error, and
        // onInfoMatchFailed is called instead.
        getDataStore().findInfoById(infoId).compose(this.<BaseBean<InfoMatchBean.DataListBean>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<InfoMatchBean.DataListBean>>() {
                    @Override public void onNext(BaseBean<InfoMatchBean.DataListBean> dataListBeanBaseBean) {
                        handleResult(dataListBeanBaseBean);
                    }

                    @Override public void onCompleted() {
                        Logger.d("onLoadInfoData,onCompleted:");
                        view.onInfoMatchLoaded();
                    }

                    @Override public void onError(Throwable e) {
                        Logger.d("onLoadInfoData,onError,e:" + e.getMessage());
                        view.onInfoMatchFailed();
                    }

                    public void handleResult(BaseBean<InfoMatchBean.DataListBean> dataListBeanBaseBean) {
                        infoMatch = dataListBeanBaseBean.data;
                    }
                });
    }

    @Override
    public InfoMatchBean.DataListBean getInfoMatch() {
        return infoMatch;
    }

    /**
     * 此取bMatchId对应的比赛数据.
     *
     * @param bmatchId 消息数据的bMatchId
     */

    @Override
    public void loadMatchInfo(int bmatchId) {
        // Stores the returned match data for getMatchInfo, replacing any earlier value. An error
        // leaves the earlier value and calls onMatchInfoFailed.
        getDataStore().findMatchInfoByBMatchId(bmatchId)
                .compose(this.<BaseBean<MatchInfoByBMatchIdBean>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MatchInfoByBMatchIdBean>>() {
                    @Override
                    public void onNext(BaseBean<MatchInfoByBMatchIdBean> matchInfoByBMatchIdBeanBaseBean) {
                        handleResult(matchInfoByBMatchIdBeanBaseBean);
                    }

                    @Override public void onCompleted() {
                        Logger.d("onLoadMatchData,onCompleted:");
                        view.onMatchInfoLoaded();
                    }

                    @Override public void onError(Throwable e) {
                        Logger.d("onLoadMatchData,onError,e:" + e.getMessage());
                        view.onMatchInfoFailed();
                    }

                    public void handleResult(BaseBean<MatchInfoByBMatchIdBean> matchInfoByBMatchIdBeanBaseBean) {
                        matchInfo = matchInfoByBMatchIdBeanBaseBean.data;
                    }
                });
    }

    @Override
    public MatchInfoByBMatchIdBean getMatchInfo() {
        return matchInfo;
    }
}
