/*
 * Hosts the head-to-head data screen: a toolbar whose navigation button closes the activity, and a
 * container that receives AgainstDataFragment.
 */
package com.norvevik.happygame.ui.database.againstdata;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

public class AgainstDataActivity extends BaseActivity {

    @BindView(R.id.simple_toolbar)
    SimpleToolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_againstdata;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is read straight after super.onCreate, so it must be bound by then.
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment goes into ll_againstdata under mFragmentTag, and no arguments bundle is
        // passed.
        addFragment(R.id.ll_againstdata, mFragmentTag, AgainstDataFragment.class, null);

    }
}
