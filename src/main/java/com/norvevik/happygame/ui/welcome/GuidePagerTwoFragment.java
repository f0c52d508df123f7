/*
 * Second guide page, showing a static layout. Like the first page, it is built through newInstance
 * with an empty bundle and bound with Butter Knife after the base class inflates it.
 */
package com.norvevik.happygame.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;

public class GuidePagerTwoFragment extends BaseFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_guidepagertwo;
	}

	/**
	 * An empty bundle is set so getArguments never returns null for this page.
	 */
	public static GuidePagerTwoFragment newInstance() {
		Bundle args = new Bundle();
		GuidePagerTwoFragment fragment = new GuidePagerTwoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}
}
