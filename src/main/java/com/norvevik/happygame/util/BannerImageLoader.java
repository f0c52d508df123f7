/*
 * Loads banner slides by passing each path object to Glide, which fetches the image into the
 * slide's ImageView.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * description :轮播图 加载图片
 */

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(path).into(imageView);
    }
}
