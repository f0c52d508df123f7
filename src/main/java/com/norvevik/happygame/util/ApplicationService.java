/*
 * Shows toast messages through the injected Context, from literal text or from a string resource
 * id; the resource variants look up the id in the context's resources and hand the text to the
 * text variants.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.widget.Toast;

import javax.inject.Inject;

@SuppressWarnings("unused")
public class ApplicationService {

	private Context context;

	@Inject
	public ApplicationService(Context context) {
		this.context = context;
	}

	//显示信息提示框
	public void show2(String msg, int length) {
		// length goes straight to Toast.makeText as its duration, such as Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		Toast.makeText(context, msg, length).show();
	}

	public void showRes(int resId, int length) {
		show2(context.getResources().getString(resId), length);
	}

	public void showToastText(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		showToastText(context.getResources().getString(resId));
	}
}
