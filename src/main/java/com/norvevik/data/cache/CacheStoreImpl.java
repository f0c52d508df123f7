package com.norvevik.data.cache;

import com.do_.do_.for__2;
import com.do_.do_.if__2;
import com.do_.do_.int__2;
import com.do_.do_.new__2;
import com.do_.do_.try_;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.info.InfoBannerBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.log.Logger;

import java.lang.reflect.Type;

public class CacheStoreImpl implements CacheStore {

    public static final String bannerKey = InfoBannerBean.class.getSimpleName();
    public static final String infoMatchKey = InfoMatchBean.class.getSimpleName();
    public static final String matchListKey = MatchListBean.class.getSimpleName();
    public static final String againstDetailKey = AgainstDetialBean.class.getSimpleName();
    public static final String gameTypeKey = InfoListGameType.class.getSimpleName();

    @Override
    public void put(String key, Object data) {
        if (data != null) {
            if__2.do__10(key, data, new try_() {
                @Override
                public void do__5() {
                    Logger.log("log", "Put success: key=" + key + " object=" + data.getClass());
                }

                @Override
                public void do__6(Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void remove(String key) {
        if (contains(key)) {
            try {
                if__2.if__6(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void putDeferred(String key, Object data) {
        // an existing entry is removed first, then the new value is stored
        if (contains(key)) {
            if__2.do__16(key, new int__2() {
                @Override
                public void do__5() {
                    CacheStoreImpl.this.put(key, data);
                }

                @Override
                public void do__6(Exception e) {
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
            if__2.do__17();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener(for__2 listener) {
        try {
            if__2.do__18(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public for_.int__2<Boolean> observeFlag() {
        return if__2.if__7();
    }

    @Override
    public <T> T getByClass(Class<T> clazz) {
        T result = null;
        try {
            String key = clazz.getSimpleName();
            if (contains(key)) {
                result = if__2.do__11(key, clazz);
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
                result = if__2.do__11(key, clazz);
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
            result = if__2.do__8(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public <T> for_.int__2<T> observeByKey(String key, Class<T> clazz) {
        return contains(key) ? if__2.if__5(key, clazz) : null;
    }

    @Override
    public <T> for_.int__2<T> observeByClass(Class<T> clazz) {
        return observeByKey(clazz.getSimpleName(), clazz);
    }

    @Override
    public <T> void getAsyncByType(final String key, final Type type, final new__2<T> listener) {
        if__2.do__14(key, type, listener);
    }

    @Override
    public <T> void getAsync(final String key, Class<T> classOfT, final new__2<T> listener) {
        if__2.do__13(key, classOfT, listener);

    }

}
