/*
 * Unfollows teams and loads pages of the followed-team list, keeping the results in fields the
 * view reads after a completion callback. Every request is lifecycle-bound and delivered on the
 * main thread. A reply is stored only when its code is 200 and its data is non-null; otherwise the
 * stored values stay as they were. The view gets the same callback on success, on a rejected reply
 * and on error, so only the fields show which one happened.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 战队列表Presenter类
 *
 */

public class TeamListPresenter extends BaseLifecycleFragment<TeamListContract.View2> implements TeamListContract.Presenter {

  /**
   * Non-null before the first unfollow. A rejected or failed unfollow leaves the previous result
   * in place.
   */
  private BaseBean unfollowResult = new BaseBean();
  /**
   * getTeams returns this same list, so changes made here show through the reference the view
   * already holds.
   */
  List<TeamQuery.DataListBean> teams = new ArrayList<>();
  /**
   * Non-null only until a reply is accepted; after that it holds whatever page that reply carried,
   * even null.
   */
  private PageBean page = new PageBean();

  @Override
  public void unfollowTeam(String loginToken, String teamId, String deviceToken) {
    getDataStore().getDelete(loginToken, teamId, deviceToken)
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseBean>() {
                     @Override
                     public void onNext(BaseBean data) {
                       handleResponse(data);
                     }

                     @Override
                     public void onCompleted() {
                       // Completion and error both end in onUnfollowCompleted, so the view is
                       // called once per request either way.
                       view.onUnfollowCompleted();
                     }

                     @Override
                     public void onError(Throwable e) {
                       view.onUnfollowCompleted();
                       Logger.i(tag, "onError" + e);
                     }

                     public void handleResponse(BaseBean data) {
                       // Requires both code 200 and a non-null data; a 200 reply with no data is
                       // ignored.
                       if(data.code==200&&data.data!=null){
                         unfollowResult = null;
                         unfollowResult = data;
                       }
                     }
                   }
        );
  }

  @Override
  public BaseBean getUnfollowResult() {
    return unfollowResult;
  }

  @Override
  public void loadTeams(String loginToken, String deviceToken, int currentPage, int pageSize) {
    getDataStore().getQuery(loginToken, deviceToken, currentPage, pageSize)
        .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseBean<TeamQuery>>() {
                     @Override
                     public void onNext(BaseBean<TeamQuery> data) {
                       handleResponse(data);
                     }

                     @Override
                     public void onCompleted() {
                       view.onRefreshCompleted();
                     }

                     @Override
                     public void onError(Throwable e) {
                       view.onRefreshCompleted();
                       Logger.i(tag, "onError" + e);
                     }

                     public void handleResponse(BaseBean<TeamQuery> data) {
                       if(data.code==200&&data.data!=null){
                         // Clearing happens only inside the check: a rejected refresh keeps the
                         // old rows, while an accepted one with 5 rows leaves exactly 5.
                         teams.clear();
                         page = null;
                         page = data.data.page;
                         // data.data.data must be non-null, or addAll throws.
                         teams.addAll(data.data.data);
                       }
                     }
                   }
        );
  }

  @Override
  public void loadMoreTeams(String loginToken, String deviceToken, int currentPage, int pageSize) {
    getDataStore().getQuery(loginToken, deviceToken, currentPage, pageSize)
        .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseBean<TeamQuery>>() {
                     @Override
                     public void onNext(BaseBean<TeamQuery> data) {
                       handleResponse(data);
                     }

                     @Override
                     public void onCompleted() {
                       // Reached after an accepted or rejected reply; onError gives the same
                       // callback.
                       view.onLoadMoreCompleted();
                     }

                     @Override
                     public void onError(Throwable e) {
                       view.onLoadMoreCompleted();
                       Logger.i(tag, "onError" + e);
                     }

                     public void handleResponse(BaseBean<TeamQuery> data) {
                       if(data.code==200&&data.data!=null){
                         // Appends on acceptance: 20 held plus 10 returned leave 30 rows and the
                         // newest page info.
                         page = data.data.page;
                         teams.addAll(data.data.data);
                       }

                     }
                   }
        );
  }

  @Override
  public List<TeamQuery.DataListBean> getTeams() {
    return teams;
  }

  @Override
  public PageBean getPage() {
    return page;
  }
}
