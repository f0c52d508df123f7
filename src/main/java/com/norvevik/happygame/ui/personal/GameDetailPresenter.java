package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.personal.GameDetail;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import for_.else__2;

/**
 * @desc 注单详情展示
 */

public class GameDetailPresenter extends BaseLifecycleFragment<GameDetailContract.GameDetailView> implements GameDetailContract.Presenter {

    @Override
    public void loadGameDetail(final int id) {
        presenter.showLoading();
        getDataStore().getGameDetail(id)
                .do__10(bindToLifecycle())
                .do__84(for_.do_.if_.do__2.do__5())
                .if__59(new else__2<BaseBean<GameDetail>>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenter.showResultCode(0);
                        Logger.logDebug(tag, "获取竞猜详情出错 ， id = " + id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean<GameDetail> gameDetailBaseBean) {
                        handleResult(gameDetailBaseBean);

                    }

                    public void handleResult(BaseBean<GameDetail> result){
                        if(result.code == 200 && result.data != null) {

                            presenter.showGameDetail(result.data);

                        } else {

                            presenter.showResultCode(result.code);
                        }

                    }
                });

    }
}
