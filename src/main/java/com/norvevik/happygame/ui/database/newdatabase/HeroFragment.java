/*
 * Shows a web page in a WebView under a title bar. onCreate reads the type and plaza-link
 * arguments. onViewCreated picks the URL from them and calls loadContent, which shows either the
 * network error view or the content frame and, when the device is online, configures and loads the
 * WebView. The chrome client and the view client keep the title, go-back icon, spinner and error
 * view in step with loading. They share a per-URL title cache. handleBackPress lets the hosting
 * activity and the go-back icon step through history.
 */
package com.norvevik.happygame.ui.database.newdatabase;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.util.NetworkUtils;
import com.sohu.cyan.android.sdk.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class HeroFragment extends BaseFragment {
    @BindView(R.id.rank_img_goback)
    ImageView rankImgGoback;
    @BindView(R.id.rank_close)
    ImageView rankClose;
    @BindView(R.id.rank_img_close)
    ImageView rankImgClose;
    @BindView(R.id.rank_txt_title)
    TextView rankTxtTitle;

    @BindView(R.id.fg_info_webview)
    WebView mWebView;
    @BindView(R.id.progress)
    ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.fl_info)
    FrameLayout mFlInfo;
    @BindView(R.id.tv_base_netconnect_error_hint)
    TextView tvNetconnectTip;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    private Bundle arguments;
    private String url;
    /**
     * Both stay empty unless onCreate finds a non-empty argument, so onViewCreated can test them
     * with TextUtils.isEmpty.
     */
    private String type = "";
    private String eventPlazaUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument value is copied only when it is non-empty.
        arguments = getArguments();
        if(!TextUtils.isEmpty(arguments.getString("type"))){
            type = arguments.getString("type");
        }
        if(!TextUtils.isEmpty(arguments.getString("eventPlazaURL"))){
            eventPlazaUrl = arguments.getString("eventPlazaURL");
        }
    }

    /**
     * Steps back one history entry when possible and reports whether it did, so a caller can
     * choose to close instead.
     */
    public boolean handleBackPress(){
        boolean canGoBackFlag = mWebView.canGoBack();
        if(canGoBackFlag){
            mWebView.goBack();
        }
        return canGoBackFlag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rankClose.setVisibility(View.VISIBLE);
        // The plaza link is applied first and a recognised type then overwrites it. For example,
        // type "lolzb" plus a plaza link loads the fixed "lolzb" page, while an unrecognised type
        // leaves the plaza link in place.
        if(!TextUtils.isEmpty(eventPlazaUrl)){
            url = eventPlazaUrl;
        }
        if(!TextUtils.isEmpty(type)){
            if(TextUtils.equals("lolyx",type)){
                url = "http://heroes.example/static/lol/lolUniversal/main.html";
            }else if(TextUtils.equals("lolzb",type)){
                url = "http://heroes.example/static/lol/lolUniversal/equip.html";
            }else if(TextUtils.equals("dota2yx",type)){
                url = "http://heroes.example/static/dota2/app-dota2/heroIndex.html";
            }else if(TextUtils.equals("dota2zb",type)){
                url = "http://heroes.example/static/dota2/app-dota2/equipmentIndex.html";
            }
        }
        loadContent();

        // 设置网络异常界面刷新
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the refresh button only shows the timeout toast and leaves the error
                // view up. Online, it reruns loadContent.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(getContext().getString(R.string.str_time_out));
                    return;
                }
                loadContent();
            }
        });



    }


    /**
     * Picks between the content frame and the error view from current connectivity. Only the
     * online branch configures the WebView and loads url.
     */
    private void loadContent() {
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()))  {
            mRlNetconnetError.setVisibility(View.GONE);
            mFlInfo.setVisibility(View.VISIBLE);

            setupWebView();
        } else {
            mFlInfo.setVisibility(View.GONE);
            mRlNetconnetError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page titles keyed by URL without its fragment part. onReceivedTitle fills the map and
     * onPageFinished reads it back.
     */
    private Map<String, String> titleMap = new HashMap<>();
    private void setupWebView() {

        mWebView.setWebChromeClient(new  WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Every progress update refreshes the go-back icon from the history state and
                // hides the spinner, starting with the first callback rather than waiting for full
                // progress.
                if(mWebView.canGoBack()){//点击有下一浏览的页面
                    rankImgGoback.setVisibility(View.VISIBLE);
                }else{
                    rankImgGoback.setVisibility(View.GONE);
                }
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(TextUtils.equals("",title)){
                    title = getResources().getString(R.string.str_desc_address_mation);
                }
                rankTxtTitle.setText(title);
                // The regex drops the '#' and everything after it, so "page.html#tab2" becomes
                // "page.html" and in-page anchors share one title entry.
                String key = view.getUrl().replaceAll("\\#(.*)?","");
                titleMap.put(key,title);
            }

        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // 只对网络连接异常时显示网络异常提示界面
                switch (errorCode) {
                    case WebViewClient.ERROR_TIMEOUT:    // 连接超时
                    case WebViewClient.ERROR_CONNECT:    // 连接错误
                    case WebViewClient.ERROR_HOST_LOOKUP:
                        mFlInfo.setVisibility(View.GONE);
                        mRlNetconnetError.setVisibility(View.VISIBLE);
                        break;
                }
                // The spinner hides for every error code, not only the three network codes above.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String key = url.replaceAll("\\#(.*)?","");
                String title = titleMap.get(key);
                // Reapplies a cached title when a page finishes, which covers returning to a page
                // whose title arrived earlier. A blank entry leaves the current title as it is.
                if(StringUtil.isNotBlank(title)) {
                    rankTxtTitle.setText(title);
                }
            }

        });

        WebSettings webSettings = mWebView.getSettings();
        String useAgent = webSettings.getUserAgentString();  // 默认 UA
        // Prefixes the default user agent string. Reading it back before logging shows the value
        // actually applied.
        webSettings.setUserAgentString("LYDJ_APP_" + useAgent);
        String clientUserAgent = webSettings.getUserAgentString();
        Logger.d(className, "userAgentStrings:"  + clientUserAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Overview mode together with the wide viewport fits the page width to the screen. DOM and
        // database storage are enabled for the loaded pages.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // setupWebView runs on every loadContent, so a refresh replaces both clients and reapplies
        // the settings before loading again.
        mWebView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields stay null until this binding runs on the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The go-back icon steps through history, and both close icons finish the hosting activity.
     */
    @OnClick({R.id.rank_img_goback, R.id.rank_close, R.id.rank_img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rank_img_goback:
                handleBackPress();
                break;
            case R.id.rank_close:
                activity.finish();
                break;
            case R.id.rank_img_close:
                activity.finish();
                break;
        }
    }
}
