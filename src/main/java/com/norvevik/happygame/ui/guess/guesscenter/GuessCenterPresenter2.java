/*
 * Loads the guess center match list page by page for one game code and tells its
 * GuessCenterListener when a refresh or a load-more ends. Both public loaders share requestData,
 * which fetches the page named in pageBean. Results accumulate in one list that getDataList
 * returns directly, so callers see every later change.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GuessCenterDataBean;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GuessCenterPresenter2
        extends BaseLifecycleFragment<GuessCenterContract.GuessCenterListener>
        implements GuessCenterContract.GuessCenterView {
    private List<GuessCenterDataBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Starts at page 1 with 20 items per page; pageIndex holds the page the next request asks for.
     */
    private PageBean pageBean = new PageBean(1, 20);

    @Override
    public void refreshData(String gameCode) {
        // Resetting to page 1 makes a refresh fetch the first page. The old rows stay until the
        // response or an error clears them.
        pageBean.pageIndex = 1;
        requestData(false, gameCode);
    }

    @Override
    public void loadMoreData(String gameCode) {
        requestData(true, gameCode);
    }

    private void requestData(final boolean loadMore, String gameCode) {
        // The result is bound to this fragment's lifecycle and delivered on the main thread, where
        // the list is changed and the view is called.
        getDataStore().getMatchOfDate(pageBean.pageIndex, pageBean.pageSize, null, null, null, gameCode)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleData((BaseBean<GuessCenterDataBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (loadMore) {
                            view.onLoadMoreComplete();
                        } else {
                            view.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed refresh empties the list, but a failed load-more keeps what was
                        // already loaded. A non-IO failure reports onRefreshComplete even while
                        // loading more.
                        if (!loadMore) {
                            dataList.clear();
                        }
                        if (t instanceof IOException) {
                            view.onNetworkError();
                        } else {
                            view.onRefreshComplete();
                        }
                        t.printStackTrace();
                    }

                    public void handleData(BaseBean<GuessCenterDataBean> response) {
                        if (!loadMore) {
                            dataList.clear();
                        }
                        dataList.addAll(response.data.dataList);
                        // After the server's page info is copied in, pageIndex is advanced by one.
                        // So if the copied index is 1, the next loadMoreData asks for page 2.
                        pageBean.copyProperty(response.data.page);
                        pageBean.pageIndex++;
                    }
                });

    }

    @Override
    public PageBean getPageBean() {
        return pageBean;
    }

    @Override
    public List<GuessCenterDataBean.DataListBean> getDataList() {
        return dataList;
    }
}
