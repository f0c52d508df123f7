/*
 * Hosts the sign-in screen: the toolbar's navigation button closes the activity, and
 * SigninFragment is placed into the content container after the base class setup.
 */
package com.norvevik.happygame.ui.personal.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

public class SigninActivity extends BaseActivity{

    @BindView(R.id.toolbar)
    SimpleToolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses mToolbar as already bound, so the base onCreate above has to run first.
        mToolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The container id must exist in activity_personal_signin.
        getOrAddFragment(R.id.fl_personal_signin_content,className,SigninFragment.class,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_signin;
    }

}
