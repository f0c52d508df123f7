package com.norvevik.happygame.ui;

import static com.norvevik.happygame.ui.AccountTest.get;
import static com.norvevik.happygame.ui.AccountTest.homeWithLeftMenu;
import static com.norvevik.happygame.ui.AccountTest.shows;
import static com.norvevik.happygame.ui.AccountTest.signedIn;
import static com.norvevik.happygame.ui.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.personal.wallet.WalletActivity;
import com.norvevik.happygame.ui.personal.wallet.payment.PaymentActivity;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.stub.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The account's pages reached from the left menu: wallet, payment and orders, followed teams, my bets and gains,
 * bookmarks, messages. Each test changes only its own list of user 1001 (1002 follows no team).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void forgetSettings() {
        SharedPrefs.clear();
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
    }

    /** The activity the given one started, started in turn as Android would; its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        AppRunner.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalanceAndHistoryAndOnlyAPaymentTheBillingServiceReportsCreditsIt() throws Exception {
        signedIn(1001);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        tap(home.get(), R.id.tv_personal_wallet);
        ActivityController<WalletActivity> wallet = started(home.get(), WalletActivity.class);
        assertTrue(shows(wallet.get(), "竞猜获胜"));
        assertEquals("1000", text(wallet.get(), R.id.tv_wallet_balance));
        assertTrue(AppRunner.texts(wallet.get()).contains("+195"));
        tap(wallet.get(), R.id.tv_wallet_recharge);
        ActivityController<PaymentActivity> payment = started(wallet.get(), PaymentActivity.class);
        wallet.pause().stop();
        WebView page = (WebView) payment.get().findViewById(R.id.wv_payment);
        assertTrue(AppRunner.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "payment/pay?orderId="));
        // the billing service's page: the order stays unpaid, and the balance with it
        assertTrue(get(url).contains("\"status\":\"unpaid\""));
        wallet.restart().resume();
        AppRunner.settle();
        assertEquals("1000", text(wallet.get(), R.id.tv_wallet_balance));
        // the test reports the payment done, as the billing service would: the balance and history show it
        String orderId = url.substring(url.indexOf("orderId=") + 8);
        assertTrue(get(server.url() + "payment/notify?orderId=" + orderId + "&amount=100").contains("\"status\":\"paid\""));
        assertTrue(get(server.url() + "payment/notify?orderId=" + orderId + "&amount=100").contains("\"code\":2"));
        wallet.pause().resume();
        assertTrue(AppRunner.idleUntil(() -> "1100".equals(text(wallet.get(), R.id.tv_wallet_balance))));
        assertEquals("100", text(wallet.get(), R.id.tv_wallet_month_in));
        assertTrue(shows(wallet.get(), "+100"));
        // the gold entry of the left menu opens the payment page too; the order entry the shop's order page
        tap(home.get(), R.id.tv_personal_gold);
        started(home.get(), PaymentActivity.class);
        tap(home.get(), R.id.ll_personal_order);
        Activity orders = started(home.get(), com.norvevik.happygame.ui.personal.OrderDetailActivity.class).get();
        String orderUrl = shadowOf((WebView) orders.findViewById(R.id.fg_info_webview)).getLastLoadedUrl();
        assertTrue(orderUrl, orderUrl.startsWith(server.url() + "platform/shop/orderUrl?loginToken=token-1001"));
        String list = get(orderUrl);
        assertTrue(list, list.contains(orderId) && list.contains("P9001"));
    }
}
