/*
 * Runs the data layer under Robolectric against a local StubServer. Each test starts a fresh
 * server, builds the Dagger DataComponent with a DataModule pointed at its URL, and stops the
 * server afterwards. Results are collected with await, which pumps the main looper. The tests
 * cover a paged list, the mapping of a non-200 code to ServerException, and the disk cache.
 */
package com.norvevik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.cache.CacheStore;
import com.norvevik.data.component.DaggerDataComponent;
import com.norvevik.data.component.DataComponent;
import com.norvevik.data.exception.ServerException;
import com.norvevik.data.module.DataModule;
import com.norvevik.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;

/**
 * Robolectric supplies the application Context the DataModule needs and the main Looper that the
 * tests idle.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private StubServer server;
    private DataComponent component;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The module gets the server's URL, so every data-store call in these tests goes to the
        // local server.
        component = DaggerDataComponent.builder().setDataModule(new DataModule(context, server.url())).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Subscribes and runs the main looper until the observable ends; returns its item or its error. */
    private static <T> Object await(Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onNext(T item) {
                result.set(item);
            }
        });
        // Runs up to 500 rounds of idle plus a 10 ms sleep, about 5 s in all. Callbacks posted to
        // the main looper run during idle, and the loop stops as soon as an item or error is
        // recorded.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Returns null if nothing arrived in time, which makes the caller's casts and assertions
        // fail the test.
        return result.get();
    }

    @Test
    public void pagedListReturnsTheRequestedPageOfTheGame() throws Exception {
        // Page 2 with size 2 of "lol" covers the third and fourth LoL articles, whose ids are
        // expected to be 104 and 106.
        InfoMatchBean news = (InfoMatchBean) await(component.dataStore().getInfoMatchList(2, 2, "lol"));
        assertEquals(2, news.page.pageIndex);
        assertEquals(2, news.dataList.size());
        assertEquals(104, news.dataList.get(0).articleId);
        assertEquals(106, news.dataList.get(1).articleId);
        assertTrue(news.page.hasNext); // eleven LoL articles: more pages follow

        @SuppressWarnings("unchecked")
        BaseBean<MatchListBean> matches = (BaseBean<MatchListBean>) await(component.dataStore().getMatchList(1, 10, "dota2"));
        assertEquals(200, matches.code);
        assertEquals(1, matches.data.dataList.size());
        assertEquals("Kiev Major", matches.data.dataList.get(0).gameName);
    }

    @Test
    public void aCodeOtherThan200EndsInTheMappedServerException() throws Exception {
        // The error is expected through onError, so await returns the exception rather than a
        // bean.
        Object result = await(component.dataStore().getCorpsList("999"));
        assertTrue(result instanceof ServerException);
        assertEquals(ServerException.Code.INVALID_PARAMETERS, ((ServerException) result).code);
        assertEquals("Invalid Parameters", ((ServerException) result).getMessage());
    }

    @Test
    public void cacheStoreKeepsABeanOnDisk() throws Exception {
        CacheStore cache = component.getCacheStore();
        MatchListBean.DataListBean bean = new MatchListBean.DataListBean();
        bean.gameName = "LPL Spring";
        bean.gameId = 201;
        cache.put("match", bean);
        // The test does not assume put has finished: it pumps the looper until contains reports
        // the key, for up to about 5 s.
        for (int i = 0; i < 500 && !cache.contains("match"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        MatchListBean.DataListBean back = cache.getByKey("match", MatchListBean.DataListBean.class);
        assertEquals("LPL Spring", back.gameName);
        assertEquals(201, back.gameId);
        // Remove is expected to take effect at once, since contains is checked right after with no
        // waiting.
        cache.remove("match");
        assertFalse(cache.contains("match"));
    }
}
