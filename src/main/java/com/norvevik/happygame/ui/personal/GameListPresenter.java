/*
 * Loads pages of the user's quizzes filtered by a status type and holds them for the view. The
 * flow matches the income-detail presenter: tokens are read at call time, the request is
 * lifecycle-bound, and replies are observed on the main thread. The difference is that the view
 * learns of success from onCompleted rather than from onNext. loadGames replaces the held list,
 * and loadMoreGames appends to it.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GameItem;
import com.norvevik.data.bean.personal.GameList;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GameListPresenter extends BaseLifecycleFragment<GameListContract.View2>
    implements GameListContract.Presenter {

  /**
   * One list instance for the presenter's life; getGames returns this same object.
   */
  private List<GameItem> games = new ArrayList<>();
  /**
   * Non-null before the first reply and replaced by each reply's page.
   */
  private PageBean page = new PageBean();

  @Override
  public void loadGames(int type, int pageIndex, int pageSize) {
    String token=appComponent.getDataComponent().getLoginData().token;
    String deviceToken=appComponent.getDataComponent().getDeviceToken();
    // The data store takes type last, after pageIndex and pageSize, unlike this method's own
    // parameter order.
    getDataStore().getMyQuizByStatus(token,deviceToken,pageIndex,pageSize,type)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseBean<GameList>>() {
              @Override
              public void onNext(BaseBean<GameList> gameList) {
                handleResponse(gameList);
              }

              @Override
              public void onCompleted() {
                // onCompleted runs only after onNext has stored the reply, so the view reads the
                // new games. When the stream errors, only onError runs.
                view.onLoadCompleted();
              }

              @Override
              public void onError(Throwable e) {
                view.onLoadError();
                e.printStackTrace();
              }

              public void handleResponse(BaseBean<GameList> gameList) {
                // The reply code is not checked. gameList.data and its dataList must be non-null.
                page = gameList.data.page;
                // Clear then add: a refresh always shows exactly the rows of this reply.
                games.clear();
                games.addAll(gameList.data.dataList);
              }
            });
  }

  @Override
  public void loadMoreGames(int type, int pageIndex, int pageSize) {
    String token=appComponent.getDataComponent().getLoginData().token;
    String deviceToken=appComponent.getDataComponent().getDeviceToken();
    getDataStore().getMyQuizByStatus(token,deviceToken,pageIndex,pageSize,type)
            .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseBean<GameList>>() {
              @Override
              public void onNext(BaseBean<GameList> gameList) {
                handleResponse(gameList);
              }

              @Override
              public void onCompleted() {
                view.onLoadMoreCompleted();
              }

              @Override
              public void onError(Throwable e) {
                view.onLoadMoreError();
                e.printStackTrace();
              }

              public void handleResponse(BaseBean<GameList> gameList) {
                page = gameList.data.page;
                // Appends with no clearing: 20 held plus 10 returned leave 30. A failed further
                // load keeps the list as it was.
                games.addAll(gameList.data.dataList);
              }
            });
  }

  @Override
  public List<GameItem> getGames() {
    return games;
  }

  @Override
  public PageBean getPage() {
    return page;
  }
}
