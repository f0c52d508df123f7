/*
 * Holds the plaza list and paging state and loads pages from the data store, bound to its
 * lifecycle and delivered on the main thread. refresh restarts at page one and replaces the list,
 * while loadMore appends to it. Results and failures reach the view through one of its three
 * callbacks.
 */
package com.norvevik.happygame.ui.personal.action;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.ActionPlazaDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActionPlazaPresenter extends BaseLifecycleFragment<ActionPlazaContract.View2> implements ActionPlazaContract.Presenter {
	private List<ActionPlazaDataBean.DataListBean> dataList = new ArrayList<>();
	/**
	 * Paging starts at page 1 with 20 items per page.
	 */
	private PageBean pageBean = new PageBean(1, 20);

	@Override public void refresh() {
		pageBean.pageIndex = 1;
		loadData(false);
	}

	@Override public void loadMore() {
		loadData(true);
	}


	private void loadData(final boolean isLoadMore) {
		getDataStore().getActionPlazaDataList(pageBean.pageIndex, pageBean.pageSize, 1)
				.compose(bindToLifecycle())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
			@Override public void onNext(Object o) {
				handleData((BaseBean<ActionPlazaDataBean>) o);
			}

			@Override public void onCompleted() {
				Logger.log("onCompleted");
				if (isLoadMore) {
					view.onMoreDataLoaded();
				} else {
					view.onDataLoaded();
				}
			}

			@Override public void onError(final Throwable e) {
				// A failed next page keeps the list and is reported like a finished page. A failed
				// first page clears the list, then shows the error for an IOException and the
				// empty result otherwise.
				Logger.log("onError," + e.getMessage());
				if (isLoadMore) {
					view.onMoreDataLoaded();
				} else if (e instanceof IOException) {
					dataList.clear();
					view.onLoadError();
				} else {
					dataList.clear();
					view.onDataLoaded();
				}
				e.printStackTrace();
			}
			public void handleData(BaseBean<ActionPlazaDataBean> baseBean) {
				Logger.log("onNext");
				if (!isLoadMore) {
					dataList.clear();
				}
				dataList.addAll(baseBean.data.dataList);
				// The server's page data is copied in, then pageIndex is moved one past it, e.g. 1
				// becomes 2, for the next loadMore.
				pageBean.copyProperty(baseBean.data.page);
				pageBean.pageIndex++;
			}
		});
	}

	@Override public List<ActionPlazaDataBean.DataListBean> getDataList() {
		return dataList;
	}

	@Override public PageBean getPageBean() {
		return pageBean;
	}

}
