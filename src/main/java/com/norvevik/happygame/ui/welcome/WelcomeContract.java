/*
 * Contract between the welcome screen and its presenter. The presenter loads feature-switch data
 * for a channel, reports startup and push-token details, and exposes the loaded list. The view is
 * told whether that load succeeded or failed.
 */
package com.norvevik.happygame.ui.welcome;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.WelcomeInfo;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface WelcomeContract {

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {


        void loadFunctionSwitch(String channel);


        void submitStartupInfo(String channel, String userId);

        void submitDeviceToken(String deviceToken, String deviceInfo, String userId);

        List<WelcomeInfo.DataListBean> getDataList();
    }


    interface View2 extends ViewReadyListener {

        void onDataFetched();

        void onLoadFailure(BaseBean<WelcomeInfo> baseBean);
    }
}
