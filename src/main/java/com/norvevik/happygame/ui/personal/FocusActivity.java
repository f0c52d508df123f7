/*
 * Shows the followed teams in a fragment under a title bar whose back arrow closes the screen. The
 * launching intent's extras become the fragment's arguments unchanged.
 */
package com.norvevik.happygame.ui.personal;

import android.os.Bundle;
import android.view.View;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 关注战队: the teams the user follows ({@link FocusFragment}) under a title bar.
 */
public class FocusActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_focus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_personal_focus_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the activity directly instead of going through
                // onBackPressed.
                finish();
            }
        });
        // className is the key given to getOrAddFragment for the content container.
        getOrAddFragment(R.id.fl_personal_focus_content, className, FocusFragment.class, getIntent().getExtras());
    }
}
