/*
 * Hosts the database fragment and takes over the back key. While the fragment's left image is
 * visible, back plays the hide animations and resets the layout background. Otherwise back closes
 * the activity.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.view.KeyEvent;
import android.view.View;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.util.AnimUtils;

public class DataBaseActivity extends BaseActivity {
	@Override
	protected int getLayoutId() {
		return R.layout.activity_database;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DataBaseFragment frag = (DataBaseFragment) getSupportFragmentManager().findFragmentById(R.id.database_fl);
			if (frag.imgLeftT1.getVisibility() == View.VISIBLE){
				AnimUtils.hideLeftAnim(frag.imgLeftT1);
				AnimUtils.hideRightAnim(frag.imgRightT2,frag.layout);
				frag.layout.setBackgroundColor(getResources().getColor(R.color.color103));
			}else{
				finish();
			}
			// Returning true consumes the key in both branches, so the default back handling never
			// runs as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
