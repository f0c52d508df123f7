package com.norvevik.happygame;

import android.app.Application;

import com.norvevik.data.component.DaggerDataComponent;
import com.norvevik.data.component.DataComponent;
import com.norvevik.data.module.DataModule;
import com.norvevik.happygame.component.ApplicationComponent;
import com.norvevik.happygame.component.DaggerApplicationComponent;
import com.norvevik.happygame.module.ApplicationModule;
import com.norvevik.happygame.util.SharedPrefs;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * The application: builds the app's components (the REST server's base URL is the system property
 * {@code happygame.api}, else the string {@code api_base_url}) and sets up the comment, share and push SDKs.
 */
public class App extends Application {

    public static CyanSdk cyanSdk;

    private ApplicationComponent component;
    private DataComponent apiComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefs.init(this);
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        apiComponent = DaggerDataComponent.builder()
                .setDataModule(new DataModule(this, getBaseUrl()))
                .build();
        cyanSdk = CyanSdk.getInstance(this);
        UMShareAPI.get(this);
        PushAgent.getInstance(this);
    }

    /** The REST server's base URL. */
    public String getBaseUrl() {
        return System.getProperty("happygame.api", getString(R.string.api_base_url));
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    public DataComponent getApiComponent() {
        return apiComponent;
    }
}
