package com.norvevik.happygame.ui.database.match;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 赛事详情: hosts {@link MatchDetailFragment}, passing it the extras {@code title}, {@code logoUrl} and {@code gameId}.
 */
public class MatchDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_match_detail_content, className, MatchDetailFragment.class, getIntent().getExtras());
    }
}
