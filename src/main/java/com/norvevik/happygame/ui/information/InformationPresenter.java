/*
 * Holds the state of the info list screen and fills it from the data store, telling the view
 * through callbacks. That state is the list items, three parallel banner lists, the paging info,
 * the vote status and the update text. The view reads everything back through getters that return
 * the live lists, not copies. refresh combines the banners with the first page, loadMore appends
 * later pages, and openPendingPushAndCheckUpdate first opens any push saved in InfoFragment's
 * static fields, then asks whether a newer version exists. Every reply is observed on the main
 * thread, where the item list is changed and the view is called.
 */
package com.norvevik.happygame.ui.information;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.corps.VoteStatus;
import com.norvevik.data.bean.info.InfoBannerBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.bean.updateversion.FindVersionBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.ui.database.newdatabase.RankActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.personal.message.GuessMatchActivity;
import com.norvevik.happygame.ui.personal.signin.SigninActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 资讯 P层：资讯列表（分页）与轮播图、版本更新检查、积分奖励（投票活动）查询，
 * 以及应用未运行时点开的推送（启动后打开其页面）
 */
public class InformationPresenter extends BaseLifecycleFragment<InfoContract.InfoView> implements InfoContract.InfoPresenter {

    /** 新版本安装包的下载地址前缀与版本名（ApkUrlBuilder 拼出安装包地址） */
    public static String downloadUrl;
    /**
     * Both static fields are null until the first version reply, and each non-null reply
     * overwrites them.
     */
    public static String downloadVersion;

    // 列表条目（InfoAdapter 直接持有此列表）
    private final List<InfoItem> options = new ArrayList<>();
    // 轮播图
    private final List<InfoBannerBean.DataListBean> bannerList = new ArrayList<>();
    /**
     * Banner image paths, kept in step with bannerList and tags: the same index refers to the same
     * banner in all three.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Banner remarks, shown as the banner titles.
     */
    private final List<String> tags = new ArrayList<>();
    /**
     * Replaced on every page reply. A reply without page info leaves a fresh PageBean.
     */
    private PageBean page = new PageBean();
    /**
     * Null until checkVoteActivity gets a 200 reply with data.
     */
    private VoteStatus voteStatus;
    /**
     * Null until a version reply arrives; it holds either the forced or the normal update text.
     */
    private String updateDesc;

    /**
     * 刷新：轮播图与第一页资讯
     */
    @Override
    public void refresh(int pageIndex, int pageSize, String gameCode) {
        // A banner failure becomes an empty list, so it cannot fail the zip. A failure of the list
        // request still fails the whole refresh.
        Observable<List<InfoBannerBean.DataListBean>> banners = getDataStore().getInfoDateBannerList(gameCode)
                .onErrorReturn(new Func1<Throwable, List<InfoBannerBean.DataListBean>>() {
                    @Override
                    public List<InfoBannerBean.DataListBean> call(Throwable throwable) {
                        Logger.logError(tag, "banner onError " + throwable);
                        return Collections.emptyList();
                    }
                });
        // zip waits for both replies. The banner lists are replaced inside the combiner, before
        // onNext rebuilds the items, so the view sees both when it is told to redraw.
        Observable.zip(banners, getDataStore().getInfoMatchList(pageIndex, pageSize, gameCode),
                new Func2<List<InfoBannerBean.DataListBean>, InfoMatchBean, InfoMatchBean>() {
                    @Override
                    public InfoMatchBean call(List<InfoBannerBean.DataListBean> banners, InfoMatchBean infoMatchBean) {
                        setBanners(banners);
                        return infoMatchBean;
                    }
                })
                .compose(this.<InfoMatchBean>getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InfoMatchBean>() {
                    @Override
                    public void onNext(InfoMatchBean infoMatchBean) {
                        // Items are cleared only once a reply is in, so a failed refresh keeps the
                        // old list on screen.
                        options.clear();
                        addItems(infoMatchBean);
                        // An empty first page becomes a single TYPE_EMPTY item, which gives the
                        // list an empty-state row.
                        if (options.isEmpty()) {
                            InfoItem empty = new InfoItem();
                            empty.setItemType(InfoItem.TYPE_EMPTY);
                            options.add(empty);
                        }
                        view.onRefreshFinished();
                        view.onLoadSuccess();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(tag, "onError " + e);
                        // On failure the refresh indicator ends but onLoadSuccess is not called,
                        // so the old list is not redrawn.
                        view.onRefreshFinished();
                    }
                });
    }

