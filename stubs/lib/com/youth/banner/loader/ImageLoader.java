/* Stand-in for youth Banner (com.youth.banner), which Maven Central does not serve: puts one banner image into its ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
