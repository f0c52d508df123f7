/*
 * Declares the view and presenter pair for the information page. The view side only receives
 * signals with no data attached: refresh and load completion, progress dialog control, vote status
 * arrival, download progress and an update prompt. The presenter side holds the loaded results and
 * exposes them through getters, alongside actions for paging, vote checks and the push and update
 * check.
 */
package com.norvevik.happygame.ui.information;

import android.content.Context;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.corps.VoteStatus;
import com.norvevik.data.bean.info.InfoBannerBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * 资讯页面展示
 */
public interface InfoContract {

    /**
     * Screen callbacks driven by the presenter; implementations must also satisfy
     * ViewReadyListener.
     */
    interface InfoView extends ViewReadyListener {

        /**
         * 加载loading
         */
        void onRefreshFinished();

        /**
         * 加载成功
         */
        void onLoadSuccess();

        /**
         * 加载失败
         */
        void showProgressDialog();

        /**
         * 加载空数据
         */
        void dismissProgressDialog();

        /**
         * 刷新完成
         */
        void onVoteStatusLoaded();

        /**
         * 隐藏loading
         */
        void hideProgressDialog();

        /**
         * 设置栏目id
         * @param progress
         */
        void setDownloadProgress(int progress);

        /**
         * 显示更新对话框
         * @param hasNewVersion 是否有新版本
         * @param isForceUpdate 是否强制更新
         */
        void showUpdateDialog(boolean hasNewVersion, boolean isForceUpdate);
    }

    /**
     * Because the view callbacks carry no data, a view reads results through these getters after
     * being told a load finished.
     */
    interface InfoPresenter extends Presenter {

        /**
         * 获取栏目状态
         */
        List<String> getBannerTitles();

        /**
         * 获取状态
         */
        List<InfoItem> getInfoItems();

        /**
         * 获取资讯列表实体
         */
        List<Object> getBannerImages();

        /**
         * 获取分页信息
         */
        PageBean getPage();

        //vote
         //获取当前投票状态
        VoteStatus getVoteStatus();

        //提交投票
        void refresh(int pageIndex, int pageSize, String gameCode);

        //资讯banner
        List<InfoBannerBean.DataListBean> getBannerList();

        //投票
        void loadMore(int pageIndex, int pageSize, String gameCode);

        //是否显示登陆框
        void openPendingPushAndCheckUpdate(Context context);


        //分享
        public void checkVoteActivity(String token, String userId);

        /**
         * The public modifier changes nothing here: interface methods are implicitly public and
         * abstract.
         */
        public String getUpdateDesc();

    }
}
