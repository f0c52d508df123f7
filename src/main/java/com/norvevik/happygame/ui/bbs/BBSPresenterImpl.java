/*
 * Fetches the community page URL from the data store and keeps it for BBSFragment to read.
 * loadCommunityUrl delivers its result on the main thread: code 200 stores the data's toString
 * value and calls onUrlLoaded, while any other code or a stream error calls onUrlError.
 */
package com.norvevik.happygame.ui.bbs;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

public class BBSPresenterImpl extends BaseLifecycleFragment<BBSContract.BBSView> implements BBSContract.BBSPresenter {

    /**
     * Keeps its previous value when a 200 response carries no data, so the view may read an older
     * URL or null.
     */
    private String communityUrl;

    @Override
    public void loadCommunityUrl() {
        Logger.i("loadCommunityUrl");
        getDataStore()
                .getCommunityUrl().compose(this.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {
                        Logger.i("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("onCompleted;" + e.getMessage());
                        view.onUrlError();
                    }

                    @Override
                    public void onNext(BaseBean dbean) {
                        Logger.i("onNext;");
                        if (dbean.code == 200) {
                            if (dbean.data != null) {
                                // BaseBean is used raw, so data is a plain Object and toString
                                // turns it into the URL string.
                                communityUrl = dbean.data.toString();
                            }
                            view.onUrlLoaded();
                        } else {
                            view.onUrlError();
                        }

                    }
                });
    }

    @Override
    public String getCommunityUrl() {
        return communityUrl;
    }
}
