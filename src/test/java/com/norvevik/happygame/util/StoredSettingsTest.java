package com.norvevik.happygame.util;

import static org.junit.Assert.assertEquals;

import com.norvevik.data.bean.info.WelcomeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

    private static WelcomeInfo.DataListBean function(String code, int status) {
        WelcomeInfo.DataListBean bean = new WelcomeInfo.DataListBean();
        bean.funCode = code;
        bean.status = status;
        return bean;
    }

    /**
     * The welcome page stores the server's function switches as an object; the screens read them back
     * through ConfigManager: a switch not in the list is on, and "sq" (community) also answers to "bbs".
     */
    @Test
    public void functionSwitchesSurviveStorageAndAreLookedUpByCode() {
        // SharedPrefs needs init before putObject, and before ConfigManager reads it back.
        SharedPrefs.init(RuntimeEnvironment.getApplication());
        List<WelcomeInfo.DataListBean> switches = new ArrayList<>();
        switches.add(function(ConfigManager.FUNC_CODE_QD, 0));
        // This is stored under the BBS code but read back at 549 under SQ, which is the alias
        // being tested.
        switches.add(function(ConfigManager.FUNC_CODE_BBS, 0));
        switches.add(function(ConfigManager.FUNC_CODE_ZLK, 1));
        // ConfigManager reads this key, so the two must match.
        SharedPrefs.putObject("function_switch_data", (ArrayList<WelcomeInfo.DataListBean>) switches);

        assertEquals(0, ConfigManager.getInt(ConfigManager.FUNC_CODE_QD));
        assertEquals(0, ConfigManager.getInt(ConfigManager.FUNC_CODE_SQ));
        assertEquals(1, ConfigManager.getInt(ConfigManager.FUNC_CODE_ZLK));
        // SP is not in the stored list, so it reads as 1, that is, on.
        assertEquals(1, ConfigManager.getInt(ConfigManager.FUNC_CODE_SP));
    }
}
