/*
 * Last guide page, which carries the "info" list through its lifecycle. newInstance stores the
 * list in the arguments and onCreate reads it back. A tap on the enter button opens HomeActivity
 * with the same list and finishes the host activity. It also sets the
 * "WELCOMEFRAGMENTNOTOPENGUIDE" flag, which WelcomeFragment reads to skip the guide on later
 * launches.
 */
package com.norvevik.happygame.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.info.WelcomeInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.util.SharedPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 程序介绍三页
 */
public class GuidePagerThreeFragment extends BaseFragment {

	Bundle arguments;
	/**
	 * The empty initial list is replaced in onCreate by the argument value, which may be null.
	 */
	List<WelcomeInfo.DataListBean> infoList = new ArrayList<>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arguments = getArguments();
		// Unchecked cast. The fragment must be created through newInstance, or arguments is null
		// and this line throws.
		infoList = (List<WelcomeInfo.DataListBean>) arguments.getSerializable("info");
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_guidepagerthree;
	}

	public static GuidePagerThreeFragment newInstance(List<WelcomeInfo.DataListBean> info) {
		Bundle args = new Bundle();
		GuidePagerThreeFragment fragment = new GuidePagerThreeFragment();

		// The cast throws if the list is not Serializable; a null list is stored as null.
		args.putSerializable("info",(Serializable) info);
		fragment.setArguments(args);
		return fragment;
	}

	@OnClick(R.id.tv_guidepagerthreefragment_enter)
	public void onClick() {
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.putExtra("info",(Serializable)infoList);
		startActivity(intent);
		activity.finish();

		// Once this is true, WelcomeFragment goes straight to HomeActivity instead of
		// GuideActivity.
		SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE",true);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}
}
