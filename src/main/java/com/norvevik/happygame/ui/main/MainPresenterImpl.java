/*
 * Presenter for the main screen that is itself a lifecycle fragment. It loads game types and the
 * last bet result from the data store and keeps each result in a field the view reads back after a
 * callback. Each request is bound to the lifecycle and observed on the Android main thread. Data
 * is stored in onNext and the view is told in onCompleted or onError, so the getters hold the new
 * data only after those callbacks.
 */
package com.norvevik.happygame.ui.main;

import android.text.TextUtils;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.bean.info.LastBetResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterImpl extends BaseLifecycleFragment<MainContract.MainView> implements MainContract.MainPresenter {
    private List<InfoListGameType.DataListBean> gameTypes;
    private LastBetResultDataBean lastBetResult;

    public MainPresenterImpl() {
        // The list is created once and never reassigned; getGameTypes hands out this same
        // instance, so the view sees later clear and addAll calls in place.
        gameTypes = new ArrayList<>();
    }

    /**
     * 获取游戏品类列表数据
     */
    @Override
    public void fetchGameTypes() {
        getDataStore().getInfoListGameType()
                .compose(this.<BaseBean<InfoListGameType>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<InfoListGameType>>() {
                    @Override
                    public void onNext(BaseBean<InfoListGameType> data) {
                        // Replaces the contents rather than the reference, which keeps any list
                        // the view already holds in step.
                        gameTypes.clear();
                        gameTypes.addAll(data.data.dataList);
                    }

                    @Override
                    public void onCompleted() {
                        view.onGameCodesLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Emptying the list on error makes the view fall back to its empty-list
                        // case.
                        gameTypes.clear();
                        view.onGameCodesError();
                    }
                });
    }

    @Override
    public List<InfoListGameType.DataListBean> getGameTypes() {
        return gameTypes;
    }

    @Override
    public void fetchLastBetResult(String loginToken, String deviceToken) {
        Logger.log("onLoadLastBetResult");
        // If either token is null or empty, the method returns without a request and without
        // calling the view back.
        if ((TextUtils.isEmpty(loginToken)) || (TextUtils.isEmpty(deviceToken))) {
            return;
        }
        getDataStore().findLastBetResult(loginToken, deviceToken)
                .compose(this.<BaseBean<LastBetResultDataBean>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LastBetResultDataBean>>() {
                    @Override
                    public void onNext(BaseBean<LastBetResultDataBean> data) {
                        Logger.log("onNext");
                        if (lastBetResult != null) {
                            lastBetResult = null;
                        }
                        // May be null when the response carries no data; onLastBetResultLoaded
                        // checks for that.
                        lastBetResult = data.data;
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("onCompleted");
                        view.onLastBetResultLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("onError,e:" + e.getMessage());
                        view.onLastBetResultError();
                    }
                });
    }

    @Override
    public LastBetResultDataBean getLastBetResult() {
        return lastBetResult;
    }
}
