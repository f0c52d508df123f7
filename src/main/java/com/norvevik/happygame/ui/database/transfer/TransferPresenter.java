/*
 * Loads transfer regions and paged transfer records from the data store, caches them, and turns
 * each record into a typed list item. refresh replaces the region cache and then reports
 * onRegionLoaded. loadData fetches one page, replaces or extends the record cache, rebuilds the
 * items and advances the page index, then reports refresh or load-more completion. The page state
 * and both caches are static, so every instance shares them, and reloadCachedData can rebuild
 * items without a request.
 */
package com.norvevik.happygame.ui.database.transfer;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.TransferDataBean;
import com.norvevik.data.bean.database.TransferRegionDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class TransferPresenter extends BaseLifecycleFragment<TransferContract.TransferCallback> implements TransferContract.TransferView {

    /**
     * Starts at page 1 with 15 records per page, and is updated after each successful page
     * response.
     */
    private static PageBean pageBean = new PageBean(1, 15);
    private static List<TransferDataBean.DataListBean> transferCache = new ArrayList<>();
    private static List<TransferRegionDataBean.DataListBean> regionCache = new ArrayList<>();
    /**
     * A per-instance list that is cleared and refilled in place, so anything holding the list from
     * getTransferItems sees each rebuild.
     */
    private List<TransferItem> transferItems = new ArrayList<>();

    @Override public void refresh() {
        Logger.d("onRefresh");
        // Results are observed on the Android main thread, so the view callbacks below run on the
        // UI thread.
        getDataStore().findTransferAllRegion()
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleRegionResponse((BaseBean<TransferRegionDataBean>) o);
                    }

                    @Override public void onCompleted() {
                        Logger.d("onCompleted");
                        // This is reached only on completion, after onNext has replaced the cache;
                        // an error before any response reports onLoadFailed and keeps the old
                        // regions.
                        view.onRegionLoaded();
                    }

                    @Override public void onError(Throwable e) {
                        Logger.d("onError");
                        view.onLoadFailed();
                    }

                    private void handleRegionResponse(BaseBean<TransferRegionDataBean> b) {
                        // The list is cleared and refilled rather than replaced, so the object
                        // returned by getRegionList stays current.
                        regionCache.clear();
                        regionCache.addAll(b.data.dataList);
                    }
                });
    }

    @Override
    public List<TransferRegionDataBean.DataListBean> getRegionList() {
        return regionCache;
    }

    @Override
    public PageBean getPage() {
        return pageBean;
    }

    @Override
    public void loadData(boolean loadMore,String region) {
        Logger.d("onLoadData");

        // Load-more keeps the index left by the previous response instead of resetting it.
        if (!loadMore)
            pageBean.pageIndex = 1;

        getDataStore()
                .findTransferPageList(region,pageBean.pageIndex, pageBean.pageSize)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override public void onNext(Object o) {
                        handleTransferResponse((BaseBean<TransferDataBean>) o);
                    }

                    @Override public void onCompleted() {
                        Logger.d("onCompleted");
                        if (loadMore)
                            view.onLoadMoreCompleted();
                        else
                            view.onRefreshCompleted();
                    }

                    @Override public void onError(Throwable e) {
                        Logger.d("onError,e:" + e.getMessage());
                        view.onLoadFailed();
                    }

                    private void handleTransferResponse(BaseBean<TransferDataBean> b) {
                        Logger.d("onNext,dataBeanDataListSize:" + b.data.dataList.size());
                        // For example, a refresh returning 15 records leaves 15 cached, and a
                        // load-more with 15 more leaves 30; the items are then rebuilt from all
                        // 30, not just the new page.
                        if (!loadMore) {
                            transferCache.clear();
                        }

                        transferCache.addAll(b.data.dataList);
                        buildTransferItems(transferCache);
                        // The increment follows the copy, so it applies to whatever index the copy
                        // set: a copied index of 2 makes the next request use 3.
                        pageBean.copyProperty(b.data.page);
                        pageBean.pageIndex++;
                    }
                });
    }

    /**
     * Rebuilds the items from the shared record cache without any request, then tells the view to
     * redraw.
     */
    @Override public void reloadCachedData() {
        buildTransferItems(transferCache);
        view.onDataChanged();
    }

    // item type: 3 = both teams, 1 = from team only, 2 = join team only
    private void buildTransferItems(List<TransferDataBean.DataListBean> itemList) {
        // A record whose team names are both null gets no item, so the item list can be shorter
        // than the cache; an empty cache just leaves the list empty.
        transferItems.clear();
        TransferItem firstItem;
        if (itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                TransferDataBean.DataListBean data = itemList.get(i);
                if (data.fromTeamName != null && data.joinTeamName != null) {
                    firstItem = new TransferItem();
                    firstItem.setItemType(3);
                    firstItem.setDataListBean(data);
                    transferItems.add(firstItem);
                } else if (data.fromTeamName != null && data.joinTeamName == null) {
                    firstItem = new TransferItem();
                    firstItem.setItemType(1);
                    firstItem.setDataListBean(data);
                    transferItems.add(firstItem);
                } else if (data.fromTeamName == null && data.joinTeamName != null) {
                    firstItem = new TransferItem();
                    firstItem.setItemType(2);
                    firstItem.setDataListBean(data);
                    transferItems.add(firstItem);
                }
            }
        }
    }

    @Override
    public List<TransferItem> getTransferItems() {
        return transferItems;
    }
}
