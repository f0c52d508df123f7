/*
 * Binds hot-team entries to the rows of the full hot list. It works like the grid adapter, loading
 * each image with the team-logo placeholder and setting the tag name, but it uses the row layout's
 * view ids.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class HotCorpsAdapter extends BaseQuickAdapter<ListHotAll.DataListBean> {
  public HotCorpsAdapter(int layoutResId,
      List<ListHotAll.DataListBean> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, ListHotAll.DataListBean item) {
    // A null item leaves the row's views untouched.
    if (item != null) {
      ImageView itemHeadImg = helper.getView(R.id.item_img_hot_head);
      ImageLoader.loadStringWithPlaceholderTransformed(mContext, item.img, R.mipmap.ic_teamlogo)
          .into(itemHeadImg);
      helper.setText(R.id.item_txt_hot_head, item.tagName);
    }
  }
}
