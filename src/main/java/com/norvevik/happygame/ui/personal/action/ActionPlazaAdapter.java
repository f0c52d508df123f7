/*
 * Binds each plaza entry to a list row: a banner image, a status badge, a start-end date range,
 * and the title and subtitle.
 */
package com.norvevik.happygame.ui.personal.action;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.personal.ActionPlazaDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * 描述: 活动广场adapter
 */

public class ActionPlazaAdapter extends BaseQuickAdapter<ActionPlazaDataBean.DataListBean> {
	public ActionPlazaAdapter(int layoutResId, List<ActionPlazaDataBean.DataListBean> data) {
		super(layoutResId, data);
	}

	@Override protected void convert(BaseViewHolder helper, ActionPlazaDataBean.DataListBean item) {
		ImageView iv_personal_action_plaza_img = helper.getView(R.id.iv_personal_action_plaza_img);
		ImageView iv_personal_action_plaza_status = helper.getView(R.id.iv_personal_action_plaza_status);
		TextView tv_personal_action_plaza_date = helper.getView(R.id.tv_personal_action_plaza_date);
		TextView tv_personal_action_plaza_main_title = helper.getView(R.id.tv_personal_action);
		TextView tv_personal_action_plaza_sub_title = helper.getView(R.id.tv_personal_action_plaza_sub_title);

		// The default banner image is the placeholder while the entry's image address loads.
		ImageLoader.loadStringWithPlaceholderAnimated(mContext, item.img, R.mipmap.ic_banner_defualt)
			.priority(2)
			.into(iv_personal_action_plaza_img);

		// Badge choice: hot == 1 wins over flag; otherwise flag 1, 0 and -1 map to ended, underway
		// and not started, e.g. hot 0 with flag -1 gives the not-started badge; any other flag
		// leaves statusRes at 0.
		int statusRes = 0;
		if (item.hot == 1) {//显示火花照片
			statusRes = R.mipmap.ic_action_plaza_status_hot;
		} else {//没火花
			switch (item.flag) {
				case 1://已结束
					statusRes = R.mipmap.ic_action_plaza_status_over;
					break;
				case 0://进行中
					statusRes = R.mipmap.ic_action_plaza_status_underway;
					break;
				case -1://未开始
					statusRes = R.mipmap.ic_action_plaza_status_not_start;
					break;
			}
		}
		ImageLoader.loadResource(mContext, statusRes).into(iv_personal_action_plaza_status);

		// Both dates use the MM/dd pattern and are joined by a hyphen into one range string.
		tv_personal_action_plaza_date.setText(DateUtils.formatDate(item.startTime, "MM/dd") + "-" + DateUtils.formatDate(item.endTime, "MM/dd"));

		// A null title or subtitle leaves that text view's current text unchanged.
		if (null != item.title) {
			tv_personal_action_plaza_main_title.setText(item.title);
		}

		if (null != item.subTitle) {
			tv_personal_action_plaza_sub_title.setText(item.subTitle);
		}

	}
}
