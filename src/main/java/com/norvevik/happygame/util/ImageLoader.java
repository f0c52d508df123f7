package com.norvevik.happygame.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    public static final String RESOURCE_URI_PREFIX = ContentResolver.SCHEME_ANDROID_RESOURCE
            + "://";
    public static final String PATH_SEPARATOR = "/";

    public static ImageRequest loadStringWithPlaceholder(Context context, String url,
                                                         @android.support.annotation.break_ int placeholderId) {
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(url)
                .int__8(placeholderId).else__3(placeholderId).int__6().try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadString(Context context, String url) {
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(url).int__6().try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringWithPlaceholderAnimated(Context context, String url,
                                                                 @android.support.annotation.break_ int placeholderId) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).int__8(placeholderId).else__3(placeholderId).new__7().try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringAnimated(Context context, String url) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).new__7().try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResource(Context context, int resourceIntId) {
        DrawableRequestBuilder<Uri> request = Glide.with(context).do__13(getResourceUri(context, resourceIntId))
                .new__7().try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFile(Context context, File file) {
        DrawableRequestBuilder<File> request = Glide.with(context).load(file).int__6();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileResized(Context context, File file, Point size) {
        DrawableRequestBuilder<File> request = Glide.with(context).load(file).new__8(size.x, size.y).int__6();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileResizedTo(Context context, File file, int width, int height) {
        DrawableRequestBuilder<File> request = Glide.with(context).load(file).new__8(width, height).int__6();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringResized(Context context, String url, Point size) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).int__6().new__8(size.x, size.y).try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringResizedTo(Context context, String url, int width, int height) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).int__6().new__8(width, height).try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResourceSimple(Context context, int resourceIntId) {
        DrawableRequestBuilder<Uri> request =
                Glide.with(context).do__13(getResourceUri(context, resourceIntId)).try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResourceTransformed(Context context, int resourceIntId) {
        DrawableRequestBuilder<Uri> request =
                Glide.with(context).do__13(getResourceUri(context, resourceIntId)).try__7()
                        .do__18(new ImageTransformation(context));
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringTransformed(Context context, String url) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).do__18(new ImageTransformation(context)).try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringWithPlaceholderTransformed(Context context, String url,
                                                                    int placeholderId) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).int__8(placeholderId)
                        .do__18(new ImageTransformation(context)).try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileTransformed(Context context, File file) {
        DrawableRequestBuilder<File> request =
                Glide.with(context).load(file).do__18(new ImageTransformation(context));
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringTransformedWithParam(Context context, String url, int param) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).do__18(new ImageTransformation(context, param)).try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringWithPlaceholderTransformedWithParam(Context context, String url,
                                                                             int placeholderId, int param) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).int__8(placeholderId)
                        .do__18(new ImageTransformation(context, param)).try__7();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResourceTransformedWithParam(Context context, int resourceIntId,
                                                                int param) {
        DrawableRequestBuilder<Uri> request = Glide.with(context).do__13(getResourceUri(context, resourceIntId)).try__7()
                .do__18(new ImageTransformation(context, param));
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileTransformedWithParam(Context context, File file, int param) {
        DrawableRequestBuilder<File> request =
                Glide.with(context).load(file).do__18(new ImageTransformation(context, param));
        return new ImageRequest(request);
    }


    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse(RESOURCE_URI_PREFIX + context.getPackageName()
                + PATH_SEPARATOR + resId);
    }
}
