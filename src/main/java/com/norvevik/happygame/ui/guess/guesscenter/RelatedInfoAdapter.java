/*
 * Renders each related news entry as a title, a relative publish time computed by
 * DateUtils.getTimeAgo from pubDate, and an image loaded from item.img through ImageLoader.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.info.RelatedInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * 相关资讯adapter
 * <p>
 */


public class RelatedInfoAdapter extends BaseQuickAdapter<RelatedInfo.DataListBean> {

    public RelatedInfoAdapter(int layoutResId, List<RelatedInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelatedInfo.DataListBean item) {
        holder.setText(R.id.txt_info_title, item.title);
        holder.setText(R.id.txt_info_subtitle, DateUtils.getTimeAgo(item.pubDate, mContext));
        ImageView img = (ImageView) holder.getView(R.id.img_info);
        // R.mipmap.ic_banner_defualt is passed as the placeholder for the image view while
        // item.img loads.
        ImageLoader.loadStringWithPlaceholderAnimated(mContext, item.img, R.mipmap.ic_banner_defualt).priority(0).into(img);
    }

}
