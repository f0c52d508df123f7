/*
 * Sends bookmark queries, adds and deletes for articles and for info items to the data store, and
 * reports each outcome to the bound CollectView. Every call reads the login token and the device
 * token at call time and passes both with the request. Results are delivered on the Android main
 * thread so the view callbacks can touch UI. The two query methods share collectStatuses: a
 * successful query replaces its contents, and the view then reads them through getCollectStatus,
 * so whichever query finishes last decides what the view sees.
 */
package com.norvevik.happygame.share;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.info.CollectStatusInfoBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class BookmarkPresenterImpl extends BaseLifecycleFragment<ShareContract.CollectView> implements ShareContract.CollectPresenter {

    /**
     * Holds at most one entry, the status from the latest query that returned code 200; it starts
     * empty, so getCollectStatus before any such query yields an empty list.
     */
    private List<CollectStatusInfoBean> collectStatuses;

    public BookmarkPresenterImpl() {
        collectStatuses = new ArrayList<>();
    }

    /**
     * Looks up whether an article is bookmarked; showOnly picks the follow-up, so true only calls
     * onCollectStatusLoaded while false calls onToggleCollect once the fresh status is stored.
     */
    @Override
    public void queryArticleBookmark(final boolean showOnly, int articleId) {
        // Read fresh on each call, so a login change between calls is picked up; if getLoginData()
        // returns null the call throws here, before any request is made.
        final String token = appComponent.getDataComponent().getLoginData().token;
        final String deviceToken = appComponent.getDataComponent().getDeviceToken();
        Logger.d(tag, "queryBookmark,articleId:" + articleId);
        // Results are observed on the Android main thread because every callback below calls into
        // the view.
        getDataStore().queryArticleBookmark(articleId, token, deviceToken).compose(this.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<CollectStatusInfoBean>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onQueryBookmarkError();
            }

            @Override
            public void onNext(BaseBean<CollectStatusInfoBean> dataBean) {
                // Any code other than 200 is reported as a query error and leaves the previous
                // status list untouched; for example, a 500 response keeps the last good status.
                if (200 == dataBean.code) {
                    // Clearing first keeps the list at a single entry, the newest status.
                    collectStatuses.clear();
                    collectStatuses.add(dataBean.data);
                } else {
                    view.onQueryBookmarkError();
                    return;
                }
                if (showOnly) {
                    view.onCollectStatusLoaded();
                } else {
                    view.onToggleCollect();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    /**
     * Adds an article bookmark; onAddBookmarkFailed comes only from a stream error, while a
     * response with a code other than 200 is logged and produces no view call.
     */
    @Override
    public void addArticleBookmark(int articleId) {
        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();
        Logger.d(tag, "addBookmark,articleId:" + articleId);
        getDataStore().addArticleBookmark(articleId, token, deviceToken).compose(this.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onAddBookmarkFailed();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onAddBookmarkSuccess();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    /**
     * Takes the bookmark's own id rather than the article id, and reports like addArticleBookmark:
     * success only on code 200, and an error only on a stream failure.
     */
    @Override
    public void deleteArticleBookmark(int bookmarkId) {
        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();
        Logger.d(tag, "deleteBookmark,id:" + bookmarkId);
        getDataStore().deleteArticleBookmark(bookmarkId, token, deviceToken).compose(this.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onDeleteBookmarkError();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onDeleteBookmarkSuccess();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    /**
     * Same flow as queryArticleBookmark but through queryVideoBookmark, and it overwrites the same
     * collectStatuses list, so article and info queries do not keep separate results.
     */
    @Override
    public void queryInfoBookmark(final boolean showOnly, int infoId) {
        final String token = appComponent.getDataComponent().getLoginData().token;
        final String deviceToken = appComponent.getDataComponent().getDeviceToken();
        Logger.d(tag, "queryBookmark,videoId:" + infoId);
        getDataStore().queryVideoBookmark(infoId, token, deviceToken).compose(this.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<CollectStatusInfoBean>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onQueryBookmarkError();
            }

            @Override
            public void onNext(BaseBean<CollectStatusInfoBean> dataBean) {
                if (200 == dataBean.code) {
                    collectStatuses.clear();
                    collectStatuses.add(dataBean.data);
                } else {
                    view.onQueryBookmarkError();
                    return;
                }
                if (showOnly) {
                    view.onCollectStatusLoaded();
                } else {
                    view.onToggleCollect();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    /**
     * Info counterpart of addArticleBookmark, calling addVideoBookmark; result handling is
     * identical.
     */
    @Override
    public void addInfoBookmark(int infoId) {
        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();
        Logger.d(tag, "addBookmark,videoId:" + infoId);
        getDataStore().addVideoBookmark(infoId, token, deviceToken).compose(this.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onAddBookmarkFailed();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onAddBookmarkSuccess();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    /**
     * Info counterpart of deleteArticleBookmark, passing the bookmark id to deleteVideoBookmark.
     */
    @Override
    public void deleteInfoBookmark(int bookmarkId) {
        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();
        Logger.d(tag, "deleteBookmark,id:" + bookmarkId);
        getDataStore().deleteVideoBookmark(bookmarkId, token, deviceToken).compose(this.bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onCompleted() {
                Logger.d(tag, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(tag, "onError");
                view.onDeleteBookmarkError();
            }

            @Override
            public void onNext(BaseBean<Empty> dataBean) {
                if (200 == dataBean.code) {
                    view.onDeleteBookmarkSuccess();
                }
                Logger.d(tag, "onNext");
            }


        });
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter the presenter's stored
     * status.
     */
    @Override
    public List<CollectStatusInfoBean> getCollectStatus() {
        return collectStatuses;
    }

}
