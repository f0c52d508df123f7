/*
 * Binds each hot-team entry to one row of a BaseQuickAdapter list. convert writes the tag name
 * into the text view and loads the entry's image string into the logo view through ImageLoader,
 * passing a team-logo resource as the placeholder.
 */
package com.norvevik.happygame.ui.database.corps;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class HotTeamAdapter extends BaseQuickAdapter<ListHotAll.DataListBean> {

    public HotTeamAdapter(int layoutResId, List<ListHotAll.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListHotAll.DataListBean item) {
        helper.setText(R.id.item_txt_hot_head, item.tagName);
        ImageView imageView = helper.getView(R.id.item_img_hot_head);
        ImageLoader.loadStringWithPlaceholderTransformed(mContext, item.img, R.mipmap.ic_teamlogo).into(imageView);
    }
}
