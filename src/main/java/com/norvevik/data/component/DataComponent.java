/*
 * Declares the singleton-scoped data component built from DataModule, exposing one DataStore, one
 * CacheStore and a context inject hook.
 */
package com.norvevik.data.component;

import android.content.Context;

import com.norvevik.data.cache.CacheStore;
import com.norvevik.data.module.DataModule;
import com.norvevik.data.repo.DataStore;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {DataModule.class})
public interface DataComponent {
    void inject(Context appContext);

    DataStore dataStore();

    CacheStore getCacheStore();
}
