/*
 * Static factories that each start a Glide request for a URL string, a File or a drawable resource
 * and wrap the resulting builder in an ImageRequest. Each factory chains a fixed mix of
 * placeholder and error drawables, centerCrop, crossFade, a size override, an ImageTransformation
 * and dontAnimate. Glide.with ties each request to the lifecycle of the given context.
 * getResourceUri turns resource ids into android.resource URIs, so resources follow the same Uri
 * loading path. Only the builder is configured here; nothing is loaded into a target.
 */
package com.norvevik.happygame.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    public static final String RESOURCE_URI_PREFIX = ContentResolver.SCHEME_ANDROID_RESOURCE
            + "://";
    public static final String PATH_SEPARATOR = "/";

    public static ImageRequest load(Context context, String url, @DrawableRes int placeholderId) {
        // The same drawable serves as the placeholder while loading and as the error image on
        // failure.
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(url)
                .placeholder(placeholderId).error(placeholderId).centerCrop().dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest load(Context context, String url) {
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(url).centerCrop().dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringWithPlaceholderAnimated(Context context, String url,
                                                                 @DrawableRes int placeholderId) {
        // Unlike load with a placeholder, no centerCrop is applied, and crossFade is chained
        // before dontAnimate.
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).placeholder(placeholderId).error(placeholderId).crossFade().dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringAnimated(Context context, String url) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).crossFade().dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResource(Context context, int resourceIntId) {
        // The resource id becomes an android.resource URI, so Glide loads it like any other Uri.
        DrawableRequestBuilder<Uri> request = Glide.with(context).load(getResourceUri(context, resourceIntId))
                .crossFade().dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFile(Context context, File file) {
        // File loads here omit dontAnimate, which leaves Glide's default animation in place.
        DrawableRequestBuilder<File> request = Glide.with(context).load(file).centerCrop();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileResized(Context context, File file, Point size) {
        // Point.x is the width and Point.y the height; a Point of 200 by 100 requests a 200×100
        // result, which centerCrop fills by cropping the excess.
        DrawableRequestBuilder<File> request = Glide.with(context).load(file).override(size.x, size.y).centerCrop();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileResizedTo(Context context, File file, int width, int height) {
        // Same as loadFileResized, with the size given as two ints.
        DrawableRequestBuilder<File> request = Glide.with(context).load(file).override(width, height).centerCrop();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringResized(Context context, String url, Point size) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).centerCrop().override(size.x, size.y).dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringResizedTo(Context context, String url, int width, int height) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).centerCrop().override(width, height).dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResourceSimple(Context context, int resourceIntId) {
        DrawableRequestBuilder<Uri> request =
                Glide.with(context).load(getResourceUri(context, resourceIntId)).dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResourceTransformed(Context context, int resourceIntId) {
        DrawableRequestBuilder<Uri> request =
                Glide.with(context).load(getResourceUri(context, resourceIntId)).dontAnimate()
                        .transform(new ImageTransformation(context));
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringTransformed(Context context, String url) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).transform(new ImageTransformation(context)).dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringWithPlaceholderTransformed(Context context, String url,
                                                                    int placeholderId) {
        // Sets a placeholder only; unlike load with a placeholder, no error drawable is set.
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).placeholder(placeholderId)
                        .transform(new ImageTransformation(context)).dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileTransformed(Context context, File file) {
        DrawableRequestBuilder<File> request =
                Glide.with(context).load(file).transform(new ImageTransformation(context));
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringTransformedWithParam(Context context, String url, int param) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).transform(new ImageTransformation(context, param)).dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadStringWithPlaceholderTransformedWithParam(Context context, String url,
                                                                             int placeholderId, int param) {
        DrawableRequestBuilder<String> request =
                Glide.with(context).load(url).placeholder(placeholderId)
                        .transform(new ImageTransformation(context, param)).dontAnimate();
        return new ImageRequest(request);
    }

    public static ImageRequest loadResourceTransformedWithParam(Context context, int resourceIntId,
                                                                int param) {
        DrawableRequestBuilder<Uri> request = Glide.with(context).load(getResourceUri(context, resourceIntId)).dontAnimate()
                .transform(new ImageTransformation(context, param));
        return new ImageRequest(request);
    }

    public static ImageRequest loadFileTransformedWithParam(Context context, File file, int param) {
        DrawableRequestBuilder<File> request =
                Glide.with(context).load(file).transform(new ImageTransformation(context, param));
        return new ImageRequest(request);
    }


    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse(RESOURCE_URI_PREFIX + context.getPackageName()
                + PATH_SEPARATOR + resId);
    }
}
