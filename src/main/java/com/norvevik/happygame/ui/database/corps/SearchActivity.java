/*
 * Hosts SearchFragment in fl_content and forwards the launching intent's against-data flag, game
 * code and two battle strings to it as fragment arguments. Back closes the screen with a custom
 * exit animation.
 */
package com.norvevik.happygame.ui.database.corps;

import android.os.Bundle;
import android.view.KeyEvent;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 搜索、标签activity
 */

public class SearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity with no enter animation and the activity_close exit
        // animation, then returns false instead of passing the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.animator.activity_close);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag reads as false, and missing string extras are stored as null, which
        // SearchFragment treats as no game code.
        boolean isFromAgainstData = getIntent().getBooleanExtra("ISFROMAGAINSTDATA", false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ISFROMAGAINSTDATA", isFromAgainstData);
        bundle.putString("gameCode",getIntent().getStringExtra("gameCode"));
        bundle.putString("BattleUp",getIntent().getStringExtra("BattleUp"));
        bundle.putString("BattleDown",getIntent().getStringExtra("BattleDown"));
        getOrAddFragment(R.id.fl_content, className, SearchFragment.class, bundle);
    }
}
