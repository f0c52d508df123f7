/*
 * Produces a CacheStore by calling the module's localRepository on every get and rejects a null
 * result with NullPointerException; it needs no other providers.
 */
package com.norvevik.data.module;

import dagger.internal.Factory;

import com.norvevik.data.cache.CacheStore;

public final class LocalRepositoryFactory implements Factory {
  private final DataModule module;

  public LocalRepositoryFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CacheStore get() {
    return provide();
  }

  public CacheStore provide() {
    CacheStore cacheStore = module.localRepository();
    if (cacheStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cacheStore;
  }

  /**
   * The component wraps the result in ScopedProvider, so the store is built once.
   */
  public static Factory<CacheStore> create(DataModule module) {
    return new LocalRepositoryFactory(module);
  }
}
