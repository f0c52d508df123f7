/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker), which Maven Central does not serve: the image loader
 * that the picker hands its images to. The app implements it (GlideImageLoader) and sets it on ImagePicker.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
