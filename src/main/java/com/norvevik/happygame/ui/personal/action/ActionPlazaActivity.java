/*
 * Screen that shows the activity plaza: it sets its layout and, when created, places an
 * ActionPlazaFragment into the content container, and that fragment does all the list loading and
 * click handling.
 */
package com.norvevik.happygame.ui.personal.action;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 描述: 活动广场入口页
 */

public class ActionPlazaActivity extends BaseActivity {
	@Override protected int getLayoutId() {
		return R.layout.activity_personal_action_plaza;
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getOrAddFragment(R.id.fl_personal_action_plaza_content, className, ActionPlazaFragment.class, null);
	}
}
