/*
 * Loads bookmarked articles page by page and deletes single bookmarks, reporting each result to
 * the view on the main thread. refresh and loadMore share loadData, which fills dataList and
 * advances pageBean; refresh first resets the page index to 1. Deleting only tells the view where
 * the matching item sits, and the entry leaves dataList when removeItem is called.
 */
package com.norvevik.happygame.ui.personal.collect;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.ArticleCollectDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;

public class ArticleCollectPresenter extends BaseLifecycleFragment<ArticleCollectContract.View2> implements ArticleCollectContract.Presenter {

    private ArrayList<ArticleCollectDataBean.DataListBean> dataList = new ArrayList<>();
    /**
     * pageIndex is the page the next request asks for, with 10 items per page. handleResponse
     * overwrites it from the response's page data and then adds one.
     */
    private PageBean pageBean = new PageBean(1, 10);

    @Override
    public void refresh() {
        // The reset makes the request ask for page 1. The old items are cleared only when that
        // response arrives.
        pageBean.pageIndex = 1;
        loadData(false);
    }

    @Override
    public void loadMore() {
        loadData(true);
    }

    /**
     * isLoadMore decides whether a response appends to dataList or replaces it, and which view
     * completion callback runs.
     */
    public void loadData(final boolean isLoadMore) {
        Logger.log(tag, "refreshOrLoadMore");

        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();

        getDataStore().getArticleBookmarkList(token, deviceToken, "" + pageBean.pageIndex, "" + pageBean.pageSize)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<ArticleCollectDataBean>>() {
            @Override
            public void onNext(BaseBean baseBean) {
                handleResponse(baseBean);
            }

            @Override
            public void onCompleted() {
                Logger.log(tag, "onCompleted");
                if (isLoadMore) {
                    view.finishLoadMore();
                } else {
                    view.finishLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "onError");
                //没有数据，或网络连接不上 显示缺省图
                if (e instanceof IOException) {
                    view.showNetworkError();
                } else {
                    if (!isLoadMore) {
                        dataList.clear();
                    }
                    view.finishLoading();
                }
                e.printStackTrace();
            }

            public void handleResponse(BaseBean<ArticleCollectDataBean> baseBean) {
                Logger.log(tag, "onNext");

                if (!isLoadMore) {
                    dataList.clear();
                }
                // On a refresh, the clear above means only this page remains.
                dataList.addAll(baseBean.data.dataList);
                pageBean.copyProperty(baseBean.data.page);
                pageBean.pageIndex++;

            }
        });

    }

    @Override
    public void deleteBookmark(final int id) {
        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();

        Logger.log(tag, "deleteBookmark,id:" + id);
        getDataStore().deleteArticleBookmark(id, token, deviceToken).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<Empty>>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResponse(baseBean);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log(tag, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(tag, "onError");

                        view.showDeleteFailed();
                    }

                    public void handleResponse(BaseBean<Empty> baseBean) {
                        // Only a response code of 200 counts as success. The view gets the index
                        // of the first item whose bookmarkId matches, and nothing is reported if
                        // none matches.
                        if (200 == baseBean.code) {
                            for (int position = 0; position < dataList.size(); position++) {
                                if (dataList.get(position).bookmarkId == id) {
                                    view.showDeleteSuccess(position);
                                    break;
                                }
                            }
                        }
                        Logger.log(tag, "onNext");
                    }
                });
    }

    @Override
    public ArrayList<ArticleCollectDataBean.DataListBean> getDataList() {
        return dataList;
    }

    @Override
    public void removeItem(int position) {
        // Removes by index, so position must lie from 0 to size minus one. getDataList returns
        // this same list object, so any holder of it sees the removal.
        dataList.remove(position);
    }

    @Override
    public PageBean getPageBean() {
        return pageBean;
    }
}
