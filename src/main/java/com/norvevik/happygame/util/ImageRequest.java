package com.norvevik.happygame.util;

import android.widget.ImageView;

import com.bumptech.glide.case__2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageRequest {

    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_HIGH = 2;
    public static final int PRIORITY_IMMEDIATE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityDef {}

    private case__2 requestBuilder;

    public ImageRequest(case__2 requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public ImageRequest priority(@PriorityDef int priority) {
        com.bumptech.glide.catch_ picassoPriority = null;
        switch (priority) {
            case PRIORITY_LOW:
                picassoPriority = com.bumptech.glide.catch_.LOW;
                break;
            case PRIORITY_NORMAL:
                picassoPriority = com.bumptech.glide.catch_.NORMAL;
                break;
            case PRIORITY_HIGH:
                picassoPriority = com.bumptech.glide.catch_.HIGH;
                break;
            case PRIORITY_IMMEDIATE:
                picassoPriority = com.bumptech.glide.catch_.IMMEDIATE;
                break;
        }

        requestBuilder = requestBuilder.if__8(picassoPriority);
        return this;
    }

    public void into(ImageView imageView) {
        requestBuilder.do__11(imageView);
    }
}
