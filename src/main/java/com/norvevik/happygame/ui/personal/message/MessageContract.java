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

    interface View2 extends ViewReadyListener {

        MatchInfoByBMatchIdBean getMatchInfo();

        void showLoading();

        List<MessageCenterDataBean.DataListBean> getMessageList();

        void showErrorCode(int errorCode);

        void onRefresh();

        void showToast(String msg);

        void setPageIndex(int index);

        InfoMatchBean.DataListBean getInfoMatch();

        /**
         * 获取  条目数据
         */
        List<MessageCenterItem> getListItems();

        PageBean getPage();
    }

    interface Presenter extends ViewReadyListener {

        void onStart();

        void onStop();

        void onDestroy();

        void onResume();

        void onPause();

        void loadData();

        void refresh();

        void loadMore();

        void retry();
    }
}
