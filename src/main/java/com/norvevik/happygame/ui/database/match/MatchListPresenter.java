/*
 * Presenter fragment that fetches pages of matches from the data store and keeps them in one list,
 * along with the latest paging info. loadMatchList replaces the list with a fresh page and
 * loadMoreMatches appends to it. Each ends by calling its own view callback on the main thread,
 * whether the request completed or failed. On failure, rows cached under matchListKey fill the
 * list: always for a fresh load, and for a later page only when the list is still empty.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.database.MatchListBean.DataListBean;
import com.norvevik.data.cache.CacheStoreImpl;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MatchListPresenter extends BaseLifecycleFragment<MatchListContract.MatchListViewApi>
        implements MatchListContract.MatchListPresenterApi {
    /**
     * One list for the presenter's life, handed to the adapter by getMatchList; it is only cleared
     * or extended in place, so the adapter's reference stays valid.
     */
    private List<DataListBean> matchList;
    /**
     * Starts as an empty PageBean so getPage has a value before the first response, and each 200
     * response swaps in that response's page.
     */
    private PageBean page;

    public MatchListPresenter() {
        matchList = new ArrayList<>();
        page = new PageBean();

    }

    @Override public void loadMatchList(int pageIndex, int pageSize, String gameCode) {
        Logger.d("refresh,pageIndex:" + pageIndex + ",pageSize:" + pageSize + ",gameCode:"+gameCode);
        getDataStore().getMatchList(pageIndex, pageSize, gameCode).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override public void onNext(Object o) {
                        handleResponse((BaseBean<MatchListBean>) o);
                    }

                    @Override public void onCompleted() {
                        Logger.d("onCompleted:");
                        view.onMatchListLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError:+"+e.getMessage());
                        loadFromCache();
                        view.onMatchListLoaded();
                    }

                    public void handleResponse(BaseBean<MatchListBean> stringBaseBean) {
                        Logger.d("onCompleted:");
                        // Only a 200 code changes state; any other code leaves the current rows
                        // and page untouched.
                        if (stringBaseBean.code == 200) {
                            matchList.clear();
                            page = null;
                            matchList.addAll(stringBaseBean.data.dataList);
                            page = stringBaseBean.data.page;
                        }
                    }
                });
    }

    @Override public void loadMoreMatches(int pageIndex, int pageSize, String gameCode) {
        getDataStore().getMatchList(pageIndex, pageSize, gameCode).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override public void onNext(Object o) {
                        handleResponse((BaseBean<MatchListBean>) o);
                    }

                    @Override public void onCompleted() {
                        view.onMoreMatchesLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page keeps the rows already shown, and the cache is used
                        // only when there is nothing to show.
                        if (matchList.isEmpty()) {
                            loadFromCache();
                        }
                        view.onMoreMatchesLoaded();
                    }

                    public void handleResponse(BaseBean<MatchListBean> stringBaseBean) {
                        if (stringBaseBean.code == 200) {
                            // Rows go after the existing ones, so the list grows by one page per
                            // successful call.
                            matchList.addAll(stringBaseBean.data.dataList);
                            page = stringBaseBean.data.page;
                        }
                    }
                });
    }

    @Override public List<DataListBean> getMatchList() {
        return matchList;
    }

    @Override public PageBean getPage() {
        return page;
    }

    /**
     * Replaces the rows with the cached MatchListBean when the key is present and the bean can be
     * read. page is not touched, so paging still reflects the last network response.
     */
    private void loadFromCache(){
        if(dataComponent.getCacheStore().contains(CacheStoreImpl.matchListKey)){
            MatchListBean matchListBean =
                    dataComponent.getCacheStore().getByClass(MatchListBean.class);
            if(matchListBean != null){
                matchList.clear();
                matchList.addAll(matchListBean.dataList);
            }
        }
    }

}
