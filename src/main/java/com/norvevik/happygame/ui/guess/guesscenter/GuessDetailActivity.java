/*
 * Hosts GuessDetailFragment inside fl_content, handing it only the match id read from the
 * launching intent.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

public class GuessDetailActivity extends BaseActivity {
    public static final String EXTRA_MATCH_ID = "GUESSDETAILBMATCHID";
    public static final String EXTRA_MATCH_STATUS = "MATCHSTATUS";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guessdetail;
    }

    public static String EXTRA_GAME_CODE = "GAMECODE";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, and that 0 is passed on to the fragment unchanged.
        int matchId = getIntent().getIntExtra(EXTRA_MATCH_ID,0);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_ID,matchId);
        // Only EXTRA_MATCH_ID goes into the fragment's bundle; the status and game code extras are
        // not forwarded.
        getOrAddFragment(R.id.fl_content,className,GuessDetailFragment.class,bundle);
    }
}
