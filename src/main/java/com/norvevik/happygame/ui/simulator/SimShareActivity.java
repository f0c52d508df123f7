/*
 * Hosts the share screen: a toolbar that closes the activity, and SimShareFragment placed in
 * fl_sim_share_content. Activity results from sharing are passed on to the Umeng share SDK.
 */
package com.norvevik.happygame.ui.simulator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;
import com.umeng.socialize.UMShareAPI;

/**
 * 模拟结果分享: a saved scheme (extra {@code currentData}: its key) shown by {@link SimShareFragment} to be
 * shared as a picture.
 */
public class SimShareActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sim_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_sim_share_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching intent's extras are handed over unchanged, so the fragment reads the same
        // keys the caller set, such as currentData.
        getOrAddFragment(R.id.fl_sim_share_content, className, SimShareFragment.class, getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI relies on having onActivityResult forwarded to it before its share platform
        // callbacks can report a result. Without this call, the outcome of a share is not
        // delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
