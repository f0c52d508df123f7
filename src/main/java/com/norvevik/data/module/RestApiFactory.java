/*
 * Builds the RestApi by fetching a Retrofit from its provider and passing it to the module; each
 * get repeats both steps.
 */
package com.norvevik.data.module;

import dagger.internal.Factory;

import com.norvevik.data.api.RestApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestApiFactory implements Factory<RestApi> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RestApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {
    return provide();
  }

  public RestApi provide() {
    // With a scoped Retrofit provider, repeated calls reuse one Retrofit, so only the proxy
    // creation repeats.
    RestApi api = module.restApi(retrofitProvider.get());
    // A null from the module is reported as NullPointerException.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<RestApi> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new RestApiFactory(module, retrofitProvider);
  }
}
