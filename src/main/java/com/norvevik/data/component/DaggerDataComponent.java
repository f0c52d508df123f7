/*
 * Builds the data-layer object graph from a DataModule and hands out its DataStore and CacheStore.
 * Builder.build checks that a module was set, the constructor calls initialize, and initialize
 * wires the factory providers in dependency order: OkHttpClient, Retrofit, RestApi, CacheStore,
 * then DataStore. Each provider is wrapped in ScopedProvider, so each dependency is created on its
 * first get and reused for the life of the component.
 */
package com.norvevik.data.component;

import android.content.Context;

import com.norvevik.data.api.RestApi;
import com.norvevik.data.cache.CacheStore;
import com.norvevik.data.module.DataModule;
import com.norvevik.data.module.DataStoreFactory;
import com.norvevik.data.module.LocalRepositoryFactory;
import com.norvevik.data.module.OkHttpClientFactory;
import com.norvevik.data.module.RestApiFactory;
import com.norvevik.data.module.RetrofitFactory;
import com.norvevik.data.repo.DataStore;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerDataComponent implements DataComponent {
  private Provider<DataStore> dataStoreProvider;
  private Provider<CacheStore> localRepoProvider;
  private Provider<RestApi> restApiProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<OkHttpClient> okHttpClientProvider;

  private DaggerDataComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider field assigned just before it; moving
   * a line above its dependency would pass a provider that is still null.
   */
  private void initialize(final Builder builder) {
    this.okHttpClientProvider =
        ScopedProvider.create(OkHttpClientFactory.create(builder.dataModule));

    this.retrofitProvider =
        ScopedProvider.create(
            RetrofitFactory.create(builder.dataModule, okHttpClientProvider));

    this.restApiProvider =
        ScopedProvider.create(
            RestApiFactory.create(builder.dataModule, retrofitProvider));

    this.localRepoProvider =
        ScopedProvider.create(LocalRepositoryFactory.create(builder.dataModule));

    this.dataStoreProvider =
        ScopedProvider.create(
            DataStoreFactory.create(
                builder.dataModule, restApiProvider, localRepoProvider));
  }

  @Override
  public void inject(Context app) {
    // Nothing is injected into the context; the call only satisfies the interface.
    MembersInjectors.noOp()
            .injectMembers(app);
  }

  @Override
  public DataStore dataStore() {
    // The first call builds the chain from the HTTP client up through the module; later calls
    // return the same instance.
    return dataStoreProvider.get();
  }

  @Override
  public CacheStore getCacheStore() {
    return localRepoProvider.get();
  }

  public static final class Builder {
    private DataModule dataModule;

    private Builder() {
    }

    public DataComponent build() {
      // Checked here so that a missing module fails at build time instead of inside a factory.
      if (dataModule == null) {
        throw new IllegalStateException("dataModule must be set");
      }
      return new DaggerDataComponent(this);
    }

    public Builder setDataModule(DataModule dataModule) {
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }
  }
}
