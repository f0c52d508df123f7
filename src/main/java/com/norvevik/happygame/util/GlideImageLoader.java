/*
 * Adapter that lets the image picker library load local files through Glide. Each path becomes a
 * file Uri, a default image shows while loading and on error, and Glide caches both the source and
 * the resized result on disk.
 */
package com.norvevik.happygame.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.norvevik.happygame.R;

import java.io.File;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        com.bumptech.glide.Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Left empty, so a memory-clearing request from the picker leaves Glide's memory cache
     * untouched.
     */
    @Override
    public void clearMemoryCache() {
    }
}
