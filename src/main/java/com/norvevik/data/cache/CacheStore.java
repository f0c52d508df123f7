package com.norvevik.data.cache;

import com.do_.do_.for__2;
import com.do_.do_.new__2;

import for_.int__2;

import java.lang.reflect.Type;

public interface CacheStore {

    void put(String key, Object data);

    void putDeferred(String key, Object data);

    void remove(String key);

    void clear();

    void setListener(for__2 listener);

    int__2<Boolean> observeFlag();

    <T> void getAsyncByType(String key, Type type, new__2<T> listener);

    <T> void getAsync(String key, Class<T> classOfT, new__2<T> listener);

    <T> T getByClass(Class<T> clazz);

    <T> T getByKey(String key, Class<T> clazz);

    boolean contains(String key);

    <T> int__2<T> observeByKey(String key, Class<T> clazz);

    <T> int__2<T> observeByClass(Class<T> clazz);
}
