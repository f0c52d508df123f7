/*
 * Fetches the user's video bookmarks page by page, keeps the accumulated list and paging state,
 * and deletes single bookmarks, reporting each outcome to the fragment view. refresh and loadMore
 * both go through requestData, whose flag decides whether a response replaces or extends the list
 * and which view callback runs on completion. getDataList returns the live list, and removeItem,
 * called by the view from showDeleteSuccess, edits that same list.
 */
package com.norvevik.happygame.ui.personal.collect;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;

public class VideoCollectPresenter extends BaseLifecycleFragment<VideoCollectContract.View2> implements VideoCollectContract.Presenter {
    /**
     * Holds every loaded page in order; cleared only when a refresh response arrives.
     */
    private ArrayList<VideoInfo.DataListBean> videoList = new ArrayList<>();
    private PageBean pageBean = new PageBean(1, 10);


    @Override
    public void refresh() {
        // A refresh fetches the first page again; loadMore keeps whatever index the last response
        // left.
        pageBean.pageIndex = 1;
        requestData(false);
    }

    @Override
    public void loadMore() {
        requestData(true);
    }

    public void requestData(final boolean refreshOrLoadMore) {
        Logger.log("refreshOrLoadMore");
        String loginToken = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();
        // Both tokens go with every request and the page index and size are sent as strings;
        // results arrive on the main thread and the subscription is bound to this fragment's
        // lifecycle.
        getDataStore().getVideoBookmarkList(loginToken, deviceToken, pageBean.pageIndex + "", pageBean.pageSize + "")
                .compose(this.<BaseBean<VideoInfo>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<VideoInfo>>() {
            @Override
            public void onNext(BaseBean<VideoInfo> bean) {

                handleResponse(bean);


            }


            @Override
            public void onCompleted() {
                Logger.log("onCompleted");
                if (refreshOrLoadMore) {
                    view.finishLoadMore();

                } else {
                    view.finishLoading();

                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("onError:" + e.getMessage());
                // Only an IOException counts as a network error; any other failure, even during
                // load-more, goes to finishLoading.
                if (e instanceof IOException) {
                    view.showNetworkError();
                } else {
                    view.finishLoading();
                }
                e.printStackTrace();
            }

            public void handleResponse(BaseBean<VideoInfo> bean) {
                Logger.log("onNext");
                // The list is cleared here rather than in refresh, so old entries stay visible
                // until new data arrives; on load-more the page is appended.
                if (!refreshOrLoadMore) {
                    videoList.clear();
                }
                videoList.addAll(bean.data.dataList);
                // After copying the server's page info the index is advanced: if the copied index
                // is 1, the following loadMore asks for page 2.
                pageBean.copyProperty(bean.data.page);
                pageBean.pageIndex++;
            }
        });
    }

    @Override
    public void deleteBookmark(final int id) {
        String loginToken = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();
        Logger.log("deleteBookmark,id:" + id);
        getDataStore().deleteVideoBookmark(id, loginToken, deviceToken)
                .compose(this.<BaseBean<Empty>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onNext(BaseBean<Empty> bean) {

                handleResponse(bean);
            }


            @Override
            public void onCompleted() {
                Logger.log("onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                Logger.log("onError");
                // Every failure, network errors included, is shown as a failed delete.
                view.showDeleteFailed();
            }

            public void handleResponse(BaseBean<Empty> bean) {
                // Only code 200 searches the list; the first entry whose bookmarkId equals id is
                // reported by position, and other codes or no match report nothing to the view.
                if (200 == bean.code) {
                    for (int position = 0; position < videoList.size(); position++) {
                        if (videoList.get(position).bookmarkId == id) {
                            view.showDeleteSuccess(position);
                            break;
                        }
                    }
                }
                Logger.log("onNext");
            }
        });
    }

    @Override
    public ArrayList<VideoInfo.DataListBean> getDataList() {
        return videoList;
    }

    @Override
    public void removeItem(int deletePosition) {
        // Removes by index; a position outside 0 to size-1 throws IndexOutOfBoundsException.
        videoList.remove(deletePosition);
    }


    @Override
    public PageBean getPageBean() {
        return pageBean;
    }
}
