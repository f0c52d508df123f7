/*
 * Shows the about screen: the layout named by getLayoutId, a toolbar whose back arrow closes the
 * screen, and one line with the app's version. The version name comes from AppInfo.getVersionName,
 * which gives an empty string when the package lookup fails.
 */
package com.norvevik.happygame.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.util.AppInfo;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 关于: the app's name and version, opened from the settings' "about" item.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_about_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView version = (TextView) findViewById(R.id.tv_about_version);
        // about_version is used as a format string with the version name as its one argument, so a
        // name such as 1.1.5 is written into it.
        version.setText(getString(R.string.about_version, AppInfo.getVersionName(this)));
    }
}
