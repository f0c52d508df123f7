/*
 * First guide page, showing the static layout named in getLayoutId. It is built through
 * newInstance with an empty argument bundle, and Butter Knife binds it after the base class
 * inflates the view.
 */
package com.norvevik.happygame.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;

/**
 * 程序介绍一页
 */
public class GuidePagerOneFragment extends BaseFragment {



	@Override
	protected int getLayoutId() {
		return R.layout.fragment_guidepagerone;
	}

	/**
	 * An empty bundle is set so getArguments returns a bundle rather than null.
	 */
	public static GuidePagerOneFragment newInstance() {
		Bundle args = new Bundle();
		GuidePagerOneFragment fragment = new GuidePagerOneFragment();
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
