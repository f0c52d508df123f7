/*
 * Checks DensityUtil on a Robolectric xxhdpi screen of 360 by 640 dp, where one dp is 3 px.
 */
package com.norvevik.happygame.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DensityUtilTest {

    /** Popups, paddings and dividers are sized in dp: scaled by the display density and rounded. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dpScaleByDensityAndRound() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(480, DensityUtil.dp2px(context, 160));
        // 0.5 dp is 1.5 px, which must come out as 2, so halves round up.
        assertEquals(2, DensityUtil.dp2px(context, 0.5f));
        assertEquals(0, DensityUtil.dp2px(context, 0));
        // 360 dp times 3 gives the 1080 px width.
        assertEquals(1080, DensityUtil.getScreenWidth(context));
    }
}
