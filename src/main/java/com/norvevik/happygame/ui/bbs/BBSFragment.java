/*
 * Shows the community web page inside a WebView under a toolbar. The fragment gets
 * BBSPresenterImpl as its presenter and asks it for the page URL once the view is ready;
 * onUrlLoaded keeps the URL and calls refreshWebState. refreshWebState checks network availability
 * and either shows the web container and calls loadWebUrl, or shows the connection error layout;
 * the refresh button repeats that check later. loadWebUrl installs the WebView clients and
 * settings and loads the URL, while the toolbar's back button and goBackIfPossible walk the
 * WebView history.
 */
package com.norvevik.happygame.ui.bbs;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.SimpleToolbar;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class BBSFragment extends BaseLazyFragment implements BBSContract.BBSView {

    /**
     * Fields stay package-private so BBSFragment$$ViewBinder in the same package can assign and
     * clear them.
     */
    @BindView(R.id.fg_info_webview)
    WebView mWebView;
    @BindView(R.id.progress)
    ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.fl_info)
    FrameLayout mFlInfo;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    /**
     * Null until the presenter delivers a non-null URL; the refresh button does nothing while it
     * is null.
     */
    private String webUrl;

    public BBSFragment() {
    }

    @Override
    protected Presenter createPresenter() {
        return createBBSPresenter();
    }

    /**
     * addFragment is given BBSPresenterImpl.class, and its result becomes the presenter that the
     * later casts to BBSPresenter rely on.
     */
    protected BBSContract.BBSPresenter createBBSPresenter() {
        return this.addFragment(BBSPresenterImpl.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    /**
     * Starts the URL request; the presenter answers with onUrlLoaded or onUrlError.
     */
    @Override
    public void onViewReady() {
        ((BBSContract.BBSPresenter) presenter).loadCommunityUrl();
    }

    @Override
    public void onUrlLoaded() {
        // The presenter calls onUrlLoaded even when the response had no data, so a null URL is
        // skipped here and nothing loads.
        if (((BBSContract.BBSPresenter) presenter).getCommunityUrl() != null) {
            webUrl = ((BBSContract.BBSPresenter) presenter).getCommunityUrl();
            refreshWebState();

        }
    }

    @Override
    public void onUrlError() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // throttleFirst passes the first click and drops further clicks for 500 ms, so a quick
        // double tap starts one reload.
        com.jakewharton.rxbinding.view.RxView.clicks(mBtnRefresh)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (webUrl != null) {
                            refreshWebState();
                        }
                    }
                });

        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackIfPossible();
            }
        });
    }

    /**
     * Each branch puts the web container and the error layout into opposite states, changing a
     * view only when it is currently in the VISIBLE or GONE state being checked.
     */
    private void refreshWebState() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (mRlNetconnetError.getVisibility() == View.VISIBLE) {
                mRlNetconnetError.setVisibility(View.GONE);
            }
            if (mFlInfo.getVisibility() == View.GONE) {
                mFlInfo.setVisibility(View.VISIBLE);
            }
            loadWebUrl();
        } else {
            if (mFlInfo.getVisibility() == View.VISIBLE) {
                mFlInfo.setVisibility(View.GONE);
            }

            if (mRlNetconnetError.getVisibility() == View.GONE) {
                mRlNetconnetError.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadWebUrl() {
        Logger.i("loadURL,mWebURL:" + webUrl);

        // loadWebUrl runs again on every refresh, so each load replaces both clients and reapplies
        // all settings.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks are also where the back icon is updated: an arrow appears
                // only when the WebView has history, otherwise the icon is set from
                // R.color.color103, and any progress event hides the spinner.
                if (mWebView.canGoBack()) {
                    toolbar.setNavigationIcon(R.mipmap.ic_arrow_left);
                } else {
                    toolbar.setNavigationIcon(R.color.color103);
                }
                mProgressBar.setVisibility(View.GONE);
            }
        });
        //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);

                // Host lookup failures, connection failures and error code -8 swap the page for
                // the connection error layout; other errors leave the page shown, and the spinner
                // is hidden in every case.
                if (i == WebViewClient.ERROR_HOST_LOOKUP || i == -8 || i == WebViewClient.ERROR_CONNECT) {
                    if (mFlInfo.getVisibility() == View.VISIBLE) {
                        mFlInfo.setVisibility(View.GONE);
                    }

                    if (mRlNetconnetError.getVisibility() == View.GONE) {
                        mRlNetconnetError.setVisibility(View.VISIBLE);
                    }
                }
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling aborts the load on every certificate error instead of proceeding.
                handler.cancel();
            }
        });
        // The app prefix is placed before the WebView's default User-Agent rather than replacing
        // it.
        WebSettings mWebSettings = mWebView.getSettings();
        //webView的User-Agent
        mWebSettings.setUserAgentString("LYDJ_APP_" + mWebSettings.getUserAgentString());
        //JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        // MIXED_CONTENT_COMPATIBILITY_MODE Lollipop 之上版本，表面看起来是 HTTPS 站点，但其资源中却含有 HTTP 的东西，被称为 MixedContent (混合内容),下面这个api是处理MixedContent的
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置支持缩放
        mWebSettings.setSupportZoom(true);
        //设置自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        //本地存储
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        mWebView.loadUrl(webUrl);
    }

    /**
     * Supplies an empty argument bundle, since the fragment reads no arguments.
     */
    public static BBSFragment newInstance() {
        Bundle args = new Bundle();
        BBSFragment fragment = new BBSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 返回键处理方法
     */
    public boolean goBackIfPossible() {
        // Returns true only when there was a page to go back to; the toolbar listener ignores the
        // value.
        boolean canGoBack = mWebView.canGoBack();
        if (canGoBack) {
            mWebView.goBack();
        }
        return canGoBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, right after super inflates the layout, fills the view fields before
        // onViewCreated subscribes to mBtnRefresh and the toolbar.
        ButterKnife.bind(this, view);
        return view;
    }

}
