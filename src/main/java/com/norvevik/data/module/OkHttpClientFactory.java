package com.norvevik.data.module;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements do_.do_.int__2<OkHttpClient> {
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
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static do_.do_.int__2<OkHttpClient> create(DataModule module) {
    return new OkHttpClientFactory(module);
  }
}
