/*
 * Presenter fragment that fetches one MatchRefeBean for a match and keeps it for the view. A 200
 * response replaces the held bean. onRefeLoaded fires on the main thread both when the stream
 * completes and when it fails.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.MatchRefeBean;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class RefePresenter extends BaseLifecycleFragment<RefeContract.RefeViewApi>
        implements RefeContract.RefePresenterApi {

    private MatchRefeBean refe;

    public RefePresenter() {
        // Starts with an empty bean so getRefe returns a value before any load.
        refe = new MatchRefeBean();
    }

    @Override
    public void loadRefe(int match) {
        getDataStore().getMatchRefe(match)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean<MatchRefeBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onRefeLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefeLoaded();
                    }

                    public void handleResponse(BaseBean<MatchRefeBean> stringBaseBean) {
                        if (stringBaseBean.code == 200) {
                            refe = null;
                            // After this the field points to a new object, so callers should read
                            // getRefe again after onRefeLoaded rather than keep an older
                            // reference.
                            refe = stringBaseBean.data;
                        }
                    }
                });
    }

    @Override
    public MatchRefeBean getRefe() {
        return refe;
    }
}
