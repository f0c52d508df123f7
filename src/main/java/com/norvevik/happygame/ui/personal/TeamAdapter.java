/*
 * Binds each followed-team row to just its logo image. ImageLoader loads it from item.logo, with
 * the team-logo mipmap as the placeholder, using the context BaseQuickAdapter holds.
 */
package com.norvevik.happygame.ui.personal;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * Desc 自定义Adapter Extends BaseQuickAdapter
 * BaseQuickAdapter:mData   数据类型   mLayoutResId  item布局
 */

public class TeamAdapter extends BaseQuickAdapter<TeamQuery.DataListBean> {

    public TeamAdapter(int layoutResId, List<TeamQuery.DataListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeamQuery.DataListBean item) {
        ImageView item_img_focus_logo = (ImageView) helper.getView(R.id.item_img_focus_logo);
        // Only the logo view is set. The row's other views show what the item layout defines.
        ImageLoader.loadStringWithPlaceholderTransformed(mContext, item.logo, R.mipmap.ic_teamlogo).into(item_img_focus_logo);
    }

}
