/*
 * Loads and holds the three result lists behind the team database search screen: plain keyword
 * results, the label list, and the teams for one label. Each load method asks the API, switches to
 * the main thread, and is bound to this fragment's lifecycle through bindLifecycle. A 200 response
 * replaces the matching list's contents, and then the view callback fires. The view then reads the
 * list through its getter. The same list objects live for the whole presenter, so getters hand out
 * live references that later loads refill in place.
 */
package com.norvevik.happygame.ui.database.corps;

import android.widget.Toast;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.corps.LabelList;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.data.cache.CacheStoreImpl;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class CorpsDataPresenter extends BaseLifecycleFragment<SearchContract.SearchView> implements SearchContract.SearchPresenter {
    /**
     * Holds the keyword search results, refilled by searchTeams or from the cache by
     * loadCachedAgainst.
     */
    List<AgainstDetialBean.DataListBean> againstList = new ArrayList<>();
    /**
     * Holds the labels from loadDefaultData; its order is the order LabelAdapter positions refer
     * to.
     */
    List<LabelList.DataListBean> labelList = new ArrayList<>();
    /**
     * Holds the teams found for one label by searchByLabel.
     */
    List<ListHotAll.DataListBean> hotList = new ArrayList<>();

    //无标签搜索结果
    @Override
    public void searchTeams(String keyName, String matchId) {
        //获取数据
        getApi().getSearchResultList(keyName, matchId, 1, 999)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands over an Object, so it is cast to the response
                        // type expected from getSearchResultList.
                        handleAgainstResponse((BaseBean<AgainstDetialBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The view is told loading finished on completion and on error alike, so
                        // it can end its loading state either way; on error the list keeps its
                        // previous contents.
                        view.onAgainstDataLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAgainstDataLoaded();
                    }

                    public void handleAgainstResponse(BaseBean<AgainstDetialBean> bean) {
                        // A code other than 200 leaves the old results in place with no message,
                        // unlike the two label loads below, which show a toast.
                        if (bean.code == 200) {
                            againstList.clear();
                            // Clearing before adding replaces the results rather than appending to
                            // them.
                            againstList.addAll(bean.data.dataList);
                        }
                    }
                });
    }


    //无标签搜索结果
    @Override
    public List<AgainstDetialBean.DataListBean> getAgainstList() {
        // Returns the live list, so a caller holding it sees later refills without calling again.
        return againstList;
    }


    //获取标签列表
    @Override
    public void loadDefaultData() {
        // Loads the labels shown before any search is made.
        getApi().getLabelList()
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLabelResponse((BaseBean<LabelList>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onLabelDataLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLabelDataLoaded();
                        // The error path also shows a short toast, after the view has been told
                        // loading ended.
                        Toast.makeText(CorpsDataPresenter.this.getContext(), "2131296540Error", Toast.LENGTH_SHORT).show();
                    }

                    public void handleLabelResponse(BaseBean<LabelList> bean) {
                        if (bean.code == 200) {
                            labelList.clear();
                            labelList.addAll(bean.data.dataList);
                        } else {
                            // A non-200 code keeps the previous labels and only shows the
                            // server-error string.
                            Toast.makeText(CorpsDataPresenter.this.getContext(), R.string.internal_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }


                });

    }


    //标签列表
    @Override
    public List<LabelList.DataListBean> getLabelList() {
        return labelList;
    }

    //标签搜索
    @Override
    public void searchByLabel(int typeId) {


        // typeId picks the label whose teams are loaded; results go to hotList, not againstList.
        getApi().getLabelListAll(typeId)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleHotResponse((BaseBean<ListHotAll>) o);
                    }

                    // As with the other loads, the view is told loading ended on both completion
                    // and error.
                    @Override public void onCompleted() { view.onTeamDataLoaded(); }

                    @Override
                    public void onError(Throwable e) {
                        view.onTeamDataLoaded();
                        Toast.makeText(CorpsDataPresenter.this.getContext(), "2131296540Error", Toast.LENGTH_SHORT).show();
                    }

                    public void handleHotResponse(BaseBean<ListHotAll> bean) {
                        if (bean.code == 200) {
                            hotList.clear();
                            // Replaces, not appends, so each label search shows only that label's
                            // teams.
                            hotList.addAll(bean.data.dataList);
                        } else {
                            Toast.makeText(CorpsDataPresenter.this.getContext(), R.string.internal_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }


                });

    }

    //标签搜索结果
    @Override
    public List<ListHotAll.DataListBean> getHotTeamList() {
        return hotList;
    }

    //从缓存读取对阵数据
    private void loadCachedAgainst() {
        // The cache is checked for the key first, and read only if the key is present.
        if (dataComponent.getCacheStore().contains(CacheStoreImpl.againstDetailKey)) {
            // The entry is looked up by class; a null result leaves againstList untouched.
            AgainstDetialBean cachedResult = dataComponent.getCacheStore().getByClass(AgainstDetialBean.class);
            if (cachedResult != null) {
                againstList.clear();
                againstList.addAll(cachedResult.dataList);
            }
        }
    }


}
