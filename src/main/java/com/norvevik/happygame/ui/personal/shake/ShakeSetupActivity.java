/*
 * Hosts the shake setup panel: after the base activity setup, it places ShakeSetupFragment into
 * this activity's content container and supplies the layout the base class asks for.
 */
package com.norvevik.happygame.ui.personal.shake;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**摇一摇设置页面，设置每一注竞猜金币数目*/
public class ShakeSetupActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container id must exist in activity_personal_shakesetup; className and a null
        // argument are passed as the base helper expects.
        getOrAddFragment(R.id.fl_personal_shakesetup_content,className,ShakeSetupFragment.class,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_shakesetup;
    }
}