    /**
     * 加载更多：下一页资讯
     */
    @Override
    public void loadMore(int pageIndex, int pageSize, String gameCode) {
        getDataStore().getInfoMatchList(pageIndex, pageSize, gameCode)
                .compose(this.<InfoMatchBean>getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InfoMatchBean>() {
                    @Override
                    public void onNext(InfoMatchBean infoMatchBean) {
                        // Appends to the current items without clearing them.
                        addItems(infoMatchBean);
                        view.onLoadSuccess();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(tag, "onError " + e);
                        // After a failed page, paging is marked as finished. onLoadSuccess is
                        // still called so the view can end its load-more state.
                        page.hasNext = false;
                        view.onLoadSuccess();
                    }
                });
    }

    /**
     * All three banner lists are cleared and refilled in the same order. A null reply leaves all
     * three empty.
     */
    private void setBanners(List<InfoBannerBean.DataListBean> banners) {
        bannerList.clear();
        items.clear();
        tags.clear();
        if (banners != null) {
            for (InfoBannerBean.DataListBean banner : banners) {
                bannerList.add(banner);
                items.add(banner.imgPath);
                tags.add(banner.remark);
            }
        }
    }

    private void addItems(InfoMatchBean infoMatchBean) {
        // The paging info is replaced even when the reply has no items.
        page = infoMatchBean.page != null ? infoMatchBean.page : new PageBean();
        if (infoMatchBean.dataList == null) {
            return;
        }
        for (InfoMatchBean.DataListBean bean : infoMatchBean.dataList) {
            InfoItem item = new InfoItem();
            // Types outside the range TYPE_TEXT..TYPE_EXTRA are shown as text items, so an unknown
            // type such as 99 gets TYPE_TEXT.
            item.setItemType(bean.type >= InfoItem.TYPE_TEXT && bean.type <= InfoItem.TYPE_EXTRA ? bean.type : InfoItem.TYPE_TEXT);
            item.setData(bean);
            options.add(item);
        }
    }

    /**
     * 页面就绪：打开应用未运行时点开的推送，检查版本更新
     */
    @Override
    public void openPendingPushAndCheckUpdate(Context context) {
        // The pending push is opened before the version request is sent.
        openPendingPush(context);
        // 0 when the package cannot be read, so any positive lastVersion then counts as newer.
        final int versionCode = getVersionCode(context);
        getDataStore().findVersion("android", String.valueOf(versionCode))
                .compose(this.<FindVersionBean>getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FindVersionBean>() {
                    @Override
                    public void onNext(FindVersionBean versionBean) {
                        if (versionBean == null) {
                            return;
                        }
                        // The download fields are updated on every non-null reply, even when there
                        // is no newer version.
                        downloadUrl = versionBean.downloadUrlPrefix;
                        downloadVersion = versionBean.downloadVersionName;
                        // Example: versionCode 12, lastVersion "15" and lastSupportVersion "13"
                        // give hasNewVersion true and isForceUpdate true (12 < 13), so
                        // forceUpdateDesc is chosen. An empty or non-numeric value counts as 0, so
                        // it never means a new or forced update.
                        boolean hasNewVersion = toInt(versionBean.lastVersion) > versionCode;
                        boolean isForceUpdate = versionCode < toInt(versionBean.lastSupportVersion);
                        updateDesc = isForceUpdate ? versionBean.forceUpdateDesc : versionBean.updateDesc;
                        // The view is called on every reply with both flags and decides itself
                        // whether to show anything.
                        view.showUpdateDialog(hasNewVersion, isForceUpdate);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(tag, "findVersion onError " + e);
                    }
                });
    }

