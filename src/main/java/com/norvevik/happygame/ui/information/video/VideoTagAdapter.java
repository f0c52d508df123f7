/*
 * Fills each video tag row with the tag's name and an image loaded through ImageLoader from the
 * tag's img string.
 */
package com.norvevik.happygame.ui.information.video;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 *
 * 视频标签适配器
 */

public class VideoTagAdapter extends BaseQuickAdapter<VideoInfo.DataListBean.TagsBean> {


    public VideoTagAdapter(int layoutResId, List<VideoInfo.DataListBean.TagsBean> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, VideoInfo.DataListBean.TagsBean item) {

        TextView txtLable = helper.getView(R.id.item_txt_lable);
        txtLable.setText(item.tagName);
        ImageView lable = helper.getView(R.id.item_img_lable);
        // The mipmap resource goes in as the placeholder argument, and the returned request is
        // then loaded into the row's ImageView.
        ImageLoader.loadStringWithPlaceholderTransformed(mContext,item.img,R.mipmap.ic_video_lable).into(lable);

    }



}
