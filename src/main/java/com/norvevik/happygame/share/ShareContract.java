/*
 * Defines the share sheet's bookmark contract: view callbacks the presenter reports to, and
 * presenter operations with separate query, add and delete methods for info items and for
 * articles.
 */
package com.norvevik.happygame.share;

import com.norvevik.data.bean.info.CollectStatusInfoBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * Description :分享文章相关切面接口（添加收藏与否）
 */
public interface ShareContract {

    /**
     * Implemented by ShareBottomFragment, which reacts to each callback by updating the collect
     * button, toggling, or refreshing and closing.
     */
    interface CollectView extends ViewReadyListener {
        //加载收藏信息
        void onCollectStatusLoaded();

        //切换收藏状态
        void onToggleCollect();

        void onQueryBookmarkError();

        //添加收藏成功
        void onAddBookmarkSuccess();

        void onAddBookmarkFailed();

        //取消收藏成功
        void onDeleteBookmarkSuccess();

        void onDeleteBookmarkError();
    }

    /**
     * ShareBottomFragment passes showOnly true to refresh the displayed status and false when the
     * collect button is tapped.
     */
    interface CollectPresenter extends Presenter {
        //资讯数据功能
        void queryInfoBookmark(boolean showOnly, int infoId);

        /**
         * ShareBottomFragment reads only the first element, taking its status and bookmarkId.
         */
        List<CollectStatusInfoBean> getCollectStatus();

        void addInfoBookmark(int infoId);

        /**
         * Takes the bookmark id saved from the status result, not the item id.
         */
        void deleteInfoBookmark(int bookmarkId);

        //文章数据功能
        void queryArticleBookmark(boolean showOnly, int articleId);

        void addArticleBookmark(int infoId);

        /**
         * ShareBottomFragment passes the saved bookmarkId here, not the article id.
         */
        void deleteArticleBookmark(int infoId);


    }
}
