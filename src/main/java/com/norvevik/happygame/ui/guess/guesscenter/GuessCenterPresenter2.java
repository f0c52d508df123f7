package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GuessCenterDataBean;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import for_.else__2;
import for_.do_.if_.do__2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GuessCenterPresenter2
        extends BaseLifecycleFragment<GuessCenterContract.GuessCenterListener>
        implements GuessCenterContract.GuessCenterView {
    private List<GuessCenterDataBean.DataListBean> dataList = new ArrayList<>();
    private PageBean pageBean = new PageBean(1, 20);

    @Override
    public void refreshData(String gameCode) {
        pageBean.pageIndex = 1;
        requestData(false, gameCode);
    }

    @Override
    public void loadMoreData(String gameCode) {
        requestData(true, gameCode);
    }

    private void requestData(final boolean loadMore, String gameCode) {
        getDataStore().getGuessCenterData(pageBean.pageIndex, pageBean.pageSize, null, null, gameCode, null)
                .do__10(bindToLifecycle())
                .do__84(do__2.do__5())
                .if__59(new else__2() {
                    @Override
                    public void onNext(Object o) {
                        BaseBean<GuessCenterDataBean> response = (BaseBean<GuessCenterDataBean>) o;
                        handleData(response);
                    }

                    @Override
                    public void onCompleted() {
                        if (loadMore) {
                            presenter.onLoadMoreComplete();
                        } else {
                            presenter.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataList.clear();
                        if (t instanceof IOException) {
                            presenter.onNetworkError();
                        } else {
                            presenter.onRefreshComplete();
                        }
                        t.printStackTrace();
                    }

                    public void handleData(BaseBean<GuessCenterDataBean> response) {
                        if (!loadMore) {
                            dataList.clear();
                        }
                        dataList.addAll(response.data.dataList);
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
