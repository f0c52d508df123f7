/*
 * Declares the singleton-scoped root Dagger component built from ApplicationModule; it exposes the
 * context and the three shared services that the activity and fragment components depend on.
 */
package com.norvevik.happygame.component;

import android.content.Context;

import com.norvevik.happygame.module.ApplicationModule;
import com.norvevik.happygame.util.ApplicationService;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.PackageService;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(Context context);

    ApplicationService getApplicationService();

    /**
     * Hands out the PackageService instance held by the component.
     */
    PackageService getEventBus();

    CommonUtils getDataComponent();

    Context getContext();

}
