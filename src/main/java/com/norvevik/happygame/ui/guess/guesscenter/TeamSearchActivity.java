package com.norvevik.happygame.ui.guess.guesscenter;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.ui.database.corps.SearchFragment;

/**
 * 战队搜索 (from the guess centre's title bar): hosts the team search {@link SearchFragment} in the search
 * screen's layout, passing it the intent's extras.
 */
public class TeamSearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        if (getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        getOrAddFragment(R.id.fl_content, className, SearchFragment.class, args);
    }
}
