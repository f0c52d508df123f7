/*
 * Shows signin.html from the app's html assets in a WebView, switching to an error panel with a
 * refresh button when there is no network or the load fails on host lookup, timeout or connect.
 * refreshPageState checks connectivity and either shows the content frame and calls loadPage, or
 * shows the error panel; the throttled refresh button runs it again. Separately, when the view is
 * ready a WelcomePresenter loads push info, and if its signRemind is "Y" a dialog submits a
 * registration whose one Y/N argument depends on the button pressed. Two web cache folders are
 * deleted on destroy.
 */
package com.norvevik.happygame.ui.personal.signin;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvevik.data.bean.push.PushInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.welcome.game.GameContract;
import com.norvevik.happygame.ui.welcome.game.WelcomePresenter;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.util.UrlUtils;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SigninFragment extends BaseLazyFragment implements GameContract.GameSelectView {
    /**
     * Rebuilt on every loadPage call.
     */
    private  String pageUrl;

    /**
     * Appended to the app's files directory to form one of the two folders clearWebCache deletes.
     */
    private static final String webCacheDir = "/webcache";

    @BindView(R.id.fg_info_webview)
    WebView mWebView;
    @BindView(R.id.progress)
    ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    @BindView(R.id.fl_info)
    FrameLayout mFlInfo;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;

    @Override
    protected Presenter createPresenter() {
        // All presenter casts in this class rely on findPresenter returning a GameSelectPresenter.
        return findPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_signin;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshPageState();
        //刷新按钮点击
        RxView.clicks(mBtnRefresh).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                refreshPageState();
            }
        });
    }

    private void refreshPageState() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Visibility is only changed when it differs, so a repeated refresh leaves correct
            // views untouched.
            if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
                mRlNetconnetError.setVisibility(View.GONE);
            }
            if (mFlInfo.getVisibility() == View.GONE) {
                mFlInfo.setVisibility(View.VISIBLE);
            }
            loadPage();
        } else {
            if (mFlInfo.getVisibility() == View.VISIBLE) {
                mFlInfo.setVisibility(View.GONE);
            }
            if (mRlNetconnetError.getVisibility() == View.GONE) {
                mRlNetconnetError.setVisibility(View.VISIBLE);
            }
        }
    }
    private void loadPage() {
        long spTemp = System.currentTimeMillis();
        // The current time in milliseconds as the t parameter makes each URL differ,
        // signin.html?t=<millis>&.
        String extraParams = "signin.html?t=" + spTemp + "&";
        pageUrl = UrlUtils.buildUrl(activity, "assets/html/" + extraParams);
        Logger.log(className,"url:"+pageUrl);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the bar on the first progress callback, whatever the value.
                mProgressBar.setVisibility(View.GONE);

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only these three codes swap in the error panel; any other error just hides the
                // progress bar.
                switch (errorCode) {
                    case ERROR_HOST_LOOKUP:
                    case ERROR_TIMEOUT:
                    case ERROR_CONNECT:
                        if (mFlInfo.getVisibility() == View.VISIBLE) {
                            mFlInfo.setVisibility(View.GONE);
                        }
                        if (mRlNetconnetError.getVisibility() == View.GONE) {
                            mRlNetconnetError.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                mProgressBar.setVisibility(View.GONE);
            }
        });

        WebSettings settings = mWebView.getSettings();
        // The page can detect the app through this prefix on the platform's default user agent.
        settings.setUserAgentString("LYDJ_APP_" + settings.getUserAgentString());
        settings.setJavaScriptEnabled(true);

        settings.setSupportZoom(true);//让webview支持缩放
        settings.setUseWideViewPort(true);//为了支持viewport
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);//与上一条连用
        settings.setDomStorageEnabled(true);//为了支持localStorage

        settings.setDatabaseEnabled(true);//支持数据库

        mWebView.loadUrl(pageUrl);
    }
    /** 显示签到dialog */
    private void showSignDialog() {
        // Inflated with no parent because the dialog supplies its own container.
        View infoDialog = activity.getLayoutInflater().inflate(R.layout.sigin_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // Not cancelable, so only the two buttons below close it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(infoDialog);
        final Dialog dialog = dialogBuilder.show();
        TextView txt_cancel = (TextView) infoDialog.findViewById(R.id.sigin_txt_cancel);
        TextView txt_ok = (TextView) infoDialog.findViewById(R.id.sigin_txt_ok);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons set isSign and send the same arguments except the sixth, "N" here
                // and "Y" for the OK button.
                SharedPrefs.putBoolean("isSign",true);
                ((GameContract.GameSelectPresenter) presenter).submitRegistration(getAppComponent().getDataComponent().getDeviceToken(), getAppComponent().getDataComponent().getLoginData().user.userId,
                        "", "", "", "N", "","09:00", "N", "", "", "", "", "", "", "", "");
                dialog.cancel();
            }
        });
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefs.putBoolean("isSign",true);
                // Only the OK path reports the success message.
                reportEvent(R.string.str_sign_warn_success);
                ((GameContract.GameSelectPresenter) presenter).submitRegistration(getAppComponent().getDataComponent().getDeviceToken(), getAppComponent().getDataComponent().getLoginData().user.userId,
                        "", "", "", "Y", "","09:00", "N", "", "", "", "", "", "", "", "");
                dialog.cancel();
            }
        });
        dialog.show();

    }

    protected GameContract.GameSelectPresenter findPresenter() {
        // Attaches a WelcomePresenter through the base class helper and returns it.
        WelcomePresenter presenter = this.<WelcomePresenter>addFragment(WelcomePresenter.class);
        return presenter;
    }

    /**
     * Failures and registration success change nothing on this page.
     */
    @Override
    public void onPushInfoFailed() {

    }

    @Override
    public void onRegisterFailed() {

    }

    @Override
    public void onPushInfoLoaded() {
        PushInfo mPushInfo = ((GameContract.GameSelectPresenter) presenter).getPushInfo();
        // Null push info, or a signRemind other than "Y", shows no dialog.
        if(mPushInfo != null && mPushInfo.signRemind.equals("Y")){
            showSignDialog();
        }
    }

    @Override
    public void onRegisterSuccess() {

    }

    /**
     * Starts the push info request with the device token and logged-in user id; the result arrives
     * through onPushInfoLoaded or onPushInfoFailed.
     */
    @Override
    public void onViewReady() {
        ((GameContract.GameSelectPresenter) presenter).loadPushInfo(getAppComponent().getDataComponent().getDeviceToken(), getAppComponent().getDataComponent().getLoginData().user.userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs while activity still supplies the files and cache directories.
        clearWebCache();
    }
    /** 清除WebView缓存目录 */
    public void clearWebCache() {
        // One folder sits under the files directory and one under the cache directory; a folder
        // that does not exist is skipped.
        File cacheFile = new File(activity.getFilesDir().getAbsolutePath() + webCacheDir);
        File cacheFileWeb = new File(activity.getCacheDir().getAbsolutePath() + "/webviewCache");
        //删除webview缓存
        if (cacheFileWeb.exists()) {
            deleteRecursively(cacheFileWeb);
        }
        if (cacheFile.exists()) {
            deleteRecursively(cacheFile);
        }
    }

    /**
     * Deletes a file, or a directory after its contents depth first, since File.delete only
     * removes empty directories; a missing path is just logged.
     */
    public void deleteRecursively(File file){
        if(file.exists()){
            if(file.isFile()){
                try {
                    file.delete();
                }catch (Exception e){
                    Logger.log(e);
                }
            }
            else if(file.isDirectory()){
                File files[] = file.listFiles();
                // listFiles returns null on an I/O error, so that case, like an empty folder, goes
                // straight to deleting the folder itself.
                if(files!=null && files.length>0){
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i]);
                    }
                }
            }
            try{
                // Delete failures are logged and the walk continues with the remaining entries.
                file.delete();
            }catch(Exception e){
                Logger.log(e);
            }
        }
        else{
            Logger.debug("tjl delete file no exists");
        }
    }

}
