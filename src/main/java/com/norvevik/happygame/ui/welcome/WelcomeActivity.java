package com.norvevik.happygame.ui.welcome;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * The launcher: the splash screen ({@link WelcomeFragment}), which goes on to the guide or home.
 */
public class WelcomeActivity extends BaseActivity {

    /** The push token Umeng gave this device. */
    public static String deviceToken;
    /** The push token sent with a login. */
    public static String pushToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_welcome_content, className, WelcomeFragment.class, null);
    }
}
