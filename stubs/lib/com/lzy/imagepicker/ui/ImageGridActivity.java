/*
 * Stand-in for lzy ImagePicker's picker screen (com.lzy.imagepicker.ui.ImageGridActivity): instead of its own
 * grid of the device's images it asks the system's image chooser (ACTION_GET_CONTENT, image/*), copies the chosen
 * image into the app's cache and hands it back as the library does (ImagePicker.RESULT_CODE_ITEMS with the
 * ArrayList of ImageItem under ImagePicker.EXTRA_RESULT_ITEMS). Nothing chosen: RESULT_CANCELED.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_CHOOSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_CHOOSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode != REQUEST_CHOOSE || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageItem item = new ImageItem();
        item.mimeType = getContentResolver().getType(uri);
        item.name = uri.getLastPathSegment();
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + item.name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.addTime = System.currentTimeMillis();
        // Always one image, even in multi-mode, unlike the library's grid, which lets several be
        // picked.
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
