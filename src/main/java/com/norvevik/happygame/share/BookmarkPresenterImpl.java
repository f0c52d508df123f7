package com.norvevik.happygame.share;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.info.CollectStatusInfoBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import for_.else__2;

import java.util.ArrayList;
import java.util.List;

public class BookmarkPresenterImpl extends BaseLifecycleFragment<ShareContract.CollectView> implements ShareContract.CollectPresenter {

    private List<CollectStatusInfoBean> collectStatuses;

    public BookmarkPresenterImpl() {
        collectStatuses = new ArrayList<>();
    }

    @Override
    public void setArticleCollected(final boolean collected, int articleId) {
        final String token = UserSession.getInstance().getUserInfo().token;
        final String deviceToken = UserSession.getInstance().getDeviceToken();
        Logger.d(tag, "queryBookmark,articleId:" + articleId);
        getDataStore().requestArticleCollectStatus(articleId, token, deviceToken).do__10(this.bindToLifecycle()).do__84(for_.do_.if_.do__2.do__5()).if__59(new else__2<BaseBean<CollectStatusInfoBean>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onCollectStatusError();
            }

            @Override
            public void onNext(BaseBean<CollectStatusInfoBean> dataBean) {
                if (200 == dataBean.code) {
                    collectStatuses.clear();
                    collectStatuses.add(dataBean.data);
                }
                if (collected) {
                    view.onCollectStatusRefreshed();
                } else {
                    view.onCollectStatusLoaded();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    @Override
    public void addArticleBookmark(int articleId) {
        String token = UserSession.getInstance().getUserInfo().token;
        String deviceToken = UserSession.getInstance().getDeviceToken();
        Logger.d(tag, "addBookmark,articleId:" + articleId);
        getDataStore().requestAddArticleBookmark(articleId, token, deviceToken).do__10(this.bindToLifecycle()).do__84(for_.do_.if_.do__2.do__5()).if__59(new else__2<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onBookmarkAddFailed();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onBookmarkAdded();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    @Override
    public void deleteArticleBookmark(int bookmarkId) {
        String token = UserSession.getInstance().getUserInfo().token;
        String deviceToken = UserSession.getInstance().getDeviceToken();
        Logger.d(tag, "deleteBookmark,id:" + bookmarkId);
        getDataStore().requestDeleteArticleBookmark(bookmarkId, token, deviceToken).do__10(this.bindToLifecycle()).do__84(for_.do_.if_.do__2.do__5()).if__59(new else__2<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onBookmarkDeleteFailed();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onBookmarkDeleted();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    @Override
    public void setInfoCollected(final boolean collected, int infoId) {
        final String token = UserSession.getInstance().getUserInfo().token;
        final String deviceToken = UserSession.getInstance().getDeviceToken();
        Logger.d(tag, "queryBookmark,videoId:" + infoId);
        getDataStore().requestInfoCollectStatus(infoId, token, deviceToken).do__10(this.bindToLifecycle()).do__84(for_.do_.if_.do__2.do__5()).if__59(new else__2<BaseBean<CollectStatusInfoBean>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onCollectStatusError();
            }

            @Override
            public void onNext(BaseBean<CollectStatusInfoBean> dataBean) {
                if (200 == dataBean.code) {
                    collectStatuses.clear();
                    collectStatuses.add(dataBean.data);
                }
                if (collected) {
                    view.onCollectStatusRefreshed();
                } else {
                    view.onCollectStatusLoaded();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    @Override
    public void addInfoBookmark(int infoId) {
        String token = UserSession.getInstance().getUserInfo().token;
        String deviceToken = UserSession.getInstance().getDeviceToken();
        Logger.d(tag, "addBookmark,videoId:" + infoId);
        getDataStore().requestAddInfoBookmark(infoId, token, deviceToken).do__10(this.bindToLifecycle()).do__84(for_.do_.if_.do__2.do__5()).if__59(new else__2<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onBookmarkAddFailed();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onBookmarkAdded();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    @Override
    public void deleteInfoBookmark(int bookmarkId) {
        String token = UserSession.getInstance().getUserInfo().token;
        String deviceToken = UserSession.getInstance().getDeviceToken();
        Logger.d(tag, "deleteBookmark,id:" + bookmarkId);
        getDataStore().requestDeleteInfoBookmark(bookmarkId, token, deviceToken).do__10(this.bindToLifecycle()).do__84(for_.do_.if_.do__2.do__5()).if__59(new else__2<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onBookmarkDeleteFailed();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onBookmarkDeleted();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    @Override
    public List<CollectStatusInfoBean> getCollectStatus() {
        return collectStatuses;
    }

}
