/*
 * Dagger module that holds the context given at construction and provides it, plus three services,
 * each marked @Singleton.
 */
package com.norvevik.happygame.module;

import android.content.Context;

import com.norvevik.happygame.util.ApplicationService;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.PackageService;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    Context context;

    public ApplicationModule(Context context) {
        this.context=context;
    }

    @dagger.Provides
    @Singleton
    public Context provideContext() {

        return context;
    }

    /**
     * 因为只需要在Application持有一份实例，所以用Singleton标注一下
     *
     * @return 返回一个ApplicationService对象
     */
    @dagger.Provides
    @Singleton
    public ApplicationService provideApplicationService() {

        // Each call builds a new instance; one per component comes from the scoped provider
        // wrapping ApplicationServiceFactory.
        return new ApplicationService(context);
    }

    /**
     * @return 返回一个PackageService对象
     */
    @dagger.Provides
    @Singleton
    public PackageService providePackage() {

        // Unlike the other two services, PackageService is built without the context.
        return new PackageService();
    }

    @dagger.Provides
    @Singleton
    public CommonUtils provideInterface() {
        return new CommonUtils(context);
    }

}
