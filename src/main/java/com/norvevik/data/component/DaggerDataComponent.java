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

import do_.do_.case_;
import do_.do_.char_;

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

  private void initialize(final Builder builder) {
    this.okHttpClientProvider =
        char_.do__5(OkHttpClientFactory.create(builder.dataModule));

    this.retrofitProvider =
        char_.do__5(
            RetrofitFactory.create(builder.dataModule, okHttpClientProvider));

    this.restApiProvider =
        char_.do__5(
            RestApiFactory.create(builder.dataModule, retrofitProvider));

    this.localRepoProvider =
        char_.do__5(LocalRepositoryFactory.create(builder.dataModule));

    this.dataStoreProvider =
        char_.do__5(
            DataStoreFactory.create(
                builder.dataModule, restApiProvider, localRepoProvider));
  }

  @Override
  public void inject(Context app) {
    case_.do__5()
            .do__5(app);
  }

  @Override
  public DataStore dataStore() {
    return dataStoreProvider.get();
  }

  @Override
  public CacheStore localRepo() {
    return localRepoProvider.get();
  }

  public static final class Builder {
    private DataModule dataModule;

    private Builder() {
    }

    public DataComponent build() {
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
