/*
 * Acts as the presenter for the live-data screen. loadData fetches match detail from the data
 * store and copies the returned list into dataList on success. It then notifies the view, which
 * reads the list back through getDataList.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveDataFragment extends BaseLifecycleFragment<LiveContract.View2>
        implements LiveContract.Presenter {

    private MatchInfoByBMatchIdBean matchInfo;
    private List<MatchResultDataBean.DataListBean> dataList = new ArrayList<>();
    @Override
    public void refresh() {

    }

    @Override
    public void load() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Read before super.onCreate. The arguments must be present, since a null bundle throws
        // here.
        matchInfo = bundle.getParcelable("MATCHINFOBEAN");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData(int matchId,String gameCode ) {
        // The request is bound to the fragment lifecycle and observed on the main thread, so the
        // callbacks can touch the view directly.
        getDataStore()
                .findMatchDetail(matchId, gameCode)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object data) {

                        handleResult((BaseBean<MatchResultDataBean>) data);
                    }

                    @Override
                    public void onCompleted() {

                        // Both completion and error end in onDataLoaded, so the view always leaves
                        // its loading state. After an error, dataList keeps its previous contents.
                        view.onDataLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDataLoaded();
                        Logger.i(activity,"onError:"+e.toString());
                    }

                    public void handleResult( BaseBean<MatchResultDataBean> bean) {
                        // Only code 200 replaces the list; any other code leaves the earlier
                        // entries in place.
                        if (bean.code == 200) {
                            dataList.clear();
                            dataList.addAll(bean.data.dataList);
                            Logger.i(activity, "dataListSize:" +bean.data.dataList.size());
                        }

                    }
                });
    }

    @Override
    public List<MatchResultDataBean.DataListBean> getDataList() {
        // Returns the field itself, so a caller holding it sees later reloads.
        return dataList;
    }
}
