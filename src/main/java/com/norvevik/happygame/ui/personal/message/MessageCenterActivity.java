/*
 * Shows the user's messages in a fragment under a title bar whose back arrow closes the screen,
 * with the intent's extras as the fragment's arguments.
 */
package com.norvevik.happygame.ui.personal.message;

import android.os.Bundle;
import android.view.View;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 消息中心: the user's messages ({@link MessageCenterFragment}) under a title bar.
 */
public class MessageCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_message_center_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes directly instead of going through onBackPressed.
                finish();
            }
        });
        getOrAddFragment(R.id.fl_message_center_content, className, MessageCenterFragment.class, getIntent().getExtras());
    }
}
