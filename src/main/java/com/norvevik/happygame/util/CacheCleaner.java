/*
 * Clears and measures this app's local storage. Most clear methods pass one directory to
 * deleteContents, which removes only the entries directly inside it, while clearCacheDirs uses
 * deleteRecursively and removes whole trees, including the cache directories themselves.
 * getFolderSize walks a tree summing file lengths and formatSize turns the byte total into a
 * two-decimal string, so getCacheSize and getFormattedSize measure first and then format. External
 * storage is touched only when its state is MEDIA_MOUNTED.
 */
package com.norvevik.happygame.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理器
 */
public class CacheCleaner {

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param context 上下文
     */
    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 清除本应用所有的数据库(/data/data/com.xxx.xxx/databases)
     *
     * @param context
     */
    @SuppressLint("SdCardPath")
    public static void clearDatabases(Context context) {
        // The path is built from the package name rather than asked of the Context, so it depends
        // on the app's private data living under /data/data.
        deleteContents(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     * @param context
     */
    @SuppressLint("SdCardPath")
    public static void clearSharedPrefs(Context context) {
        deleteContents(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param context
     * @param dbName
     */
    public static void deleteDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     *
     * @param context
     */
    public static void clearFilesDir(Context context) {
        deleteContents(context.getFilesDir());
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can still return null here, and deleteContents then returns
            // without deleting anything.
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     *
     * @param filePath
     */
    public static void clearDirectory(String filePath) {
        deleteContents(new File(filePath));
    }

    /**
     * 清除本应用所有的数据
     *
     * @param context
     * @param filepath
     */
    public static void clearAll(Context context, String... filepath) {
        // Each area is cleared in turn and none stops the rest; a null varargs array skips the
        // extra paths, and an empty one loops zero times.
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        if (filepath != null) {
            for (String filePath : filepath) {
                clearDirectory(filePath);
            }
        }
    }

    /**
     * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     *
     * @param directory
     */
    private static void deleteContents(File directory) {
        /*文件夹存在并且目录下有文件才会执行删除操作*/
        if (directory != null && directory.exists() &&
                directory.isDirectory() && directory.length() > 0) {
            // Only direct children are deleted; File.delete removes a subdirectory only when it is
            // already empty and returns false otherwise, so nested content stays and the return
            // value is ignored.
            File[] files = directory.listFiles();
            // listFiles returns null on an I/O error, in which case nothing is deleted.
            if (files != null) {
                for (File file : files) {
                    /*删除操作，这里会删除文件夹目录下的文件（不递归）*/
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // Recurses into subdirectories and adds file lengths, e.g. a 100-byte file plus a
            // subfolder holding 50 bytes gives 150; a null file or a failure is caught and
            // printed, so the total counted so far is returned instead of an exception.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatSize(double size) {
        String fileSizeString = "";
        // Example: 512 bytes stays below 1024 and becomes 512.0 followed by "0K", i.e. "512.00K";
        // 1536 bytes gives 1.5, rounded half up to "1.50KB"; 5242880 gives "5.00MB".
        if (size / 1024 < 1) {
            fileSizeString = size + "0K";
        } else if (size / 1024. / 1024 < 1) {
            // Going through Double.toString starts BigDecimal from the shortest decimal form of
            // the quotient, not its exact binary value, before rounding to two places.
            BigDecimal bigDecimal = new BigDecimal(Double.toString((size / 1024.0)));
            fileSizeString = bigDecimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "KB";
        } else if (size / 1024. / 1024 / 1024 < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double
                    .toString((size / 1024. / 1024)));
            fileSizeString = bigDecimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "MB";
        } else if (size / 1024. / 1024 / 1024 / 1024 < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double
                    .toString((size / 1024.0 / 1024 / 1024)));
            fileSizeString = bigDecimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "GB";
        } else {
            BigDecimal bigDecimal = new BigDecimal((size / 1024.0 / 1024 / 1024 / 1024));
            fileSizeString = bigDecimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "TB";
        }
        return fileSizeString;
    }

    public static String getFormattedSize(File file) throws Exception {
        long blockSize = getFolderSize(file);
        return formatSize(blockSize);
    }

    public static String getCacheSize(Context context) throws Exception {
        String cacheSize;
        long blockSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A null external cache dir is absorbed by getFolderSize and counts as zero.
            blockSize = blockSize + getFolderSize(context.getExternalCacheDir());
        }
        cacheSize = formatSize(blockSize);
        return cacheSize;
    }

    /**
     * 清空内外部缓存目录
     * @param context 应用上下文
     */
    public static void clearCacheDirs(Context context) {
        // Unlike clearInternalCache, this deletes nested folders and then the cache directory
        // itself.
        deleteRecursively(context.getCacheDir());   //清除内部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());   //清除外部缓存
        }

    }

    private static boolean deleteRecursively(File dir) {
        // Children go first because File.delete only removes empty directories; the first child
        // that fails aborts with false, leaving later siblings in place.
        if (dir!=null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursively(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // For a plain file this is just its delete; for a directory it succeeds only after every
        // child was removed.
        return dir!=null  && dir.delete();
    }
}
