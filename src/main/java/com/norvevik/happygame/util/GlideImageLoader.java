package com.norvevik.happygame.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.norvevik.happygame.R;

import java.io.File;

public class GlideImageLoader implements com.lzy.imagepicker.for_.do__2 {
    @Override
    public void do__6(Activity activity, String path, ImageView imageView, int width, int height) {
        com.bumptech.glide.long_.do__22(activity)
                .do__13(Uri.fromFile(new File(path)))
                .else__3(R.mipmap.default_image)
                .int__8(R.mipmap.default_image)
                .do__25(com.bumptech.glide.load.if_.for__2.ALL)
                .do__11(imageView);
    }

    @Override
    public void do__5() {
    }
}
