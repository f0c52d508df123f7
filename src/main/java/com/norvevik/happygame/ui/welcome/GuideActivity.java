/*
 * Hosts the guide screen. On API 19 and above it first makes the status and navigation bars
 * translucent, then places a GuideFragment in the content container, passing the launching
 * intent's "info" extra on as that fragment's argument.
 */
package com.norvevik.happygame.ui.welcome;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

public class GuideActivity extends BaseActivity{

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
		super.onCreate(savedInstanceState);
		Bundle bundle = new Bundle();
		// Only the "info" extra is carried over; if the intent lacks it, null is stored under the
		// key.
		bundle.putSerializable("info",this.getIntent().getSerializableExtra("info"));

		getOrAddFragment(R.id.fl_guide_content,className, GuideFragment.class,bundle);

	}
}
