/*
 * Fetches hot teams and a per-game ranking from the data store and keeps the results in three
 * lists that the view's adapters read directly. Each request is bound to this fragment's lifecycle
 * and delivers on the main thread. A successful response clears and refills the lists in place,
 * and completion then fires the view's loaded callback; a stream error fires its error callback
 * instead.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.widget.Toast;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.data.bean.corps.ListRank;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NewCorpsPresenter extends BaseLifecycleFragment<CorpsContract.CorpsView>
    implements CorpsContract.CorpsPresenter {
  /**
   * These list objects are never replaced, only cleared and refilled, so adapters holding them
   * stay in step with each response.
   */
  private List<ListHotAll.DataListBean> hotTop5 = new ArrayList<>();
  private List<ListHotAll.DataListBean> allHotCorps = new ArrayList<>();
  private List<ListRank.DataListBean> rankList = new ArrayList<>();

  @Override
  public void loadHotCorps() {
    getDataStore().getListHotAll().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseBean<ListHotAll>>() {
          @Override
          public void onNext(BaseBean<ListHotAll> listHotAllBaseBean) {
            onHotResponse(listHotAllBaseBean);
          }

          @Override
          public void onError(Throwable e) {
            view.onHotError();
          }

          @Override
          public void onCompleted() {
            // This runs after onNext even when the code was not 200 and the lists were left
            // untouched.
            view.onHotLoaded();
          }

          private void onHotResponse(BaseBean<ListHotAll> data) {
            // Only code 200 updates the lists; any other code keeps the old data without a
            // message.
            if (data.code == 200) {
              hotTop5.clear();
              allHotCorps.clear();
              allHotCorps.addAll(data.data.dataList);
              // The top five are the first five entries in server order. For example, 8 entries
              // give indices 0 to 4, and with 3 entries all of them are used.
              if (data.data.dataList.size() <= 5) {
                hotTop5.addAll(data.data.dataList);
              } else {
                List<ListHotAll.DataListBean> tempTop5 = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                  tempTop5.add(i, data.data.dataList.get(i));
                }
                hotTop5.addAll(tempTop5);
              }
            }
          }
        });
  }

  @Override
  public List<ListHotAll.DataListBean> getHotTop5() {
    return hotTop5;
  }
  @Override
  public List<ListHotAll.DataListBean> getAllHotCorps() {
    return allHotCorps;
  }

  @Override
  public void loadRankList(String gameCode) {
    getDataStore().getListRank(gameCode).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseBean<ListRank>>() {
          @Override
          public void onNext(BaseBean<ListRank> listRankBaseBean) {
            onRankResponse(listRankBaseBean);
          }

          @Override
          public void onError(Throwable e) {
            view.onRankError();
          }

          @Override
          public void onCompleted() {
            view.onRankLoaded();
          }

          private void onRankResponse(BaseBean<ListRank> data) {
            if (data.code == 200) {
                rankList.clear();
                rankList.addAll(data.data.dataList);
                if (rankList != null) {
                  for (int i = 0; i < rankList.size(); i++) {
                    // imgRes is 0, 1 and 2 for the first three positions and 20 for every later
                    // one, so 5 entries get 0, 1, 2, 20, 20.
                    if (i == 0) {
                      rankList.get(i).imgRes = 0;
                    } else if (i == 1) {
                      rankList.get(i).imgRes = 1;
                    } else if (i == 2) {
                      rankList.get(i).imgRes = 2;
                    } else {
                      rankList.get(i).imgRes = 20;
                    }
                }
              }
            } else {
              // Unlike the hot request, a non-200 ranking response shows a toast, and onRankLoaded
              // still follows.
              Toast.makeText(getContext(), R.string.internal_server_error, Toast.LENGTH_SHORT).show();
            }
          }
        });
  }
  @Override
  public List<ListRank.DataListBean> getRankList() {
    return rankList;
  }
}
