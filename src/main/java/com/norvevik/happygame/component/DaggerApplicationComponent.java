/*
 * Implements ApplicationComponent by wrapping one factory per ApplicationModule provider method in
 * a ScopedProvider. The builder must receive a module before build; initialize then creates the
 * four providers, each of which calls the module the first time its getter runs and returns that
 * same object afterward. So one component instance yields one ApplicationService, one
 * PackageService, one CommonUtils and one Context.
 */
package com.norvevik.happygame.component;

import android.content.Context;

import com.norvevik.happygame.module.ApplicationModule;
import com.norvevik.happygame.module.ApplicationServiceFactory;
import com.norvevik.happygame.module.ContextFactory;
import com.norvevik.happygame.module.PackageFactory;
import com.norvevik.happygame.module.ServiceInterfaceFactory;
import com.norvevik.happygame.util.ApplicationService;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.PackageService;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {

    private Provider<Context> contextProvider;

    private Provider<ApplicationService> applicationServiceProvider;

    private Provider<PackageService> packageProvider;

    /**
     * Supplies CommonUtils through the module's provideInterface method.
     */
    private Provider<CommonUtils> interfaceProvider;

    private DaggerApplicationComponent(final ApplicationComponentBuilder builder) {

        assert builder != null;
        // Creates providers but no instances; nothing is built until a getter is called.
        initialize(builder);

    }

    public static ApplicationComponentBuilder builder() {

        return new ApplicationComponentBuilder();

    }

    private void initialize(final ApplicationComponentBuilder builder) {
        // The order of these four lines is free, since each factory holds only the module and none
        // reads another provider.
        this.applicationServiceProvider = ScopedProvider.create(ApplicationServiceFactory.create(builder.applicationModule));
        this.packageProvider = ScopedProvider.create(PackageFactory.create(builder.applicationModule));
        this.interfaceProvider = ScopedProvider.create(ServiceInterfaceFactory.create(builder.applicationModule));
        this.contextProvider = ScopedProvider.create(ContextFactory.create(builder.applicationModule));

    }

    @Override
    public void inject(Context context) {
        // Hands the context to a no-op members injector, so no fields on it are set.
        MembersInjectors.noOp().injectMembers(context);
    }

    @Override
    public ApplicationService getApplicationService() {
        // Example: two calls return the same ApplicationService, because ScopedProvider keeps the
        // first result of module.provideApplicationService.
        return applicationServiceProvider.get();
    }

    @Override
    public PackageService getEventBus() {
        return packageProvider.get();
    }

    @Override
    public CommonUtils getDataComponent() {
        return interfaceProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    public static final class ApplicationComponentBuilder {

        private ApplicationModule applicationModule;

        private ApplicationComponentBuilder(){

        }

        /**
         * Throws IllegalStateException when applicationModule was never set; the module is this
         * builder's only input.
         */
        public ApplicationComponent build() {
            if (this.applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public ApplicationComponentBuilder applicationModule(
                ApplicationModule applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }
    }
}