    /**
     * 查询投票活动的积分奖励
     */
    @Override
    public void checkVoteActivity(String token, String userId) {
        getDataStore().getCheckVoteActivity(token, appComponent.getDataComponent().getDeviceToken())
                .compose(this.<BaseBean<VoteStatus>>getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<VoteStatus>>() {
                    @Override
                    public void onNext(BaseBean<VoteStatus> baseBean) {
                        // Other codes are ignored without notice, and voteStatus keeps its earlier
                        // value.
                        if (baseBean.code == 200 && baseBean.data != null) {
                            voteStatus = baseBean.data;
                            view.onVoteStatusLoaded();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(tag, "checkVoteActivity onError " + e);
                    }
                });
    }

    /**
     * 应用未运行时点开的推送由 NotificationClickReceiver 记在 InfoFragment 的 push* 中，
     * 应用启动后在此打开其页面（与应用运行时 NotificationClickReceiver 打开的相同）
     */
    private void openPendingPush(Context context) {
        // The type is read and then reset to 0, so a push opens only once. Later calls find 0 and
        // start nothing.
        int type = InfoFragment.pushType;
        InfoFragment.pushType = 0;
        // The login state is read once and used by cases 6 and 455.
        boolean loggedIn = appComponent.getDataComponent().isLoggedIn();
        Intent intent = null;
        switch (type) {
            case 1: {
                InfoMatchBean.DataListBean bean = InfoFragment.dataListBean;
                // Type 3 opens the picture gallery with the image JSON and the author. Every other
                // type opens the detail page, and only type 1 passes its external link.
                if (bean.type == 3) {
                    intent = new Intent(context, InfoImgZoomActivity.class);
                    intent.putExtra("json", bean.imgJson);
                    if (bean.user != null) {
                        intent.putExtra("nickName", bean.user.nickName);
                        intent.putExtra("nickLogo", bean.user.img);
                    }
                } else {
                    intent = new Intent(context, InfoDetailActivity.class);
                    if (bean.type == 1) {
                        intent.putExtra("linking", bean.linking);
                    }
                }
                // Id, title and image are set for both target pages.
                intent.putExtra("Id", bean.articleId);
                intent.putExtra("title", bean.title);
                String img = bean.img;
                // A type 2 item with no cover takes the first image in imgJson as its cover.
                if (bean.type == 2 && TextUtils.isEmpty(img) && !TextUtils.isEmpty(bean.imgJson)) {
                    img = JSONArray.parseArray(bean.imgJson, InfoMatchBean.ImgListBean.class).get(0).img;
                }
                intent.putExtra("img", img);
                break;
            }
            case 2:
                intent = new Intent(context, GuessMatchActivity.class);
                intent.putExtra("GAME_CODE", InfoFragment.pushGameCode);
                break;
            case 3:
                // Hearthstone with match status 3 shows the str_desc_info_past_due toast instead
                // of opening the guess detail.
                if (context.getString(R.string.game_code_hearthstone).equals(InfoFragment.pushGameCode) && 3 == InfoFragment.pushMatchStatus) {
                    Toast.makeText(context, R.string.str_desc_info_past_due, Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(context, GuessDetailActivity.class);
                    intent.putExtra("GUESSDETAILBMATCHID", InfoFragment.initConfig);
                }
                break;
            case 6:
                // pushShouldLogin "1" while logged out opens the login page, otherwise the rank
                // page. Both get the same receiver and shouldLogin extras.
                if (TextUtils.equals(InfoFragment.pushShouldLogin, "1") && !loggedIn) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, RankActivity.class);
                }
                intent.putExtra("receiver", InfoFragment.pushData);
                intent.putExtra("shouldLogin", InfoFragment.pushShouldLogin);
                break;
            case 455:
                // Logged in opens sign-in. Logged out opens login with the flag extra set.
                if (loggedIn) {
                    intent = new Intent(context, SigninActivity.class);
                } else {
                    intent = new Intent(context, LoginActivity.class).putExtra("ISFROMLEFTMENUREQUESTLOGINANDSIGNINFLAG", true);
                }
                break;
            default:
                break;
        }
        // Types with no case, including the reset value 0, start nothing.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Null, empty and unparsable text all give 0. Surrounding spaces are trimmed, so " 15 " gives
     * 15.
     */
    private static int toInt(String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getUpdateDesc() {
        return updateDesc;
    }

    /**
     * These getters hand out the live lists, so whoever holds them sees later refreshes once it
     * redraws.
     */
    @Override
    public List<String> getBannerTitles() {
        return tags;
    }

    @Override
    public List<InfoItem> getInfoItems() {
        return options;
    }

    @Override
    public List<Object> getBannerImages() {
        return items;
    }

    @Override
    public PageBean getPage() {
        return page;
    }

    @Override
    public VoteStatus getVoteStatus() {
        return voteStatus;
    }

    @Override
    public List<InfoBannerBean.DataListBean> getBannerList() {
        return bannerList;
    }
}
