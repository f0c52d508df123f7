/*
 * Declares the followed-team screen: unfollowing a team, a first-page load and a next-page load.
 * Each reports to the view through one completion callback with no separate error callback. The
 * view then reads results back through getUnfollowResult, getTeams and getPage. Unlike the other
 * contracts here, the presenter methods take the login and device tokens as arguments.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.corps.TeamQuery;

import java.util.List;

/**
 * Desc 战队列表Contract类
 *
 */

public interface TeamListContract {

  interface View2 extends com.norvevik.happygame.baselib.base.ViewReadyListener {
    /**
     * 搜索完成
     */
    void onUnfollowCompleted();

    /**
     * 加载更多完成
     */
    void onLoadMoreCompleted();

    /**
     * 刷新完成
     */
    void onRefreshCompleted();
  }

  interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
    /**
     * 搜索战队
     */
    void unfollowTeam(String loginToken, String teamId, String deviceToken);

    /**
     * 搜索战队结果
     */
    BaseBean getUnfollowResult();

    /**
     * 加载战队列表
     */
    void loadTeams(String loginToken, String deviceToken, int currentPage, int pageSize);

    /**
     * 加载更多战队列表
     */
    void loadMoreTeams(String loginToken, String deviceToken, int currentPage, int pageSize);

    /**
     * 取得战队数据
     */
    List<TeamQuery.DataListBean> getTeams();

    /**
     * Paging info kept from the latest accepted team-list reply.
     */
    PageBean getPage();
  }
}
