/*
 * Fills one row per center-list entry with a title and three name/data pairs (left, center,
 * right). The title and each data value fall back to "--" when null or empty, while the three
 * names are shown as they arrive.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.happygame.R;

import java.util.List;

public class CenterInfoAdapter extends BaseQuickAdapter<MatchResultDataBean.DataListBean.CenterListBean> {


    public CenterInfoAdapter(int layoutResId, List<MatchResultDataBean.DataListBean.CenterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchResultDataBean.DataListBean.CenterListBean item) {

        helper.setText(R.id.tv_team_name,TextUtils.isEmpty(item.name)?"--":item.name);

        // left, center and right must be non-null, since their fields are read without checks.
        helper.setText(R.id.tv_left_name,item.left.name);
        helper.setText(R.id.tv_left_data,TextUtils.isEmpty(item.left.data)?"--":item.left.data);

        helper.setText(R.id.tv_center_name,item.center.name);
        helper.setText(R.id.tv_center_data,TextUtils.isEmpty(item.center.data)?"--":item.center.data);


        helper.setText(R.id.tv_right_name,item.right.name);
        helper.setText(R.id.tv_right_data,TextUtils.isEmpty(item.right.data)?"--":item.right.data);

    }
}
