/* Stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve: an image to share, from a URL or a file; the stand-in sends nothing. */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
    }
}
