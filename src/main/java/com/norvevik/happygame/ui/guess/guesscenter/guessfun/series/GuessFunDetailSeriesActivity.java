/*
 * Hosts the series page. The toolbar shows a back arrow that finishes the activity, and the match
 * ID from the launching intent is passed to a GuessFunDetailSeriesFragment placed in the content
 * frame.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 系列页 BMatchId
 */

public class GuessFunDetailSeriesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    SimpleToolbar mToolbar;
    @BindView(R.id.fl_guessfundetail_series_content)
    FrameLayout mFlGuessfunSeriesContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guessfundetail_series;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_left);
        mToolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // An intent without GUESSFUNBMATCHID yields 0, and that 0 is passed on unchanged. The
        // fragment's bundle uses the same key, so code that reads the fragment's arguments finds
        // the ID under that name.
        int guessFunBMatchId = getIntent().getIntExtra("GUESSFUNBMATCHID", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("GUESSFUNBMATCHID", guessFunBMatchId);
        getOrAddFragment(R.id.fl_guessfundetail_series_content, className, GuessFunDetailSeriesFragment.class,bundle);
    }
}
