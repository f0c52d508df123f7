/*
 * Loads a payment page in an embedded web view. After setting up the view, it checks the login,
 * asks the server for the page address with the user's token and opens that address. The request
 * is bound to the activity's lifecycle and delivers on the main thread. Back navigation steps
 * through the web view's history before it leaves the screen.
 */
package com.norvevik.happygame.ui.personal.wallet.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.personal.PaymentDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.widget.SimpleToolbar;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 充值: asks the server for the user's payment page (userCenter/payment/url) and shows it; the payment
 * itself happens on that page. A user who is not logged in is sent to the login.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Assigned before the login check, so it is set on every path through onCreate.
     */
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_payment_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.wv_payment);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on for the loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, links clicked in the page open in this view instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());

        final CommonUtils commonUtils = getAppComponent().getDataComponent();
        // Without a login this opens the login screen and finishes, and the return stops any
        // request from being made.
        if (!commonUtils.isLoggedIn() || commonUtils.getLoginData() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        ((App) getApplication()).getApiComponent().dataStore()
                .getPaymentUrl(commonUtils.getLoginData().token)
                .compose(this.<BaseBean<PaymentDataBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<PaymentDataBean>>() {
                    @Override
                    public void onNext(BaseBean<PaymentDataBean> result) {
                        // Only a non-empty address is loaded; with code 200 but an empty address
                        // the reply goes to handleRequestResult like an error code.
                        if (result.code == 200 && result.data != null && !TextUtils.isEmpty(result.data.paymentUrl)) {
                            webView.loadUrl(result.data.paymentUrl);
                        } else {
                            commonUtils.handleRequestResult(result.code, result.message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(className, "getPaymentUrl,onError:" + e);
                        // On a network failure the page stays blank and a toast is shown.
                        getAppComponent().getApplicationService().showToast(R.string.net_connect_fail);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first, and only at the first page does it close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
