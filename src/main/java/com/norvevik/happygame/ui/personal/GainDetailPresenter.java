/*
 * Fetches pages of the logged-in user's income details and holds them for the view. Both load
 * methods read the login and device tokens at call time and request one page. Each binds the
 * request to the fragment lifecycle and delivers results on the main thread. A first load replaces
 * the held rows and a further load appends to them; both overwrite page and then tell the view,
 * which reads getDetails and getPage.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GainDetailItem;
import com.norvevik.data.bean.personal.GainDetailList;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GainDetailPresenter extends BaseLifecycleFragment<GainDetailContract.View2>
    implements GainDetailContract.Presenter {

  /**
   * The same list object lives for the presenter's whole life, so an adapter holding the reference
   * from getDetails sees later clears and appends.
   */
  private List<GainDetailItem> details = new ArrayList<>();
  /**
   * Starts as an empty PageBean, so getPage is non-null before any reply arrives.
   */
  private PageBean page = new PageBean();

  @Override
  public void loadDetails(String type, int pageIndex, int pageSize) {
    // getLoginData() must be non-null here, or this throws before any request is made.
    String token=appComponent.getDataComponent().getLoginData().token;
    String deviceToken=appComponent.getDataComponent().getDeviceToken();
    getDataStore().getMyIncomeDetail(token,deviceToken,type,pageIndex,pageSize)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseBean<GainDetailList>>() {
              @Override
              public void onNext(BaseBean<GainDetailList> gainDetail) {
                handleResponse(gainDetail);
              }

              // The view is already notified from handleResponse, so completion has nothing left
              // to do.
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                // A failed first load leaves details and page exactly as they were.
                view.onLoadError();
                Logger.e(tag, "获取收益详情出错 ， pageIndex = " + pageIndex + " , pageSize = " + pageSize);
                e.printStackTrace();
              }

              public void handleResponse(BaseBean<GainDetailList> gainDetail) {
                // The reply code is not checked. gainDetail.data and its rows must be non-null. In
                // RxJava 1, subscribe wraps this subscriber, so an exception thrown here is passed
                // to onError.
                page = gainDetail.data.page;
                // Clearing first makes this a refresh: 20 held rows and a 10-row reply leave 10
                // rows.
                details.clear();
                details.addAll(gainDetail.data.rows);
                view.onLoadCompleted();
              }
            });
  }

  @Override
  public void loadMoreDetails(String type, int pageIndex, int pageSize) {
    String token=appComponent.getDataComponent().getLoginData().token;
    String deviceToken=appComponent.getDataComponent().getDeviceToken();
    getDataStore().getMyIncomeDetail(token,deviceToken,type,pageIndex,pageSize)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseBean<GainDetailList>>() {
              @Override
              public void onNext(BaseBean<GainDetailList> gainDetail) {
                handleResponse(gainDetail);
              }

              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                // A failed further load keeps the rows and page already held.
                view.onLoadMoreError();
                Logger.e(tag, "获取收益 加载更多出错 ， pageIndex = " + pageIndex + " , pageSize = " + pageSize);
                e.printStackTrace();
              }

              public void handleResponse(BaseBean<GainDetailList> gainDetail) {
                page = gainDetail.data.page;
                // Appends with no clearing and no deduplication: 20 held rows plus 10 returned
                // leave 30, in reply order.
                details.addAll(gainDetail.data.rows);
                view.onLoadMoreCompleted();
              }
            });

  }

  @Override
  public List<GainDetailItem> getDetails() {
    return details;
  }

  @Override
  public PageBean getPage() {
    return page;
  }
}
