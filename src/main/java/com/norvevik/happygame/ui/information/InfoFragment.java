/*
 * Runs a paged news feed with a banner header, routes taps on items and banners to detail, ranking
 * or login screens, and also drives an in-app update download and a delayed sign-in reminder. The
 * presenter behind InfoContract owns the list, banner, page, vote and update data, and this view
 * only reacts to its callbacks: onRefreshFinished, onLoadSuccess, onVoteStatusLoaded and
 * showUpdateDialog. onCreate reads config first, onCreateView inflates the header and footer,
 * createAdapter binds the header, and onViewCreated wires listeners, the progress dialog and the
 * timer. An accepted update flows from showUpdateDialog through an optional mobile-data warning to
 * downloadApk, whose ProgressDownloader reports back through onLengthKnown, onProgress and
 * onDownloadFailed until the install screen opens.
 */
package com.norvevik.happygame.ui.information;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.info.InfoBannerBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.database.newdatabase.RankActivity;
import com.norvevik.happygame.ui.database.newdatabase.battledata.BattleDataActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.AppInfo;
import com.norvevik.happygame.util.BannerImageLoader;
import com.norvevik.happygame.util.ConfigManager;
import com.norvevik.happygame.util.NotificationHelper;
import com.norvevik.happygame.util.ProgressDownloader;
import com.norvevik.happygame.util.ProgressResponseBody;
import com.norvevik.happygame.util.SharedPrefs;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * des:资讯
 */

public class InfoFragment extends BaseRefreshRecyclerFragment implements ProgressResponseBody.InfoUpdateListener, InfoContract.InfoView {

    /**
     * One dialog is built in onViewCreated and reused for both the presenter's progress calls and
     * the APK download, so it must exist before either starts.
     */
    private ProgressDialog progressDialog;
    /**
     * The three flags default to 1 and are replaced from ConfigManager in onCreate; qdConfig == 1
     * is what allows the sign-in reminder notification.
     */
    private int zlkConfig = 1;
    private int spConfig = 1;
    private int qdConfig = 1;
    /**
     * Set only by the first onLengthKnown call while it is still 0, so later length reports cannot
     * rescale the dialog.
     */
    private long totalBytes;
    /**
     * Reset to 0 before each download and added to bytesRead when computing progress.
     */
    private long downloadedBytes;
    /**
     * Set in onCreateView so setUserVisibleHint does not trigger a vote check before the view
     * exists.
     */
    private boolean viewInflated;
    private boolean userVisible;
    private View headerView;

    private Banner banner;
    private File apkFile;
    /**
     * Remembered once an update is offered so a coin reward does not open the ranking screen over
     * the update dialog.
     */
    private boolean hasNewVersion;
    private View footerView;

    private ProgressDownloader downloadTask;
    private Subscription timerSubscription;
    private LinearLayout teamDataLayout;
    private LinearLayout againstDataLayout;
    /**
     * Sent with every refresh and load-more request; null until setCategory is called.
     */
    private String category;
    /**
     * Static, so the value is shared by all instances for the life of the process; once it becomes
     * 1 loadDataIfVisible stops asking for the vote status.
     */
    public static int hasCoinReward = 0;// 是否有积分奖励 0默认 || 1 有

    /**
     * Refreshes always request startPage, and currentPage is reset to it on pull-to-refresh before
     * load-more increments it again.
     */
    private int startPage = 1;
    private int currentPage = 1;
    private int pageSize = 10;

    public static InfoMatchBean.DataListBean dataListBean = new InfoMatchBean.DataListBean();
    public static int initConfig;
    public static String pushData = "";
    public static String pushGameCode;
    public static int pushType;
    public static int pushMatchStatus;
    public static String pushShouldLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected Presenter createPresenter() {
        return createInfoPresenter();
    }

