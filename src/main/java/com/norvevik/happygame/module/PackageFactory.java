/*
 * Adapts ApplicationModule.providePackage to Dagger's Factory; DaggerApplicationComponent wraps it
 * so PackageService is obtained once per component.
 */
package com.norvevik.happygame.module;

import com.norvevik.happygame.util.PackageService;

public final class PackageFactory implements dagger.internal.Factory<PackageService> {

    private final ApplicationModule module;

    public PackageFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;

    }

    @Override
    public PackageService get() {

        return providePackage();
    }

    public PackageService providePackage() {

        // The module creates a fresh PackageService on each call; reuse depends on the
        // ScopedProvider around this factory.
        PackageService result = module.providePackage();
        if (result == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static dagger.internal.Factory<PackageService> create(ApplicationModule module) {

        return new PackageFactory(module);
    }
}
