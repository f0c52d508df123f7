/*
 * Stand-in for Reservoir (com.anupcowkur.reservoir), which Maven Central does not serve:
 * a key/value disk cache that keeps each value as Gson JSON in a file of its own under the app's
 * cache directory, dropping the oldest files when the size given to init is passed.
 * The async calls run on a worker thread and answer on the main thread.
 */
package com.anupcowkur.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class Reservoir {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static File dir;
    private static long maxSize;
    private static Gson gson;

    private Reservoir() {
    }

    public static synchronized void init(Context context, long size, Gson gson) throws IOException {
        dir = new File(context.getCacheDir(), "reservoir");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        maxSize = size;
        Reservoir.gson = gson;
    }

    private static File file(String key) throws IOException {
        if (dir == null) throw new IOException("Reservoir is not initialised");
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(UTF8)) name.append(String.format("%02x", b));
        return new File(dir, name.toString());
    }

    public static synchronized void put(String key, Object object) throws IOException {
        byte[] json = gson.toJson(object).getBytes(UTF8);
        if (json.length > maxSize) throw new IOException("object is larger than the cache");
        File f = file(key);
        FileOutputStream out = new FileOutputStream(f);
        try {
            out.write(json);
        } finally {
            out.close();
        }
        trim(f);
    }

    /**
     * Evicts by file modification time, so the least recently written files go first, and a read
     * with get does not refresh that time. The real Reservoir is built on an LRU disk cache, where
     * reading an entry also counts as a use.
     */
    private static void trim(File keep) {
        File[] files = dir.listFiles();
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; total > maxSize && i < files.length; i++) {
            if (files[i].equals(keep)) continue;
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static synchronized String read(String key) throws IOException {
        File f = file(key);
        if (!f.exists()) throw new IOException("no object for " + key);
        byte[] data = new byte[(int) f.length()];
        FileInputStream in = new FileInputStream(f);
        try {
            int n = 0;
            while (n < data.length) n += in.read(data, n, data.length - n);
        } finally {
            in.close();
        }
        return new String(data, UTF8);
    }

    public static <T> T get(String key, Class<T> classOfT) throws IOException {
        return gson.fromJson(read(key), classOfT);
    }

    public static <T> T get(String key, Type typeOfT) throws IOException {
        return gson.fromJson(read(key), typeOfT);
    }

    public static synchronized boolean contains(String key) throws IOException {
        return file(key).exists();
    }

    public static synchronized void delete(String key) throws IOException {
        file(key).delete();
    }

    public static synchronized void clear() throws IOException {
        if (dir == null) throw new IOException("Reservoir is not initialised");
        for (File f : dir.listFiles()) f.delete();
    }

    private interface Job<T> {
        T run() throws Exception;
    }

    private static <T> void async(final Job<T> job, final ReservoirGetCallback<T> callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                Exception error = null;
                try {
                    result = job.run();
                } catch (Exception e) {
                    error = e;
                }
                final T r = result;
                final Exception e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e == null) callback.onSuccess(r);
                        else callback.onFailure(e);
                    }
                });
            }
        });
    }

    private interface Failure {
        void onFailure(Exception e);
    }

    /** Hands the answer of a call without a result to a put, delete or clear callback. */
    private static ReservoirGetCallback<Void> done(final Runnable onSuccess, final Failure onFailure) {
        return new ReservoirGetCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                onSuccess.run();
            }

            @Override
            public void onFailure(Exception e) {
                onFailure.onFailure(e);
            }
        };
    }

    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        async(() -> {
            put(key, object);
            return null;
        }, done(callback::onSuccess, callback::onFailure));
    }

    public static <T> void getAsync(final String key, final Class<T> classOfT, ReservoirGetCallback<T> callback) {
        getAsync(key, (Type) classOfT, callback);
    }

    public static <T> void getAsync(final String key, final Type typeOfT, ReservoirGetCallback<T> callback) {
        async(() -> get(key, typeOfT), callback);
    }

    public static void deleteAsync(final String key, final ReservoirDeleteCallback callback) {
        async(() -> {
            delete(key);
            return null;
        }, done(callback::onSuccess, callback::onFailure));
    }

    public static void clearAsync(final ReservoirClearCallback callback) {
        async(() -> {
            clear();
            return null;
        }, done(callback::onSuccess, callback::onFailure));
    }

    public static <T> Observable<T> getUsingObservable(final String key, final Class<T> classOfT) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(get(key, classOfT));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<Boolean> clearUsingObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    clear();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
