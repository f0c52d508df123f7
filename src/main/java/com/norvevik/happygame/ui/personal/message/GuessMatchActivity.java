package com.norvevik.happygame.ui.personal.message;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 竞猜赛事推送: the matches to guess of the pushed game ({@link GuessMatchFragment}; extra "GAME_CODE").
 */
public class GuessMatchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_match;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_guess_match_content, className, GuessMatchFragment.class, getIntent().getExtras());
    }
}
