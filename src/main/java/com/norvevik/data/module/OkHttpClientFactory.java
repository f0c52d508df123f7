/*
 * Produces the OkHttpClient from the module on each get, calling okHttpClient again every time.
 */
package com.norvevik.data.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  public OkHttpClientFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClient provide() {
    OkHttpClient client = module.okHttpClient();
    // The module returns null when SSL setup fails; that failure surfaces here as
    // NullPointerException.
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<OkHttpClient> create(DataModule module) {
    return new OkHttpClientFactory(module);
  }
}
