package com.norvevik.happygame.ui.database.corps;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 战队详情: hosts {@link CorpsDetailFragment}, passing it the extras {@code teamId} and {@code titleName}.
 */
public class CorpsDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_corps_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_corps_detail_content, className, CorpsDetailFragment.class, getIntent().getExtras());
    }
}
