/*
 * Shows one info item in a WebView, chosen in onCreate from the intent extras: a banner URL first,
 * then an external link, then the article fetched by its id. The toolbar and the WebView are set
 * up before anything is loaded. For an article, loadArticle asks the data store for it and
 * showArticle either opens the article's own link or renders its title and content as HTML.
 * shareUrl always follows the last page loaded, and the toolbar's share icon sends it together
 * with the title and image.
 */
package com.norvevik.happygame.ui.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.share.ShareBottomFragment;
import com.norvevik.happygame.widget.SimpleToolbar;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 资讯详情页：轮播图（bannerURL）或外链资讯（linking）直接打开网页；
 * 其他资讯按 Id 取资讯内容显示（资讯本身是外链时打开外链）。标题栏右侧可分享、收藏。
 * intent 参数：Id、title、img、linking、type、adverId、bannerURL
 */
public class InfoDetailActivity extends BaseActivity {

    /**
     * Prefix of an article's address: onCreate appends the id and a fixed suffix, so id 42 gives
     * this prefix followed by "42&zh_CN".
     */
    private static final String ARTICLE_URL = "http://news.example/article/detail?id=";

    private SimpleToolbar toolbar;
    private ProgressBar progressBar;
    private WebView webView;

    /**
     * 0 when the intent has no "Id". Only a value above 0 adds the share icon and lets onCreate
     * fetch the article.
     */
    private int articleId;
    /**
     * Title and image start from the intent; showArticle fills in whichever is empty, so the share
     * sheet gets the article's values.
     */
    private String title;
    private String img;
    /**
     * Set by loadUrl to the address it opens, or before loadArticle to the article address. Used
     * as the shared link and as the base URL of rendered HTML; null while nothing is loaded.
     */
    private String shareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (SimpleToolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.pb_info_detail);
        webView = (WebView) findViewById(R.id.wv_info_detail);

        // A missing extra gives 0, which counts as no article id.
        articleId = getIntent().getIntExtra("Id", 0);
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        String linking = getIntent().getStringExtra("linking");
        String bannerUrl = getIntent().getStringExtra("bannerURL");
        // type and adverId are only logged; nothing else here reads them.
        Logger.d(className, "Id:" + articleId + ",type:" + getIntent().getIntExtra("type", 0)
                + ",adverId:" + getIntent().getIntExtra("adverId", 0) + ",bannerURL:" + bannerUrl + ",linking:" + linking);

        // Must come after the extras are read, because initToolbar checks title and articleId.
        // initWebView must come before any load so its clients are in place for the first page.
        initToolbar();
        initWebView();

        // Precedence is bannerURL, then linking, then the article id. If all are empty or 0,
        // nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(bannerUrl)) {
            loadUrl(bannerUrl);
        } else if (!TextUtils.isEmpty(linking)) {
            loadUrl(linking);
        } else if (articleId > 0) {
            // Set before the fetch so showArticle has a base URL for its HTML. loadUrl replaces it
            // if the article turns out to be an external link.
            shareUrl = ARTICLE_URL + articleId + "&zh_CN";
            loadArticle();
        }
    }

    private void initToolbar() {
        // Without a passed title, the layout's default title stays until showArticle sets the
        // article's title.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitleText(title);
        }
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Decided by the id alone: a page opened through linking that also carries an Id above 0
        // still gets the icon, and it shares that link.
        if (articleId > 0) {
            toolbar.setRightFirstIcon(R.mipmap.ic_video_share);
            toolbar.setOnRightFirstIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are read at click time, so values that showArticle filled in
                    // later are shared.
                    ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance(0, articleId, img, title, shareUrl);
                    shareBottomFragment.show(getSupportFragmentManager(), shareBottomFragment.getTag());
                }
            });
        }
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar hides at 100% and shows again as soon as a new load reports lower
                // progress.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void loadUrl(String url) {
        shareUrl = url;
        webView.loadUrl(url);
    }

    /**
     * 取资讯内容
     */
    private void loadArticle() {
        ((App) getApplication()).getApiComponent().dataStore().findInfoById(articleId)
                .compose(this.<BaseBean<InfoMatchBean.DataListBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<InfoMatchBean.DataListBean>>() {
                    @Override
                    public void onNext(BaseBean<InfoMatchBean.DataListBean> baseBean) {
                        // A reply other than 200, or one with no data, is only logged and the page
                        // stays empty.
                        if (baseBean.code == 200 && baseBean.data != null) {
                            showArticle(baseBean.data);
                        } else {
                            Logger.e(className, "findInfoById code:" + baseBean.code + ",message:" + baseBean.message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the bar so it does not stay on screen after a failed fetch.
                        progressBar.setVisibility(View.GONE);
                        Logger.e(className, "findInfoById onError " + e);
                    }
                });
    }

    private void showArticle(InfoMatchBean.DataListBean article) {
        if (TextUtils.isEmpty(title)) {
            title = article.title;
            toolbar.setTitleText(title);
        }
        if (TextUtils.isEmpty(img)) {
            img = article.img;
        }
        // An article that is itself an external link opens that link, which then also becomes
        // shareUrl.
        if (!TextUtils.isEmpty(article.linking)) {
            loadUrl(article.linking);
            return;
        }
        // The title is HTML-escaped, but the content is inserted as-is because it is already HTML.
        // A null title or content becomes an empty string, and the viewport meta fits the page to
        // the device width.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>"
                + "<h3>" + TextUtils.htmlEncode(article.title == null ? "" : article.title) + "</h3>"
                + (article.content == null ? "" : article.content) + "</body></html>";
        // Using shareUrl as the base makes relative links and images in the content resolve
        // against the article address.
        webView.loadDataWithBaseURL(shareUrl, html, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it does not outlive the activity.
        webView.destroy();
        super.onDestroy();
    }
}
