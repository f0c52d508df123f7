package com.norvevik.happygame.ui.database.match;

import android.os.Bundle;
import android.view.View;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 赛事: the match (league) list of a game ({@link MatchListFragment}) under a title bar; the extra
 * {@code gameCode} names the game.
 */
public class MatchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_match_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle args = new Bundle();
        args.putString("gameCode", getIntent().getStringExtra("gameCode"));
        getOrAddFragment(R.id.fl_match_content, className, MatchListFragment.class, args);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The list's view is there now: load the game's matches.
        MatchListFragment fragment = (MatchListFragment) fragmentManager.findFragmentByTag(className);
        fragment.setGameCode(getIntent().getStringExtra("gameCode"));
    }
}
