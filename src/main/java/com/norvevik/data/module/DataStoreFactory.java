/*
 * Creates the DataStore by asking the module to combine the current RestApi and CacheStore from
 * their providers. Each get calls the module again, so any single-instance behaviour comes from
 * the wrapping provider, not from this class.
 */
package com.norvevik.data.module;

import dagger.internal.Factory;

import com.norvevik.data.api.RestApi;
import com.norvevik.data.cache.CacheStore;
import com.norvevik.data.repo.DataStore;

import javax.inject.Provider;

public final class DataStoreFactory implements Factory {
  private final DataModule module;
  private final Provider<RestApi> restApiProvider;
  private final Provider<CacheStore> localRepoProvider;

  public DataStoreFactory(
          DataModule module, Provider<RestApi> restApiProvider, Provider<CacheStore> localRepoProvider) {
    assert module != null;
    this.module = module;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
    assert localRepoProvider != null;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public DataStore get() {
    return provide();
  }

  public DataStore provide() {
    // Pulling both providers here rather than in the constructor defers building the HTTP stack
    // until a DataStore is first requested.
    DataStore dataStore = module.dataStore(restApiProvider.get(), localRepoProvider.get());
    // A null from the module becomes an immediate exception rather than a null DataStore.
    if (dataStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dataStore;
  }

  public static Factory<DataStore> create(
          DataModule module, Provider<RestApi> restApiProvider, Provider<CacheStore> localRepoProvider) {
    return new DataStoreFactory(module, restApiProvider, localRepoProvider);
  }
}
