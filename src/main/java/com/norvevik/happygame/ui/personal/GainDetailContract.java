/*
 * Declares the calls between the income-detail screen and its presenter. A first-page load and a
 * next-page load each report to their own completion and error callbacks. After a completion, the
 * view reads the rows and paging info back from the presenter through getDetails and getPage.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GainDetailItem;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public class GainDetailContract {

  interface View2 extends ViewReadyListener {
    /**
     * 加载更多失败
     */
    void onLoadMoreError();

    /**
     * 加载更多完成
     */
    void onLoadMoreCompleted();

    /**
     * 加载完成
     */
    void onLoadCompleted();

    /**
     * 加载失败
     */
    void onLoadError();
  }

  interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
    /**
     * 加载收益明细列表
     */
    void loadDetails(String type, int pageIndex, int pageSize);

    /**
     * 加载更多收益明细列表
     */
    void loadMoreDetails(String type, int pageIndex, int pageSize);

    /**
     * 取得收益明细
     */
    List<GainDetailItem> getDetails();

    /**
     * 取得分页信息
     */
    PageBean getPage();
  }
}
