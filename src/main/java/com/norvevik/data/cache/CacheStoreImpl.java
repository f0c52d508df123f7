/*
 * Implements the cache on top of the Reservoir library. Writes go through put, which stores
 * asynchronously and only logs the result; putDeferred deletes an existing key before calling put.
 * Synchronous reads check contains first and turn any exception into a null result, so a null
 * return covers both a missing key and a failure. Class-based reads use the class's simple name as
 * the key, matching the public key constants.
 */
package com.norvevik.data.cache;

import com.anupcowkur.reservoir.ReservoirClearCallback;
import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirDeleteCallback;
import com.anupcowkur.reservoir.ReservoirGetCallback;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.info.InfoBannerBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.log.Logger;

import java.lang.reflect.Type;

public class CacheStoreImpl implements CacheStore {

    /**
     * Keys are simple class names, e.g. InfoBannerBean, so getByClass(InfoBannerBean.class) reads
     * the entry stored under bannerKey; two classes sharing a simple name would share one key.
     */
    public static final String bannerKey = InfoBannerBean.class.getSimpleName();
    public static final String infoMatchKey = InfoMatchBean.class.getSimpleName();
    public static final String matchListKey = MatchListBean.class.getSimpleName();
    public static final String againstDetailKey = AgainstDetialBean.class.getSimpleName();
    public static final String gameTypeKey = InfoListGameType.class.getSimpleName();

    @Override
    public void put(String key, Object data) {
        // A null value is ignored without any callback or log, leaving any earlier entry in place.
        if (data != null) {
            Reservoir.putAsync(key, data, new ReservoirPutCallback() {
                @Override
                public void onSuccess() {
                    Logger.log("log", "Put success: key=" + key + " object=" + data.getClass());
                }

                @Override
                public void onFailure(Exception e) {
                    // Failures are only printed; callers of put are never told that a write
                    // failed.
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void remove(String key) {
        // Checking first avoids calling delete on an absent key; contains also reports false on
        // error, so a failing lookup skips the delete too.
        if (contains(key)) {
            try {
                Reservoir.delete(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void putDeferred(String key, Object data) {
        // an existing entry is removed first, then the new value is stored
        if (contains(key)) {
            Reservoir.deleteAsync(key, new ReservoirDeleteCallback() {
                @Override
                public void onSuccess() {
                    // The new value is written only after the delete succeeds; if the delete
                    // fails, the value is not stored at all.
                    CacheStoreImpl.this.put(key, data);
                }

                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            put(key, data);
        }
    }

    @Override
    public void clear() {

        try {
            Reservoir.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener(ReservoirClearCallback listener) {
        try {
            // This empties the whole cache asynchronously and reports the outcome to the given
            // callback.
            Reservoir.clearAsync(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public rx.Observable<Boolean> observeFlag() {
        return Reservoir.clearUsingObservable();
    }

    @Override
    public <T> T getByClass(Class<T> clazz) {
        // Stays null when the key is absent or the read throws.
        T result = null;
        try {
            String key = clazz.getSimpleName();
            if (contains(key)) {
                result = Reservoir.get(key, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public <T> T getByKey(String key, Class<T> clazz) {
        T result = null;
        try {
            if (contains(key)) {
                result = Reservoir.get(key, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public boolean contains(String key) {
        boolean result = false;
        try {
            result = Reservoir.contains(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public <T> rx.Observable<T> observeByKey(String key, Class<T> clazz) {
        // Returns null, not an empty observable, when the key is absent, so callers must check
        // before subscribing.
        return contains(key) ? Reservoir.getUsingObservable(key, clazz) : null;
    }

    @Override
    public <T> rx.Observable<T> observeByClass(Class<T> clazz) {
        return observeByKey(clazz.getSimpleName(), clazz);
    }

    @Override
    public <T> void getAsyncByType(final String key, final Type type, final ReservoirGetCallback<T> listener) {
        // There is no contains check here; a missing key is reported through the callback as the
        // library decides.
        Reservoir.getAsync(key, type, listener);
    }

    @Override
    public <T> void getAsync(final String key, Class<T> classOfT, final ReservoirGetCallback<T> listener) {
        Reservoir.getAsync(key, classOfT, listener);

    }

}
