/*
 * Contract for a key-value cache that can store, delete and clear entries. Entries are read back
 * either by explicit key or by class, in one of three ways: synchronously, through callbacks, or
 * as RxJava observables.
 */
package com.norvevik.data.cache;

import com.anupcowkur.reservoir.ReservoirClearCallback;
import com.anupcowkur.reservoir.ReservoirGetCallback;

import rx.Observable;

import java.lang.reflect.Type;

public interface CacheStore {

    void put(String key, Object data);

    void putDeferred(String key, Object data);

    void remove(String key);

    void clear();

    void setListener(ReservoirClearCallback listener);

    Observable<Boolean> observeFlag();

    <T> void getAsyncByType(String key, Type type, ReservoirGetCallback<T> listener);

    <T> void getAsync(String key, Class<T> classOfT, ReservoirGetCallback<T> listener);

    <T> T getByClass(Class<T> clazz);

    <T> T getByKey(String key, Class<T> clazz);

    boolean contains(String key);

    <T> Observable<T> observeByKey(String key, Class<T> clazz);

    <T> Observable<T> observeByClass(Class<T> clazz);
}
