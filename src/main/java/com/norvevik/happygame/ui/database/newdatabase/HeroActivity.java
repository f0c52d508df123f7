/*
 * Hosts HeroFragment in the hero frame and copies the launching intent's type and eventPlazaURL
 * extras into the fragment's arguments. It also turns the back key into web history navigation
 * while the fragment's WebView has pages to return to.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

public class HeroActivity extends BaseActivity {
	@Override
	protected int getLayoutId() {
		return R.layout.activity_hero;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = new Bundle();
		Intent intent = this.getIntent();
		// Only non-empty extras are copied, so the fragment keeps its empty-string defaults when
		// an extra is absent.
		if(!TextUtils.isEmpty(intent.getStringExtra("type"))){
			bundle.putString("type",intent.getStringExtra("type"));
		}
		if(!TextUtils.isEmpty(intent.getStringExtra("eventPlazaURL"))){
			bundle.putString("eventPlazaURL",intent.getStringExtra("eventPlazaURL"));
		}
		getOrAddFragment(R.id.fl_hero,className,
				HeroFragment.class,bundle);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			HeroFragment frag = (HeroFragment) getSupportFragmentManager().findFragmentById(R.id.fl_hero);
			// Back steps through page history first. The activity finishes only when the WebView
			// has nothing to go back to, and true consumes the key either way.
			if (frag.mWebView.canGoBack()){
				frag.handleBackPress();
			}else{
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
