/*
 * Hosts a VideoFragment inside the fl_video container of the activity_video layout: after the base
 * setup, onCreate gets or adds it through getOrAddFragment, passing className.
 */
package com.norvevik.happygame.ui.information.video;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

public class VideoActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_video, className, VideoFragment.class, null);

    }
}
