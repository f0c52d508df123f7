/*
 * Loads pages of income entries for the logged-in user and keeps them in one list that the view
 * reads through getGains, with the latest page metadata available through getPageBean. loadPage
 * replaces the list with the returned rows and calls onGainsLoaded, while loadMorePage appends
 * them and calls onMoreGainsLoaded; each has its own failure callback. Both requests run on the IO
 * scheduler and deliver on the main thread, so the list and page fields are changed by these
 * handlers only on that thread.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GainItem;
import com.norvevik.data.bean.personal.GainList;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class GainListPresenter extends BaseLifecycleFragment<GainContract.GainView> implements GainContract.GainListPresenterView {

    /**
     * One list instance is kept for the presenter's lifetime and handed out by getGains, so a view
     * holding it sees later clears and appends without asking again.
     */
    private List<GainItem> gainItems = new ArrayList<>();

    /**
     * Holds an empty PageBean until the first successful response; every successful load then
     * replaces it with that response's page.
     */
    private PageBean pageBean = new PageBean();


    @Override
    public void loadPage(final int pageIndex, int pageSize) {
        String token = appComponent.getDataComponent().getLoginData().token;
        String userId = appComponent.getDataComponent().getDeviceToken();
        getDataStore().getMyIncome(token, userId, pageIndex, pageSize).compose(getIoScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object o) {
                handleResult((BaseBean<GainList>) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onGainsFailed();
                Logger.error(tag,"获取收益出错 ， pageIndex = " + pageIndex + " , pageSize = " + pageSize);
                e.printStackTrace();
            }

            public void handleResult(BaseBean<GainList> baseBean){
                // The page metadata is replaced before the rows change, so it is current by the
                // time onGainsLoaded fires.
                pageBean = baseBean.data.page;
                // Clearing before addAll makes a reload show only the new page; after three pages
                // of 10 rows, reloading page 1 leaves 10 items, not 40.
                gainItems.clear();
                gainItems.addAll(baseBean.data.rows);
                view.onGainsLoaded();
            }

        });
    }

    @Override
    public void loadMorePage(final int pageIndex, int pageSize) {
        String token = appComponent.getDataComponent().getLoginData().token;
        String userId = appComponent.getDataComponent().getDeviceToken();
        getDataStore().getMyIncome(token, userId, pageIndex, pageSize).compose(getIoScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object o) {
                handleResult((BaseBean<GainList>) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more leaves the list and page metadata as they were, so the rows
                // already shown stay.
                view.onMoreGainsFailed();
                Logger.error(tag,"获取收益 加载更多出错 ， pageIndex = " + pageIndex + " , pageSize = " + pageSize);
                e.printStackTrace();
            }

            public void handleResult(BaseBean<GainList> baseBean){
                pageBean = baseBean.data.page;
                // No clear here, so earlier pages are kept: pages 1 and 2 of 10 rows each give 20
                // items. Rows are not checked against ones already in the list.
                gainItems.addAll(baseBean.data.rows);
                view.onMoreGainsLoaded();
            }

        });
    }

    @Override
    public List<GainItem> getGains() {
        // Returns the live list rather than a copy, so its contents change with each load.
        return gainItems;
    }

    @Override
    public PageBean getPageBean() {
        return pageBean;
    }
}
