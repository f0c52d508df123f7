/*
 * Shows the wallet: the balance and this month's incoming and outgoing amounts in three text
 * views, a list of account entries, and a button that opens the recharge page. Both requests run
 * on every onResume, so the figures are fetched again after returning from recharging. Each
 * request is skipped when the user is not logged in, is bound to the activity's lifecycle and
 * delivers on the main thread. A reply replaces what is shown only when its code is 200 and its
 * payload is present.
 */
package com.norvevik.happygame.ui.personal.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.personal.WalletAmountInOutBean;
import com.norvevik.data.bean.personal.WalletDetailBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.ui.personal.wallet.payment.PaymentActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.widget.SimpleToolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 钱包: the user's balance and this month's coins in and out (app/gameCapitalFlow/currentMonthAmountInOut),
 * the history of the coins (app/gameCapitalFlow/findPageList), and the way to the recharge page ({@link PaymentActivity}).
 */
public class WalletActivity extends BaseActivity {

    private TextView balanceView;
    private TextView monthInView;
    private TextView monthOutView;
    /**
     * The adapter is built on this list; it is cleared and refilled in place and never reassigned,
     * so notifyDataSetChanged is enough to redraw.
     */
    private final List<WalletDetailBean.DataListBean> details = new ArrayList<>();
    private BaseQuickAdapter<WalletDetailBean.DataListBean> detailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_wallet_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        balanceView = (TextView) findViewById(R.id.tv_wallet_balance);
        monthInView = (TextView) findViewById(R.id.tv_wallet_month_in);
        monthOutView = (TextView) findViewById(R.id.tv_wallet_month_out);
        // Each row shows the title, the creation time formatted as yyyy/MM/dd HH:mm, and the
        // amount as text.
        detailAdapter = new BaseQuickAdapter<WalletDetailBean.DataListBean>(R.layout.item_wallet_detail, details) {
            @Override
            protected void convert(BaseViewHolder helper, WalletDetailBean.DataListBean item) {
                helper.setText(R.id.tv_wallet_detail_title, item.title);
                helper.setText(R.id.tv_wallet_detail_time, DateUtils.formatDate(item.createDate, "yyyy/MM/dd HH:mm"));
                helper.setText(R.id.tv_wallet_detail_amount, item.amount);
            }
        };
        RecyclerView detailView = (RecyclerView) findViewById(R.id.rv_wallet_detail);
        detailView.setLayoutManager(new LinearLayoutManager(this));
        detailView.setAdapter(detailAdapter);
        // Recharging happens in PaymentActivity; onResume refreshes this screen on return.
        findViewById(R.id.tv_wallet_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletActivity.this, PaymentActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once in onCreate, so the numbers reflect any recharge
        // made meanwhile.
        loadAmounts();
        loadDetails();
    }

    /**
     * Fetches only the first page of 20 entries; no further pages are requested.
     */
    private void loadDetails() {
        CommonUtils commonUtils = getAppComponent().getDataComponent();
        LoginData loginData = commonUtils.getLoginData();
        // When logged out or login data is missing, nothing is requested and the rows already
        // shown stay.
        if (!commonUtils.isLoggedIn() || loginData == null) {
            return;
        }
        ((App) getApplication()).getApiComponent().dataStore()
                .getWalletDetailList(loginData.token, commonUtils.getDeviceToken(), 1, 20)
                .compose(this.<BaseBean<WalletDetailBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WalletDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<WalletDetailBean> result) {
                        // Replaces the whole list only on code 200 with a data list; any other
                        // reply leaves the old rows and shows nothing.
                        if (result.code == 200 && result.data != null && result.data.dataList != null) {
                            details.clear();
                            details.addAll(result.data.dataList);
                            detailAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged here, while loadAmounts also shows a
                        // toast.
                        Logger.error(className, "getWalletDetailList,onError:" + e);
                    }
                });
    }

    private void loadAmounts() {
        // Final because the subscriber below calls handleRequestResult on it.
        final CommonUtils commonUtils = getAppComponent().getDataComponent();
        LoginData loginData = commonUtils.getLoginData();
        if (!commonUtils.isLoggedIn() || loginData == null) {
            return;
        }
        ((App) getApplication()).getApiComponent().dataStore()
                .getWalletAmountInOut(loginData.token, commonUtils.getDeviceToken())
                .compose(this.<BaseBean<WalletAmountInOutBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WalletAmountInOutBean>>() {
                    @Override
                    public void onNext(BaseBean<WalletAmountInOutBean> result) {
                        // Any other reply, for example code 200 with data.data null, goes to
                        // handleRequestResult with its code and message, and the old numbers stay.
                        if (result.code == 200 && result.data != null && result.data.data != null) {
                            WalletAmountInOutBean.DataBean amounts = result.data.data;
                            balanceView.setText(amounts.amount);
                            monthInView.setText(amounts.in);
                            monthOutView.setText(amounts.out);
                        } else {
                            commonUtils.handleRequestResult(result.code, result.message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(className, "getWalletAmountInOut,onError:" + e);
                        // A network failure keeps the old numbers and shows the connection-failed
                        // toast.
                        getAppComponent().getApplicationService().showToast(R.string.net_connect_fail);
                    }
                });
    }
}
