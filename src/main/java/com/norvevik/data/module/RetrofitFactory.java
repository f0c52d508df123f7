/*
 * Builds a Retrofit by fetching an OkHttpClient from its provider and handing it to the module,
 * which sets the base URL, the Gson converter and the RxJava adapter; each get repeats this.
 */
package com.norvevik.data.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(DataModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provide();
  }

  public Retrofit provide() {
    // Because the client provider is called here, a failed client build throws from this get
    // before the module runs.
    Retrofit retrofit = module.retrofit(okHttpClientProvider.get());
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return retrofit;
  }

  public static Factory<Retrofit> create(
          DataModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, okHttpClientProvider);
  }
}
