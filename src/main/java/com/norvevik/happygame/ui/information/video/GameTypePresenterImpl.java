/*
 * Fetches the game-category list from the data store on an IO scheduler, delivers it on the main
 * thread, and keeps it in a list the view reads after onGameTypeLoaded. The view is notified on
 * completion and on error, so after a failure it sees the previous or an empty list.
 */
package com.norvevik.happygame.ui.information.video;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * <p>
 * 资讯类型  P层
 */
public class GameTypePresenterImpl extends BaseLifecycleFragment<GameTypeContract.GameTypeView> implements GameTypeContract.GameTypePresenter {

    /**
     * getGameTypes returns this list by reference, so the view sees in-place replacements.
     */
    List<InfoListGameType.DataListBean> gameTypes = new ArrayList<>();

    @Override
    public void loadGameTypes() {
        getDataStore().getVideoListGameType()
                .compose(this.<BaseBean<InfoListGameType>>getIoScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<InfoListGameType>>() {
                    @Override
                    public void onNext(BaseBean<InfoListGameType> baseBean) {
                        onGameTypesLoaded(baseBean);

                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so the view is told only after the list has
                        // been filled.
                        view.onGameTypeLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGameTypeLoaded();
                        Logger.logError(tag, "onError" + e);
                    }

                    public void onGameTypesLoaded(BaseBean<InfoListGameType> infoGameTypeBaseBean) {
                        // Only a 200 code with data replaces the list; any other response keeps
                        // the previous contents.
                        if (infoGameTypeBaseBean.code == 200 && infoGameTypeBaseBean.data != null) {
                            gameTypes.clear();
                            gameTypes.addAll(infoGameTypeBaseBean.data.dataList);
                        }
                    }

                });
    }

    @Override
    public List<InfoListGameType.DataListBean> getGameTypes() {
        return gameTypes;
    }
}