    /**
     * Registered with addFragment and returned as the generic presenter; every later cast to
     * InfoContract.InfoPresenter relies on this type.
     */
    protected InfoContract.InfoPresenter createInfoPresenter() {
        return addFragment(InformationPresenter.class);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter is given the presenter's item list directly, so the presenter fills it and
        // this fragment only calls notify methods.
        InfoAdapter infoAdapter = new InfoAdapter(((InfoContract.InfoPresenter) presenter).getInfoItems());
        infoAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click handler reads the item's type to choose the target screen and extras;
                // types not matched below do nothing.
                InfoItem item = (InfoItem) adapter.getItem(position);
                InfoMatchBean.DataListBean dataListBean = (InfoMatchBean.DataListBean) item.getData();
                if (item.getItemType() == InfoItem.TYPE_TEXT || item.getItemType() == InfoItem.TYPE_EXTRA) {
                    Intent intent = new Intent(activity, InfoDetailActivity.class);
                    intent.putExtra("Id", dataListBean.articleId);
                    intent.putExtra("title", dataListBean.title);
                    intent.putExtra("img", dataListBean.img);
                    Logger.logEvent(className, "title:" + dataListBean.title + ",img:" + dataListBean.img);
                    startActivity(intent);

                } else if (item.getItemType() == InfoItem.TYPE_THREE_IMAGE) {
                    Intent intent = new Intent(activity, InfoDetailActivity.class);
                    intent.putExtra("Id", dataListBean.articleId);
                    intent.putExtra("title", dataListBean.title);
                    // For three-image items the detail screen gets img when it is present,
                    // otherwise the first entry parsed from imgJson, otherwise null.
                    String mImg = null;
                    if (TextUtils.isEmpty(dataListBean.img)) {
                        if (!TextUtils.isEmpty(dataListBean.imgJson)) {
                            mImg = JSONArray.parseArray(dataListBean.imgJson, InfoMatchBean.ImgListBean.class).get(0).img;
                        }
                    } else {
                        mImg = dataListBean.img;
                    }
                    intent.putExtra("img", mImg);
                    Logger.logEvent(className, "title:" + dataListBean.title + ",img:" + mImg);
                    startActivity(intent);
                } else if (item.getItemType() == InfoItem.TYPE_IMAGE_LIST) {
                    Intent intent = new Intent(activity, InfoImgZoomActivity.class);
                    intent.putExtra("Id", dataListBean.articleId);
                    intent.putExtra("json", dataListBean.imgJson);
                    // Author name and logo are added only when the article has a user attached.
                    if (dataListBean.user != null) {
                        intent.putExtra("nickName", dataListBean.user.nickName);
                        intent.putExtra("nickLogo", dataListBean.user.img);
                    }
                    intent.putExtra("title", dataListBean.title);
                    intent.putExtra("img", dataListBean.img);
                    Logger.logEvent(className, "title:" + dataListBean.title + ",img:" + dataListBean.img);
                    startActivity(intent);
                } else if (item.getItemType() == InfoItem.TYPE_LINK) {
                    Intent intent = new Intent(activity, InfoDetailActivity.class);
                    intent.putExtra("Id", dataListBean.articleId);
                    intent.putExtra("linking", dataListBean.linking);
                    intent.putExtra("title", dataListBean.title);
                    intent.putExtra("img", dataListBean.img);
                    Logger.logEvent(className, "title:" + dataListBean.title + ",img:" + dataListBean.img);
                    startActivity(intent);
                }
            }
        });

        // Enables load-more with the page size; onRefresh calls this again because onLoadSuccess
        // turns loading off when the last page is reached.
        infoAdapter.openLoadMore(pageSize, true);
        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request, so the first load-more asks for
                // page 2 when startPage is 1.
                currentPage++;
                ((InfoContract.InfoPresenter) presenter).loadMore(currentPage, pageSize, category);
            }
        });
        // read headerView
        banner = (Banner) headerView.findViewById(R.id.banner);
        // Header views are looked up on headerView, which onCreateView inflates before the base
        // fragment builds the adapter; without it these lookups have nothing to search.
        banner.setBannerStyle(3);
        // The banner advances every 5000 ms.
        banner.setDelayTime(5000);
        banner.setImageLoader(new BannerImageLoader());
        // 球队数据
        teamDataLayout = (LinearLayout) headerView.findViewById(R.id.ll_database_team_data);
        // 对抗数据
        againstDataLayout = (LinearLayout) headerView.findViewById(R.id.ll_database_against_data);

        infoAdapter.addHeaderView(headerView);
        return infoAdapter;
    }

    /**
     * Changing the category restarts the list from startPage by calling the presenter's refresh.
     */
    public void setCategory(String category) {
        this.category = category;
        loadInfoList();
    }

    private void loadInfoList() {
        ((InfoContract.InfoPresenter) presenter).refresh(startPage, pageSize, category);
    }

    /**
     * Read in onCreate, so the values come from whatever ConfigManager holds when the fragment is
     * created.
     */
    private void loadConfig() {
        zlkConfig = ConfigManager.getInt("zlk");
        spConfig = ConfigManager.getInt("sp");
        qdConfig = ConfigManager.getInt("qd");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadConfig();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before calling super, presumably so the base fragment skips its list divider while
        // setting up the list.
        showDivider = false;
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重置数据
                currentPage = startPage;
                // The refresh request goes out first, then the adapter's data is reset and
                // load-more reopened, and currentPage is set back to startPage so paging restarts.
                loadInfoList();
                resetAdapterData();
                adapter.openLoadMore(pageSize, true);
            }


        });


        // Posted so the spinner is shown once the layout has been attached, giving the first
        // refresh a visible loading state.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });

        adapter.openLoadAnimation(1);

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions are read as one-based, so position 1 maps to the first entry of
                // the presenter's banner list.
                if (!((InfoContract.InfoPresenter) presenter).getBannerList().isEmpty()) {
                    Intent intent = new Intent(activity, InfoDetailActivity.class);
                    int type = ((InfoBannerBean.DataListBean) ((InfoContract.InfoPresenter) presenter).getBannerList().get(position - 1)).type;
                    int adverId = ((InfoBannerBean.DataListBean) ((InfoContract.InfoPresenter) presenter).getBannerList().get(position - 1)).adverId;
                    String url = ((InfoBannerBean.DataListBean) ((InfoContract.InfoPresenter) presenter).getBannerList().get(position - 1)).url;
                    intent.putExtra("type", type);
                    intent.putExtra("adverId", adverId);
                    // URLs shorter than 6 characters open nothing; a URL whose last five
                    // characters are "login" goes to the ranking screen when signed in and to the
                    // login screen otherwise.
                    if (url.length() >= 6) {
                        if (url.substring(url.length() - 5, url.length()).equals("login")) {
                            // 跳转排行榜
                            if (getAppComponent().getDataComponent().isLoggedIn()) {
                                Intent ra = new Intent(activity, RankActivity.class);
                                startActivity(ra);
                            } else {
                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                loginIntent.putExtra("ISFROMLEFTMENUREQUESTLOGINFLAG", true);
                                startActivity(loginIntent);
                            }
                        } else {
                            // Other URLs open the detail screen with the banner's type, adverId
                            // and URL.
                            intent.putExtra("bannerURL", url);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // The dialog starts with a max of 100 and a 0 MB/0 MB label; onLengthKnown later resets
        // the max to the file size in MB.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.holdon_updating));
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setProgressNumberFormat(String.format("%1d MB/%2d MB", 0, 0));

        teamDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CorpsActivity.class));
            }
        });
        againstDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, BattleDataActivity.class));
            }
        });

        // Fires every 120000 ms (two minutes), first after one full period, and is tied to the
        // fragment lifecycle by bindToLifecycle.
        timerSubscription = Observable.interval(120000, 120000, TimeUnit.MILLISECONDS)
                .compose(this.<Long>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {

                    @Override
                    public void call(Long aLong) {
                        Logger.log("timerCall");
                        // A reminder is shown at most once: isGoSign is saved before the
                        // notification, and on a later tick that flag sends control to the else
                        // branch, which ends the timer.
                        if (!SharedPrefs.getBoolean("isGoSign", false) && qdConfig == 1) {
                            // When the user is signed in and isSign is already true, neither
                            // branch unsubscribes, so the same check runs again two minutes later.
                            if (!getAppComponent().getDataComponent().isLoggedIn() || !SharedPrefs.getBoolean("isSign", false)) {
                                SharedPrefs.putBoolean("isGoSign", true);
                                NotificationHelper.showNotification(55, getString(R.string.str_notification_title), getString(R.string.str_notification_content), activity, null, "", "", "", 0, "", "");
                                timerSubscription.unsubscribe();
                                timerSubscription = null;
                            }
                        } else {
                            timerSubscription.unsubscribe();
                            timerSubscription = null;
                        }
                    }
                });

    }

    /**
     * 返回一个 InfoFragment 实例.
     *
     * @return InfoFragment
     */
    public static InfoFragment newInstance() {
        // The arguments Bundle is empty; state such as the category arrives later through
        // setCategory.
        InfoFragment infoFragment = new InfoFragment();
        Bundle args = new Bundle();
        infoFragment.setArguments(args);
        return infoFragment;
    }

    /**
     * Passes the activity to the presenter, which opens any pending push and checks for updates.
     */
    @Override
    public void onViewReady() {
        ((InfoContract.InfoPresenter) presenter).openPendingPushAndCheckUpdate(activity);
    }

    @Override
    public void onRefreshFinished() {
        // Stops the spinner, gives the banner the presenter's current images and titles, restarts
        // it, then redraws the list.
        setRefreshing(false);
        banner.setImages(((InfoContract.InfoPresenter) presenter).getBannerImages());
        banner.setBannerTitles(((InfoContract.InfoPresenter) presenter).getBannerTitles());
        banner.start();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onLoadSuccess() {
        // When the presenter's page has no next page, load-more is turned off and the "no more"
        // footer is added; otherwise loading stays on.
        if (!((InfoContract.InfoPresenter) presenter).getPage().hasNext) {
            adapter.notifyDataChangedAfterLoadMore(false);
            adapter.addFooterView(footerView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(true);
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Header and footer are inflated here, before the base class builds the list, because
        // createAdapter and onLoadSuccess depend on them.
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);
        headerView = inflater.inflate(R.layout.item_haedview_banner, container, false);
        viewInflated = true;
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the vote check on resume only when the fragment was last marked visible.
        if (userVisible) {
            loadDataIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Runs only after onCreateView has set viewInflated, since visibility can be reported
        // before the view exists.
        if (isVisibleToUser && userVisible && viewInflated) {
            loadDataIfVisible();
        }
    }

    /**
     * Only asks for the vote status when the user is logged in and no coin reward has been
     * recorded yet.
     */
    private void loadDataIfVisible() {
        // 用户登录后，领取白领币
        if (getAppComponent().getDataComponent().isLoggedIn() && hasCoinReward == 0) {
            ((InfoContract.InfoPresenter) presenter).checkVoteActivity(getAppComponent().getDataComponent().getLoginData().token, getAppComponent().getDataComponent().getUserId());
        }
    }

    @Override
    public void onVoteStatusLoaded() {
        // Continues only when a status exists and its coin is non-zero; the post runs the rest on
        // the footer view's message queue.
        if (((InfoContract.InfoPresenter) presenter).getVoteStatus() != null && 0.0f != ((InfoContract.InfoPresenter) presenter).getVoteStatus().coin) {
            footerView.post(new Runnable() {
                @Override
                public void run() {
                    // A positive coin marks the reward as claimed, and the ranking screen opens
                    // only when no update was offered.
                    if (((InfoContract.InfoPresenter) presenter).getVoteStatus().coin > 0.00f) {
                        hasCoinReward = 1;
                        if (!hasNewVersion) {
                            Intent intent = new Intent(activity, RankActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showUpdateDialog(boolean hasNewVersion, boolean isForceUpdate) {
        // Nothing is shown when no new version exists, and the dialog is also skipped when the
        // presenter's update description is null.
        if (hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeDialog);
            builder.setCancelable(false);
            builder.setTitle(R.string.have_new_version);
            String content = ((InfoContract.InfoPresenter) presenter).getUpdateDesc();
            if (content != null) {
                // Each "#" in the description becomes a line break, so "Fix A#Fix B" shows as two
                // lines.
                if (content.contains("#")) {
                    // 如果能找到分隔符"#"
                    content = content.replace("#", "\n");
                }
                builder.setMessage(content);
                builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();//获取网络连接状态
                        // 如果为流量上网 则提示是否更新app
                        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            showWifiUpdateDialog();
                        } else {
                            downloadApk();
                        }
                    }
                });
                // Without the close button, a forced update leaves only the update action because
                // the dialog cannot be cancelled.
                if (!isForceUpdate)
                    builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                builder.create().show();
            }
        }

    }

    /**
     * Asks before downloading over mobile data; continuing calls downloadApk, and cancelling just
     * closes the dialog.
     */
    private void showWifiUpdateDialog() {
        final AlertDialog.Builder wifiDialog = new AlertDialog.Builder(activity, R.style.AppThemeDialog);
        wifiDialog.setCancelable(false);
        wifiDialog.setTitle(activity.getResources().getString(R.string.to_update_kindly_reminder));
        wifiDialog.setMessage(activity.getResources().getString(R.string.kindly_reminder_comment));
        wifiDialog.setPositiveButton(activity.getResources().getString(R.string.continue_download), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadApk();
            }
        });
        wifiDialog.setNegativeButton(activity.getResources().getString(R.string.basket_analyze_dialog_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        wifiDialog.create().show();
    }

    private void downloadApk() {
        // The download URL is built from the app channel.
        String channel = AppInfo.getChannel(activity);
        String downloadUrl = ApkUrlBuilder.buildApkUrl(channel, activity);


        // The APK goes to a fixed name in the app's external files folder, and any non-empty copy
        // already there is deleted before a new download.
        apkFile = new File(activity.getExternalFilesDir(null), "lydj.apk");
        if (apkFile.exists() && apkFile.length() > 0) {
            try {
                apkFile.delete();
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        // The download needs both the presenter's static downloadUrl and the locally built URL to
        // be non-empty; otherwise the error is reported and no download starts, after the old file
        // was already deleted.
        if (TextUtils.isEmpty(InformationPresenter.downloadUrl) || TextUtils.isEmpty(downloadUrl)) {
            reportEvent(R.string.str_desc_downloadUrl_error);
            return;
        }
        // The byte offset is cleared so progress starts from zero for this download.
        downloadedBytes = 0;
        downloadTask = new ProgressDownloader(downloadUrl, apkFile, this);
        downloadTask.download(0);
        progressDialog.show();
    }

    @Override
    public void onLengthKnown(long totalBytes) {
        // Only the first reported length is used: the max becomes whole megabytes by integer
        // division, so 25,165,824 bytes gives 24.
        if (this.totalBytes == 0) {
            this.totalBytes = totalBytes;
            progressDialog.setMax((int) (totalBytes / 1024 / 1024));
            progressDialog.setProgressNumberFormat("%1d MB/%2d MB");
        }
    }

    @Override
    public void setDownloadProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onDownloadFailed() {
        // Observable.empty only completes, and observeOn moves that completion to the main thread,
        // so the dialog is closed and the failure reported there even when the downloader calls
        // from another thread.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        progressDialog.dismiss();
                        reportEvent(R.string.str_desc_downLoad_fail);
                    }
                })
                .subscribe();
    }

    @Override
    public void onProgress(long bytesRead, boolean done) {
        // Progress is shown in whole megabytes: bytes are divided by 1024 twice with truncation,
        // so 3,145,728 bytes read gives 3.
        progressDialog.setProgress((int) ((downloadedBytes + bytesRead) / 1024) / 1024);
        progressDialog.setProgressNumberFormat("%1d MB/%2d MB");
        if (done) {
            // On completion the same empty-observable step moves work to the main thread before
            // the success report and the install screen.
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                            reportEvent(R.string.str_desc_downLoad_success);
                            progressDialog.dismiss();
                            Intent installApk = new Intent(Intent.ACTION_VIEW);
                            // From Android 7.0 on, the file is shared through a FileProvider
                            // content URI with read permission granted; older versions use a plain
                            // file URI and a new-task flag.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                installApk.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri apkUri = FileProvider.getUriForFile(activity, "com.norvevik.happygame.fileprovider", apkFile);
                                installApk.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            } else {
                                installApk.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                installApk.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }

                            activity.startActivity(installApk);
                        }
                    })
                    .subscribe();
        }
    }


}
