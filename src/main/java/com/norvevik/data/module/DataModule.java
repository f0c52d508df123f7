/*
 * Supplies the network and cache objects for the data component. It builds an OkHttpClient with
 * TLS, a response cache, a Stetho network interceptor and an interceptor that appends client query
 * parameters. A Retrofit on baseUrl, using Gson and RxJava adapters, creates the RestApi, and a
 * RestDataStore combines that API with a CacheStore. Constructing the module also initialises the
 * Reservoir disk cache. The query values are read from fields on each request, so changing
 * language, serviceVersion, sysChannelCode, countryCode or sysToken after the client exists still
 * changes later requests.
 */
package com.norvevik.data.module;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvevik.data.api.RestApi;
import com.norvevik.data.cache.CacheStore;
import com.norvevik.data.cache.CacheStoreImpl;
import com.norvevik.data.log.Logger;
import com.norvevik.data.repo.DataStore;
import com.norvevik.data.repo.RestDataStore;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import com.anupcowkur.reservoir.Reservoir;
import dagger.Module;
import dagger.Provides;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class DataModule {
    /**
     * Static, so one token is shared by every DataModule instance and every client they build.
     */
    public static String sysToken = "";
    public final String baseUrl;
    public static final String CACHE_NAME = "response_cache";
    public static final long READ_TIMEOUT_SECONDS = 10;
    public static final long LONG_TIMEOUT_SECONDS = 30;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes for the OkHttp response cache in the cacheDir subfolder
     * named by CACHE_NAME.
     */
    public static final long CACHE_SIZE_BYTES = 10 * 1024 * 1024;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, passed to Reservoir in initCache.
     */
    public static final long DISK_CACHE_SIZE_BYTES = 3 * 1024 * 1024;
    public static final long WRITE_TIMEOUT_SECONDS = 10;
    /**
     * Shared by Retrofit's converter and Reservoir, so both serialise JSON the same way.
     */
    public final Gson gson = new GsonBuilder().create();
    Context appContext;


    public int countryCode;
    public String language = "";
    public String serviceVersion = "";
    public String sysChannelCode = "";

    public DataModule(Context context, String baseUrl) {
        this.appContext = context;
        this.baseUrl = baseUrl;
        // Runs at construction, before any provider is used; failures are only printed.
        initCache(context);
    }

    @Provides
    @Singleton
    public OkHttpClient okHttpClient() {
        // Stays null if any SSL setup step throws, and that null reaches OkHttpClientFactory,
        // which throws NullPointerException.
        OkHttpClient client = null;
        File cacheFile = new File(appContext.getCacheDir(), CACHE_NAME);
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Uses the platform's default key and trust managers
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            // The same trust manager instance is given to both the SSLContext and OkHttp, so the
            // two agree on which certificates to trust.
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // The parameter interceptor is an application interceptor, so Stetho, added as a
            // network interceptor, sees the URL with the parameters already appended. The connect
            // timeout uses READ_TIMEOUT_SECONDS, which is 10 seconds.
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sc.getSocketFactory(), trustManager)
                    .cache(new Cache(cacheFile, CACHE_SIZE_BYTES))
                    .connectTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new StethoInterceptor())
                    // Appends the common client parameters to every request
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Logger.log("network", chain.toString() + "");
                            Request request = chain.request();
                            // Parameters are added rather than replaced, so a URL that already
                            // carries one of these names ends up with both values. sysArea repeats
                            // language, and appVersion is looked up from the package manager on
                            // every request.
                            HttpUrl authorizedUrl = request.url().newBuilder()
                                    .addQueryParameter("language", language)
                                    .addQueryParameter("serviceVersion", serviceVersion)
                                    .addQueryParameter("sysType", "android")
                                    .addQueryParameter("sysChannelCode", sysChannelCode)
                                    .addQueryParameter("sysArea", language)
                                    .addQueryParameter("appVersion", getVersionCode(appContext) + "")
                                    .addQueryParameter("sysCountry", countryCode + "")
                                    .addQueryParameter("sysToken", sysToken)
                                    .addQueryParameter("osType", "3")
                                    .build();
                            request = request.newBuilder().url(authorizedUrl).build();
                            return chain.proceed(request);
                        }
                    }).build();


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException | KeyStoreException e) {
            e.printStackTrace();
        }

        return client;
    }

    /**
     * Returns the installed package's versionCode, or 0 when the lookup throws
     * NameNotFoundException.
     */
    public int getVersionCode(Context context) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        String appName = context.getPackageName();
        try {
            PackageInfo pi = pm.getPackageInfo(appName, 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    @Provides
    @Singleton
    public Retrofit retrofit(OkHttpClient client) {
        // baseUrl comes from the constructor; Retrofit's builder throws for a null or malformed
        // value.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    public RestApi restApi(Retrofit retrofit) {
        // Retrofit creates a proxy that implements the RestApi interface from its annotations.
        return retrofit.create(RestApi.class);
    }

    @Provides
    @Singleton
    public CacheStore localRepository() {
        return new CacheStoreImpl();
    }


    @Provides
    @Singleton
    public DataStore dataStore(RestApi restApi, CacheStore cacheStore) {
        return new RestDataStore(restApi, cacheStore);
    }

    private void initCache(Context context) {
        try {
            // Reservoir keeps objects on disk up to DISK_CACHE_SIZE_BYTES and serialises them with
            // the module's Gson.
            Reservoir.init(context, DISK_CACHE_SIZE_BYTES, gson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
