package com.norvevik.happygame.ui.bbs;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import for_.else__2;

public class BBSPresenterImpl extends BaseLifecycleFragment<BBSContract.BBSView> implements BBSContract.BBSPresenter {

    private String communityUrl;

    @Override
    public void loadCommunityUrl() {
        Logger.i("loadCommunityUrl");
        getDataStore()
                .requestCommunityUrl().do__10(this.bindToLifecycle()).do__84(for_.do_.if_.do__2.do__5())
                .if__59(new else__2<BaseBean>() {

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
