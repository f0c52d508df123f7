/*
 * Loads the match area list from the data store and keeps it as the tab list an AgainstDataView
 * builds its pager from. loadTabs binds the request to the presenter's lifecycle and delivers on
 * the main thread. onNext replaces the list only on a good answer, and onCompleted then tells the
 * view to set up its pager and passes the tab count as the page limit.
 */
package com.norvevik.happygame.ui.database.againstdata;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.MatchAreaListBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link AgainstDataPresenter} over the match area list (app/dataLibrary/findMatchAreaList).
 */
public class AgainstDataPresenterImpl extends MvpPresenter<AgainstDataView> implements AgainstDataPresenter {

    /**
     * The view reads this same list through getTabList; it stays empty until a good answer
     * arrives.
     */
    private List<MatchAreaListBean.DataListBean> tabList = new ArrayList<>();

    @Override
    public void loadTabs() {
        getDataStore().getMatchAreaList().compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<MatchAreaListBean>>() {
            @Override
            public void onNext(BaseBean<MatchAreaListBean> bean) {
                // An answer other than 200, or one without a list, leaves the earlier tabs in
                // place.
                if (bean.code == 200 && bean.data != null && bean.data.dataList != null) {
                    tabList.clear();
                    tabList.addAll(bean.data.dataList);
                }
            }

            @Override
            public void onCompleted() {
                // Runs on completion only, not after onError, so a failed load never sets up the
                // pager.
                view.setupViewPager();
                // The limit is the tab count, e.g. 5 areas give a limit of 5.
                view.setPageLimit(tabList.size());
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "loadTabs,onError" + e);
            }
        });
    }

    @Override
    public List<MatchAreaListBean.DataListBean> getTabList() {
        return tabList;
    }
}
