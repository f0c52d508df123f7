/*
 * Pairs the plaza view callbacks (first page done, next page done, load failed) with a presenter
 * that refreshes, pages, and exposes the list and page state the view reads.
 */
package com.norvevik.happygame.ui.personal.action;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.ActionPlazaDataBean;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * 描述: 定义contract
 */

public class ActionPlazaContract {
	interface View2 extends ViewReadyListener {
		void onDataLoaded();

		void onMoreDataLoaded();

		void onLoadError();
	}

	interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
		/** refresh */
		void refresh();

		/** loaddata */
		void loadMore();

		/** getdatalist */
		List<ActionPlazaDataBean.DataListBean> getDataList();

		/** 获取page对象 */
		PageBean getPageBean();
	}
}
