/*
 * Loads the team list for a game and passes it to the view. loadTeams requests results for the
 * given name and game, tied to the fragment's lifecycle and observed on the main thread. A
 * successful response replaces the contents of the teams list in place. Completion or an error
 * then calls view.refreshAdapters. getTeams returns that same list object, which the view builds
 * its adapters from.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata;

import android.widget.Toast;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:对战数据的Presenter<br>
 */
public class BattleDataPresenter extends BaseLifecycleFragment<BattleDataContract.View2>
        implements BattleDataContract.Presenter {

    /**
     * Starts empty, so adapters built before the first response show no items.
     */
    List<AgainstDetialBean.DataListBean> teams = new ArrayList<>();

    @Override
    public void loadTeams(String teamName, String gameCode) {
        // bindToLifecycle ties the request to this fragment's lifecycle, and results are delivered
        // on the main thread because the handlers touch views.
        getDataStore().getSearchResultList(teamName, gameCode, 1, 999).
                compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The view redraws on both completion and error. After an error the list
                        // keeps its previous contents.
                        view.refreshAdapters();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshAdapters();
                        Logger.e(tag, "onError" + e);
                    }

                    public void handleResponse(BaseBean<AgainstDetialBean> response) {
                        // Only code 200 with non-null data replaces the list. Any other response
                        // shows a toast and leaves the list as it was.
                        if (response.code == 200 && response.data != null) {
                            // Clearing and refilling keeps the same list object, so anyone holding
                            // the reference from getTeams sees the new teams after a redraw.
                            teams.clear();
                            teams.addAll(response.data.dataList);
                        } else {
                            Toast.makeText(getContext(), "2131296540ERROR", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public List<AgainstDetialBean.DataListBean> getTeams() {
        return teams;
    }
}
