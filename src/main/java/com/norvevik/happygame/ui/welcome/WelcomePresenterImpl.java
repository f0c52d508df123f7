/*
 * Fetches the feature switches for a channel and the app's version name, and keeps them in a list
 * the view reads through getDataList. It also sends two reports, start-up stats and the device
 * push token, whose results are only logged. Each request is bound to the fragment's lifecycle
 * with bindToLifecycle. Only the switch request is observed on the main thread and calls back to
 * the view.
 */
package com.norvevik.happygame.ui.welcome;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.WelcomeInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The splash screen's presenter: fetches the function switches of the app's channel and reports the
 * start-up and the push token to the server.
 */
public class WelcomePresenterImpl extends BaseLifecycleFragment<WelcomeContract.View2> implements WelcomeContract.Presenter {

    /**
     * The same list instance serves for the presenter's whole life; each successful fetch replaces
     * its contents, and a failure leaves the previous contents.
     */
    private final List<WelcomeInfo.DataListBean> dataList = new ArrayList<>();

    @Override
    public void loadFunctionSwitch(String channel) {
        getDataStore().getFunctionSwitch(channel, AppInfo.getVersionName(activity))
                .compose(this.<BaseBean<WelcomeInfo>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WelcomeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(tag, "functionSwitch onError:" + e);
                        // Passing null tells the view the request itself failed, as opposed to a
                        // server reply it rejected, which onNext passes on as the bean.
                        view.onLoadFailure(null);
                    }

                    @Override
                    public void onNext(BaseBean<WelcomeInfo> bean) {
                        // Success needs both code 200 and a data body; code 200 with null data
                        // goes to onLoadFailure with that bean.
                        if (bean.code == 200 && bean.data != null) {
                            dataList.clear();
                            // A body without a list still counts as success and leaves the list
                            // empty.
                            if (bean.data.dataList != null) {
                                dataList.addAll(bean.data.dataList);
                            }
                            view.onDataFetched();
                        } else {
                            view.onLoadFailure(bean);
                        }
                    }
                });
    }

    @Override
    public void submitStartupInfo(String channel, String userId) {
        report(getDataStore().getStatis(channel, userId));
    }

    @Override
    public void submitDeviceToken(String deviceToken, String deviceInfo, String userId) {
        report(getDataStore().postUserToken(deviceToken, deviceInfo, userId));
    }

    private void report(rx.Observable<BaseBean> call) {
        // There is no observeOn and no view call here: report outcomes, including errors, are only
        // logged.
        call.compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(tag, "report onError:" + e);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Logger.log(tag, "report code:" + bean.code);
                    }
                });
    }

    @Override
    public List<WelcomeInfo.DataListBean> getDataList() {
        // The list is returned as is, so a caller holding it sees the contents of later fetches.
        return dataList;
    }
}
