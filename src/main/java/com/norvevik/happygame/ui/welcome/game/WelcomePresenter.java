/*
 * Sends the user's push-notification preferences to the data store and loads the saved push
 * settings, reporting each outcome to the bound view. Both requests are composed with
 * bindLifecycle, so each subscription is tied to this component's lifecycle, and both switch to
 * the Android main thread before touching the view. Submission decides success or failure only in
 * onCompleted, using a flag that onNext sets. Loading decides in onNext and keeps the returned
 * PushInfo, which getPushInfo then hands out.
 */
package com.norvevik.happygame.ui.welcome.game;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.push.PushInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class WelcomePresenter extends BaseLifecycleFragment<GameContract.GameSelectView> implements GameContract.GameSelectPresenter {

    /**
     * Starts as an empty PushInfo and is replaced only by a non-null response body, so callers get
     * an object even before a load has succeeded.
     */
    private PushInfo pushInfo = new PushInfo();

    @Override
    public void submitRegistration(String AlertSwitch,
                                   String votesendtime,
                                   String votesendsound,
                                   String votesendshake,
                                   String readtime,
                                   String remindmatc,
                                   String goalsound,
                                   String goalshake,
                                   String bestgoalsound,
                                   String goalmatch_recent,
                                   String goalmatch_concerned,
                                   String allstarmatch,
                                   String lineups,
                                   String laliga_tendered,
                                   String votematchsound,
                                   String votegoalsound,
                                   String voteread) {

        // The seventeen arguments are passed through positionally, so their order must match
        // onPostPush's parameter order exactly. The lifecycle binding comes before the main-thread
        // switch, and the callbacks update the view.
        getDataStore().onPostPush(AlertSwitch,votesendtime,votesendsound,votesendshake,readtime,remindmatc,
        goalsound,goalshake,bestgoalsound,goalmatch_recent,goalmatch_concerned, allstarmatch,
        lineups,laliga_tendered,votematchsound,votegoalsound,voteread)
                .compose(super.<BaseBean<Empty>>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Empty>>() {
                    // Set by handleBean when a response carries a non-200 code, then read in
                    // onCompleted to pick the failure callback.
                    private boolean failed;

                    @Override
                    public void onNext(BaseBean<Empty> baseBean) {
                        handleBean(baseBean);
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava calls either onCompleted or onError, never both, so exactly one
                        // of the register callbacks fires when the stream ends.
                        if (failed) {
                            // 注册失败
                            view.onRegisterFailed();
                            return;
                        }
                        // 注册成功
                        view.onRegisterSuccess();
                        Logger.debug("tjlbaseBean.onSuccess :");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 注册失败
                        view.onRegisterFailed();
                        Logger.error(tag, "tjlonError" + e);
                    }

                    // A 200 response with null data is logged but leaves failed false, so it is
                    // still reported as success. A non-200 code sets failed to true.
                    public void handleBean(BaseBean<Empty> baseBean) {
                        // 注册码失败
                        if (baseBean.data == null || baseBean.code != 200) {
                            failed = baseBean.code != 200;
                            Logger.error(tag, "onError:");
                        }
                    }
                });
    }

    @Override
    public void loadPushInfo(String version, String devices) {
        getDataStore().onGetPush(version, devices).compose(super.<BaseBean<PushInfo>>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<PushInfo>>() {
                    @Override
                    public void onNext(BaseBean<PushInfo> baseBean) {
                        handleBean(baseBean);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or mapping errors reach here instead of handleBean, so the view
                        // gets the same failure callback as for a bad response.
                        view.onPushInfoFailed();
                        Logger.error(tag, "onError" + e);
                    }

                    public void handleBean(BaseBean<PushInfo> baseBean) {
                        // 接口成功且数据体不为空时保存推送信息
                        if (baseBean.data != null && baseBean.code == 200) {
                            pushInfo = null;
                            pushInfo = baseBean.data;
                            view.onPushInfoLoaded();
                        } else {
                            Logger.error(tag, "onError");
                            view.onPushInfoFailed();

                        }
                    }

                });
    }

    @Override
    public PushInfo getPushInfo() {
        return pushInfo;
    }
}
