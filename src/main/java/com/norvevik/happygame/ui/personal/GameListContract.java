/*
 * Declares the calls between the user's quiz list screen and its presenter. First-page and
 * next-page loads have separate completion and error callbacks. After a completion, the view reads
 * the games and paging info back through getGames and getPage.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GameItem;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public class GameListContract {

  interface View2   extends ViewReadyListener{
    /**
     * 加载失败
     */
    void onLoadError();

    /**
     * 加载更多失败
     */
    void onLoadMoreError();
    /**
     * 加载更多完成
     */
    void onLoadMoreCompleted();
    /**
     * 加载完成
     */
    void onLoadCompleted();
  }

  interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
    /**
     * 加载游戏列表
     */
    void loadGames(int type, int pageIndex, int pageSize);

    /**
     * 加载更多游戏列表
     */
    void loadMoreGames(int type, int pageIndex, int pageSize);

    /**
     * 取得游戏数据
     */
    List<GameItem> getGames();

    /**
     * 取得分页信息
     */
    PageBean getPage();
  }
}
