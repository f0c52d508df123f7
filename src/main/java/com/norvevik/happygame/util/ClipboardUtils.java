/*
 * Helpers for file cleanup, file reading, JSON decoding and text handling. Deletion walks a list
 * of root directories, lists each root's entries (all of them, or those ending in a suffix), and
 * deletes each entry that still exists, logging failures instead of throwing them. Lookups and
 * deletions share two roots: an internal directory that stays empty until initInternalDir sets it,
 * and a fixed folder under external storage. The JSON helpers decode UTF-8 bytes with Gson and
 * return null on null input or parse errors. clearAppData runs the cache clearing on a worker
 * thread and then shows a toast.
 */
package com.norvevik.happygame.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardUtils {
    public Context context;
    /**
     * Root for app-private files; it is empty until initInternalDir stores the absolute files
     * directory of a Context.
     */
    private static String internalDir = "";
    /**
     * Evaluated once, at class load, from the primary external storage path.
     */
    private static String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();
    private static String appFolder = "demo_game/yxjc";
    /**
     * The external root is the storage root plus appFolder, joined with the platform separator;
     * both the cache clearing and findExistingFile use it.
     */
    private static String appRoot = externalStorageRoot + File.separator + appFolder;


    /**
     * Deletes only entries whose names end in .xml, in both roots.
     */
    public static void clearXmlCache() {
        String[] targetDir = new String[]{internalDir, appRoot};
        deleteMatchingFiles(targetDir, ".xml");
    }

    /**
     * An empty suffix makes deleteMatchingFiles list every entry, but File.delete does not
     * recurse, so only files and empty subdirectories can be removed.
     */
    public static void clearCache() {
        String[] targetDir = new String[]{internalDir, appRoot};
        deleteMatchingFiles(targetDir, "");
    }

    /**
     * Turns the File roots into path strings so the same deletion loop handles them; a null array
     * throws NullPointerException at directories.length.
     */
    public static void clearFiles(File[] directories, String fileType) {
        String[] dirs = new String[directories.length];
        for (int i = 0; i < directories.length; i++) {
            dirs[i] = directories[i].getPath();
        }
        deleteMatchingFiles(dirs, fileType);
    }

    /**
     * Roots that do not exist are skipped. File.list returns bare names, so each name is joined
     * back onto its root, and any failure is logged for that file alone so the loop carries on.
     */
    private static void deleteMatchingFiles(String[] targetDir, String suffix) {
        for (String root : targetDir) {
            if (pathExists(root)) {
                String[] files;
                if (isEmpty(suffix)) {
                    files = listFiles(root);
                } else {
                    files = listFilesWithSuffix(root, suffix);
                }

                // File.list returns null when the path is not a directory or cannot be read.
                if (files == null) {
                    continue;
                }
                String target;
                for (String file : files) {
                    target = joinPath(root, file);
                    try {
                        Logger.log("deleting... " + target);
                        File targetFile = new File(target);
                        // An entry can vanish between listing and deleting; in that case only a
                        // log line is written.
                        if (targetFile.exists()) {
                            try {
                                targetFile.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.logFormat("%s doesn't exists.", target);
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                        continue;
                    }
                }
            }
        }

    }


    private static String[] listFiles(String path) {
        File targetDir = new File(path);
        return targetDir.list();
    }

    /**
     * The filter sees bare names, so the match is case-sensitive, and ".xml" also matches a file
     * named exactly ".xml".
     */
    private static String[] listFilesWithSuffix(String path, final String suffix) {
        File targetDir = new File(path);
        return targetDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(suffix);
            }
        });
    }

    /**
     * The internal root wins over the external one; when neither holds the file the result is the
     * empty string, not null, so callers test it with isEmpty.
     */
    public static String findExistingFile(String filename) {
        String iPath = joinPath(internalDir, filename);
        if (exists2(iPath)) {
            return iPath;
        } else {
            try {
                String ePath = joinPath(appRoot, filename);
                if (exists2(ePath)) {
                    return ePath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getInternalFilePath(String filename) {
        return joinPath(internalDir, filename);
    }

    private static String joinPath(String dir, String filename) {
        return dir + File.separator + filename;
    }

    /**
     * Reads the whole file into one buffer, and the finally block closes the handle on every path,
     * including the exception paths.
     */
    protected static byte[] readFileBytes(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            long longlength = f.length();
            // The int cast is checked against the long: a length of 2147483648 casts to
            // -2147483648, which differs from the long, so the method throws instead of allocating
            // a wrong-sized array.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }

    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        return readFileBytes(file);
    }

    /**
     * A failure to open is printed and returns null instead of throwing, so the caller must check
     * for null and close the stream.
     */
    public static InputStream openInputStream(String file) throws IOException {
        InputStream is = null;
        try {
            is = new FileInputStream(file);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return is;
    }


    /**
     * Returns null for null input or a JSON syntax error; other Gson exceptions such as
     * JsonIOException propagate here, unlike the Type overload.
     */
    public static Object fromJson(byte[] rawData, Class clazz) {
        String jsonString = null;
        if (rawData == null) {
            return null;
        }

        try {
            // Every Java platform must support UTF-8, so the catch branch below is not reached in
            // practice.
            jsonString = new String(rawData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logFormat("%s, %s", "UnsupportedEncodingException", e.getLocalizedMessage());
            return null;
        }


        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonString, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same decoding as the Class overload, but it takes a reflective Type, for example a
     * TypeToken's type for a generic list, and it also turns JsonIOException into null.
     */
    public static Object fromJson(byte[] rawData, Type type) {
        String jsonString = null;
        if (rawData == null) {
            return null;
        }

        try {
            jsonString = new String(rawData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logFormat("%s, %s", "UnsupportedEncodingException", e.getLocalizedMessage());
            return null;
        }

        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonString, type);
        } catch (JsonIOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    private static boolean makeDirs(String dirPath) {
        File file = new File(dirPath);
        return file.mkdirs();
    }

    private static boolean pathExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static boolean exists2(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Must run before findExistingFile, getInternalFilePath or the cache clearing can reach the
     * internal root.
     */
    public static void initInternalDir(Context context) {
        internalDir = context.getFilesDir().getAbsolutePath();
    }

    /**
     * Uses the text-only ClipboardManager.setText on the trimmed text; a null string throws
     * NullPointerException.
     */
    public static void copyText(String s, Context c) {
        ClipboardManager cmb = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(s.trim());
    }

    /**
     * The clearing runs in doInBackground on a worker thread; onPostExecute then shows the toast
     * on the main thread with the captured context once the clearing has finished.
     */
    public static void clearAppData(final Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                File cacheDir = context.getApplicationContext().getFilesDir();
                File externalCacheDir = new File(appRoot);
                clearXmlCache();
                clearCache();
                // Also sweeps getFilesDir directly, so the app's files are cleared even when
                // initInternalDir never ran.
                clearFiles(new File[]{cacheDir, externalCacheDir}, "");
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                showToast(v);
            }

            protected void showToast(Void v) {
                Toast.makeText(context, context.getString(R.string.str_setting_clear), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }


    /**
     * Reads a text asset as UTF-8 and trims it; on IOException the stack trace is printed and an
     * empty string is returned.
     */
    public static String readFile(Context context, String file) {
        String txt = "";
        try {
            InputStream is = context.getResources().getAssets().open(file);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            txt = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return txt.toString().trim();
    }

    /**
     * 去除字符串中的所有空白字符
     */
    public static String removeWhitespace(String str) {
        String temp = "";

        if (null != str) {
            // \s* also matches at zero-width positions, which replaceAll replaces with nothing, so
            // the net effect is to remove every whitespace run; for example " a b\n" becomes "ab".
            // Null input gives "".
            Pattern patternHTML = Pattern.compile("\\s*|\t|\r|\n");
            Matcher html = patternHTML.matcher(str);
            temp = html.replaceAll("");
        }

        return temp.toString().trim();
    }

    /**
     * path and filename are joined with no separator, so path must end with one, as in "/data/"
     * plus "x.txt"; only regular files are deleted, and failures are logged rather than thrown.
     */
    public static void deleteFile(String path, String filename) {

        File file = new File(path + filename);
        try {
            if (file.isFile()) {
                try {
                    file.delete();
                } catch (Exception e2) {
                    Logger.log(e2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        file.exists();
    }
}
