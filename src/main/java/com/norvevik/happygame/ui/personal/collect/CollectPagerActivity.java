/*
 * Hosts the collections screen: on a fresh start it places a CollectPagerFragment into the content
 * frame.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

public class CollectPagerActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState);

    }

    private void showFragment(Bundle savedInstanceState) {
        // Skipped on recreation, because the fragment manager restores the earlier fragment and
        // adding another would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.fl_collectpager_content, CollectPagerFragment.newInstance());
        }
    }
}
