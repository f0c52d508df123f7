/*
 * Shows a web page for the band ranking screens. The arguments are read in onCreate, and
 * ButterKnife binds the views in onCreateView. onViewCreated then uses both to choose a URL and
 * the header buttons. With a connection it loads the page into the configured WebView, and without
 * one it shows the network-error panel. The back arrow follows the WebView history. Both close
 * icons finish the host activity.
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
import com.norvevik.happygame.util.UrlUtils;

public class RankFragment extends BaseFragment {

    @BindView(R.id.rank_img_goback)
    ImageView rankImgGoback;
    @BindView(R.id.rank_txt_title)
    TextView rankTxtTitle;
    @BindView(R.id.rank_close)
    ImageView rankClose;
    @BindView(R.id.rank_img_close)
    ImageView rankImgClose;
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
    private String url;
    /**
     * Set in onCreate and read in onViewCreated, so the fragment must be created with arguments.
     */
    Bundle arguments;
    private String shouldLogin;

    public RankFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();

    }

    /**
     * Returns true only when the WebView had history and stepped back. False tells the caller that
     * nothing was consumed.
     */
    public boolean goBack() {
        // Go back in the WebView history if there is any
        boolean webViewBack = mWebView.canGoBack();
        if (webViewBack) mWebView.goBack();
        return webViewBack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The value "1" is the only one that lets the receiver branch build a URL.
        shouldLogin = arguments.getString("shouldLogin");

        // There are three cases. If "personal" equals "RankActivity", the record page loads with
        // rank_img_close shown. If "receiver" is non-empty, that page loads, but only when
        // shouldLogin is "1". Otherwise the index page loads with rank_close shown.
        if (TextUtils.equals("RankActivity", arguments.getString("personal"))) {

            rankTxtTitle.setText(R.string.str_desc_hit);
            rankImgClose.setVisibility(View.VISIBLE);
            url = UrlUtils.getUrl(mActivity, "assets/activity/hitBand/bandRecord.html?");

        } else if (!TextUtils.isEmpty(arguments.getString("receiver"))) {
            String receiver = arguments.getString("receiver");

            if (TextUtils.equals(shouldLogin, "1")) {
                if (!TextUtils.isEmpty(receiver)) {
                    // The receiver path gets the same trailing "?" as the fixed paths in the other
                    // branches.
                    url = UrlUtils.getUrl(mActivity, receiver + "?");
                }
            }

        } else {
            rankClose.setVisibility(View.VISIBLE);
            url = UrlUtils.getUrl(mActivity, "assets/activity/hitBand/index.html?");

        }
        // If no URL was chosen, as in the receiver branch without shouldLogin "1", neither panel's
        // visibility is changed and nothing loads.
        if (!TextUtils.isEmpty(url)) {
            // Connectivity is checked only here, when the view is created.
            if (NetworkUtils.isNetworkAvailable(mActivity.getApplicationContext())) {

                mRlNetconnetError.setVisibility(View.GONE);
                mFlInfo.setVisibility(View.VISIBLE);
                initWebView();
            } else {
                mFlInfo.setVisibility(View.GONE);
                mRlNetconnetError.setVisibility(View.VISIBLE);
            }
        }


    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The arrow is re-evaluated on each progress update, so it appears once the user
                // has navigated past the first page.
                if (mWebView.canGoBack()) {
                    rankImgGoback.setVisibility(View.VISIBLE);
                } else {
                    rankImgGoback.setVisibility(View.GONE);
                }

                // The bar is hidden on any progress callback, not only when newProgress reaches
                // 100.
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // These are WebViewClient.ERROR_HOST_LOOKUP, ERROR_CONNECT and ERROR_TIMEOUT. Only
                // these swap the page for the error panel, while other errors just hide the
                // progress bar.
                if (errorCode == -2 || errorCode == -8 || errorCode == -6) {
                    mFlInfo.setVisibility(View.GONE);
                    mRlNetconnetError.setVisibility(View.VISIBLE);
                }
                mProgressBar.setVisibility(View.GONE);

            }

        });

        WebSettings wSet = mWebView.getSettings();
        // Prefixes the default user agent instead of replacing it, then reads it back for the log.
        wSet.setUserAgentString("LYDJ_APP_" + wSet.getUserAgentString());

        String userAgentStrings = wSet.getUserAgentString();
        Logger.logWithTag(className, "userAgentStrings:" + userAgentStrings);

        // Scripting, DOM storage and database support are enabled before loadUrl, so the first
        // page load already has them.
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setLoadWithOverviewMode(true);

        wSet.setDomStorageEnabled(true);
        wSet.setDatabaseEnabled(true);


        Logger.log("mWebURL:" + url);
        mWebView.loadUrl(url);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout. The annotated fields stay null
        // until this call.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.rank_img_goback, R.id.rank_close, R.id.rank_img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow walks the WebView history. Both close ids finish the activity.
            case R.id.rank_img_goback:
                goBack();
                break;
            case R.id.rank_close:
                mActivity.finish();
                break;
            case R.id.rank_img_close:
                mActivity.finish();
                break;
        }

    }
}
