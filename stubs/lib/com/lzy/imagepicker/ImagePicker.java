/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker), which Maven Central does not serve: the picker's settings
 * the app sets, and the names of the result that ui.ImageGridActivity hands back (the same as the library's).
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Only the loader and multi-mode are kept here; the library also has crop and selection-limit
 * settings.
 */
public class ImagePicker {
    /** The result code of a pick, and the extra holding the picked images (an ArrayList of bean.ImageItem). */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }
}
