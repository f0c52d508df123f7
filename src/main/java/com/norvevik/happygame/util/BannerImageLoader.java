package com.norvevik.happygame.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * description :轮播图 加载图片
 */

public class BannerImageLoader extends com.youth.banner.if_.do__2 {
    @Override
    public void do__5(Context context, Object path, ImageView imageView) {
        com.bumptech.glide.long_.for__6(context).do__20(path).do__11(imageView);
    }
}
