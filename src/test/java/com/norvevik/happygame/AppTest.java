/*
 * Checks under Robolectric that the application built from the manifest has its SDK field set and
 * starts logged out. It also checks that the API component's data store fetches the game-type list
 * from the class's server. The reply arrives asynchronously, so the test drives the main looper
 * until it lands.
 */
package com.norvevik.happygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.InfoListGameType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends ServerTest {
    @Test
    public void theAppFromTheManifestHandsOutWorkingComponents() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(App.cyanSdk);
        assertFalse(app.getComponent().getDataComponent().isLoggedIn());

        AtomicReference<BaseBean<InfoListGameType>> games = new AtomicReference<>();
        app.getApiComponent().dataStore().getInfoListGameType().subscribe(games::set);
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds. The
        // loop stops as soon as the subscriber has stored the reply.
        for (int i = 0; i < 500 && games.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(3, games.get().data.dataList.size());
        assertEquals("lol", games.get().data.dataList.get(0).gameCode);
    }
}
