/*
 * Shows the bunch-play betting screen by placing GuessBunchPlayFragment in
 * activity_guessbunchplay's content frame.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 串玩(过关)投注: hosts {@link GuessBunchPlayFragment}, passing it the intent's extras.
 */
public class GuessBunchPlayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guessbunchplay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras go over unchanged as the fragment's arguments, so the caller's keys are the
        // ones the fragment reads.
        getOrAddFragment(R.id.fl_guessbunchplay_content, className, GuessBunchPlayFragment.class, getIntent().getExtras());
    }
}
