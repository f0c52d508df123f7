/*
 * Adapts ApplicationModule.provideApplicationService to Dagger's Factory, throwing
 * NullPointerException when the module returns null.
 */
package com.norvevik.happygame.module;

import com.norvevik.happygame.util.ApplicationService;

public final class ApplicationServiceFactory implements dagger.internal.Factory<ApplicationService> {

    private final ApplicationModule module;

    public ApplicationServiceFactory(ApplicationModule module) {
        // The assert runs only with JVM assertions enabled, so otherwise a null module fails
        // later, on the first get.
        assert module != null;
        this.module = module;

    }

    @Override
    public ApplicationService get() {

        return provideApplicationService();
    }

    public ApplicationService provideApplicationService() {

        ApplicationService result = module.provideApplicationService();
        if (result == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static dagger.internal.Factory<ApplicationService> create(ApplicationModule module) {

        return new ApplicationServiceFactory(module);
    }
}
