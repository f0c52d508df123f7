/*
 * Full-screen picture-gallery page: it places InfoImgZoomFragment in its container and passes it
 * the intent's extras.
 */
package com.norvevik.happygame.ui.information;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 图集资讯大图页：承载 InfoImgZoomFragment（intent 的 Id、json、title、img、nickName、nickLogo 作为其参数）
 */
public class InfoImgZoomActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_img_zoom;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra is passed on unchanged as the fragment's arguments.
        getOrAddFragment(R.id.fl_info_img_zoom, className, InfoImgZoomFragment.class, getIntent().getExtras());
    }
}
