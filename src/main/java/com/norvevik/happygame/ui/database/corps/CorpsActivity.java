/*
 * Shows the team home screen: it inflates activity_corps, makes the title bar's back arrow close
 * the screen, and places NewCorpsFragment in the content frame with the intent's extras as its
 * arguments.
 */
package com.norvevik.happygame.ui.database.corps;

import android.os.Bundle;
import android.view.View;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.ui.database.corps.newcorps.NewCorpsFragment;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 战队: the teams home (hot teams and the team ranking, {@link NewCorpsFragment}) under a title bar.
 */
public class CorpsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_corps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes that stb_corps_toolbar in activity_corps is a SimpleToolbar. Any other
        // view type at that id fails here with a ClassCastException.
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_corps_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getOrAddFragment(R.id.fl_corps_content, className, NewCorpsFragment.class, getIntent().getExtras());
    }
}
