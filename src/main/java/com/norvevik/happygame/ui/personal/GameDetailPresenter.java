/*
 * Fetches one bet's detail by id for the detail screen, then hands either the data or a result
 * code to the view. The request is tied to this fragment's lifecycle and delivered on the Android
 * main thread, so the view methods run on the UI thread.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.personal.GameDetail;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

/**
 * @desc 注单详情展示
 */

public class GameDetailPresenter extends BaseLifecycleFragment<GameDetailContract.View2> implements GameDetailContract.Presenter {

    @Override
    public void loadGameDetail(final int id) {
        view.showLoading();
        getDataStore().getQuizDetail(id)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<GameDetail>>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported as code 0 through the same method the view
                        // uses for server result codes.
                        view.showResultCode(0);
                        Logger.logDebug(tag, "获取竞猜详情出错 ， id = " + id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean<GameDetail> gameDetailBaseBean) {
                        handleResult(gameDetailBaseBean);

                    }

                    public void handleResult(BaseBean<GameDetail> result){
                        // Success needs both code 200 and non-null data; a 200 response with no
                        // data goes to showResultCode(200).
                        if(result.code == 200 && result.data != null) {

                            view.showGameDetail(result.data);

                        } else {

                            view.showResultCode(result.code);
                        }

                    }
                });

    }
}
