/*
 * Fragment that shows a web page in a WebView: the order page or the mall page, depending on the
 * "order" argument. It falls back to a network-error panel with a refresh button. updateView picks
 * the relative path and the toolbar look. loadUrl builds the full URL and shows either the web
 * container or the error panel depending on connectivity, and setupWebView installs the clients
 * and settings before loading. A login event on the app bus and throttled refresh taps both rerun
 * updateView. handleBackPressed lets the host step back through web history first.
 */
package com.norvevik.happygame.ui.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.UrlUtils;
import com.norvevik.happygame.widget.SimpleToolbar;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class ShopFragment extends BaseFragment {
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
     * Full URL built from one of the relative paths below; it is reassigned on each loadUrl.
     */
    private String webUrl = "";
    private String mallUrl = "platform/shop/mallUrl?";
    private String orderUrl = "platform/shop/orderUrl?";


    /**
     * Set from the "order" argument. Exactly "order" selects the order page; anything else,
     * including null, selects the mall page.
     */
    private String pageType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // newInstance puts no "order" key in the arguments, so a fragment made that way gets null
        // here and shows the mall page. getArguments() must be non-null.
        pageType = getArguments().getString("order");
        updateView();

        // throttleFirst passes the first tap and drops further taps for the next 500 ms, so rapid
        // tapping triggers one reload.
        RxView.clicks(mBtnRefresh)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        refresh(aVoid);
                    }

                    public void refresh(Void aVoid) {
                        updateView();
                    }
                });

        // Only the "login_succ" string event reloads the page; other bus objects are ignored. The
        // subscription ends with the fragment's lifecycle.
        getAppComponent().getEventBus().toObservable()
                .compose(this.<Object>bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof String) {
                            if (TextUtils.equals("login_succ", (String)object)) {
                                updateView();
                            }
                        }
                    }
                });

        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void updateView() {
        if (TextUtils.equals(pageType, "order")) {
            loadUrl(orderUrl);
            toolbar.setNavigationIcon(R.mipmap.ic_arrow_left);
            toolbar.setTitleText(R.string.str_desc_order_detail);
        }else {
            loadUrl(mallUrl);
            // The mall page gets a colour resource as its navigation icon and no fixed title. When
            // pageType is null or empty, its title comes from the page through onReceivedTitle.
            toolbar.setNavigationIcon(R.color.color103);
        }
    }

    /**
     * Takes either relative path. With no network, the web view is neither configured nor loaded
     * and the error panel shows instead; tapping refresh retries.
     */
    private void loadUrl(String orderUrl) {
        webUrl = UrlUtils.buildUrl(activity, orderUrl);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            mRlNetconnetError.setVisibility(View.GONE);
            mFlInfo.setVisibility(View.VISIBLE);
            setupWebView();
        } else {
            mFlInfo.setVisibility(View.GONE);
            mRlNetconnetError.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("deprecation")
    private void setupWebView() {

        // 设置setWebChromeClient对象
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // On the mall page, the host activity enters shop mode while the web view has
                // history and leaves it at the history root. The order page never changes the
                // mode. The host must be a HomeActivity for the cast.
                if (mWebView.canGoBack()) {
                    if (!TextUtils.equals(pageType,"order")) {
                        ((HomeActivity) activity).setInShopMode(true);
                    }
                }else {
                    if (!TextUtils.equals(pageType, "order")) {
                        ((HomeActivity) activity).setInShopMode(false);
                    }
                }
                // The progress bar is hidden on the first progress callback, not when loading
                // reaches 100.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(pageType)) {
                    toolbar.setTitleText(title);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only these three error codes swap in the network-error panel. Any other error
                // leaves the page shown and just hides the progress bar.
                switch (errorCode) {
                    case -2:
                    case -8:
                    case -6:
                        mFlInfo.setVisibility(View.GONE);
                        mRlNetconnetError.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果url为参数为网页，则加载，其他则交个系统处理
                try {
                    // Returning false lets the WebView load http and https links itself.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return false;
                    }

                    // Matching non-web links go to an external app through an ACTION_VIEW intent.
                    // tel: links open the dialer with ACTION_DIAL rather than placing a call. If
                    // starting the intent throws, the exception is logged and the URL falls
                    // through to the default handling.
                    if (url.startsWith("weixin://") || url.contains("alipay")) { //进行微信 或 支付宝支付
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("mqqwpa:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("tel:")) { //进行电话拨号
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.info(className, e.toString());
                }
                return super.shouldOverrideUrlLoading(view, url);

            }
        });

        // 获取WebSettings对象并设置
        WebSettings settings = mWebView.getSettings();
        // 添加客户端标识

        String userAgentString = settings.getUserAgentString();
        // A fixed marker is prepended to the WebView's current user agent, and the value read back
        // is logged to show the setting took effect.
        userAgentString = "LYDJ_APP_"+userAgentString;
        settings.setUserAgentString(userAgentString);
        userAgentString = settings.getUserAgentString();
        Logger.info(className, "userAgentStrings:" + userAgentString);
        // JavaScript and DOM storage are enabled for the page's scripts. A wide viewport with
        // overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true); // 与js交互
        settings.setSupportZoom(true); // 支持缩放
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 加载url
        mWebView.loadUrl(webUrl);
    }

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when the WebView used the back press to go back one page; false means the
     * caller should handle back itself.
     */
    public boolean handleBackPressed() {
        boolean webCanBack = mWebView.canGoBack();
        if (webCanBack) {
            mWebView.goBack();
        }
        return webCanBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the layout sets all view fields before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }
}
