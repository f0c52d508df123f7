/*
 * Hosts RankFragment, passing the personal, receiver and shouldLogin intent extras into its
 * arguments after logging two of them. The back key walks the fragment's web history until none is
 * left, then finishes the activity.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

public class RankActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String personal = getIntent().getStringExtra("personal");
        String url = getIntent().getStringExtra("receiver");
        String shouldLogin = getIntent().getStringExtra("shouldLogin");

        Logger.d("RankActivity","url:"+url+",shouldLogin:"+shouldLogin);
        Bundle bundle = new Bundle();
        // Unlike HeroActivity, the extras are copied with no emptiness check, so absent ones
        // arrive in the fragment as null arguments.
        bundle.putString("personal",personal);
        bundle.putString("receiver",url);
        bundle.putString("shouldLogin",shouldLogin);
        getOrAddFragment(R.id.fl_rank, className,
                RankFragment.class,bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            RankFragment frag = (RankFragment) getSupportFragmentManager().findFragmentById(R.id.fl_rank);
            // Back calls the fragment's goBack while the WebView has history, and the key is
            // consumed in both branches.
            if (frag.mWebView.canGoBack()){
                frag.goBack();
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
