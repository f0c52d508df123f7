/*
 * Adapts ApplicationModule.provideInterface to Dagger's Factory, yielding the CommonUtils that
 * DaggerApplicationComponent exposes through getDataComponent.
 */
package com.norvevik.happygame.module;

import com.norvevik.happygame.util.CommonUtils;

public final class ServiceInterfaceFactory implements dagger.internal.Factory<CommonUtils> {

    private final ApplicationModule module;

    public ServiceInterfaceFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommonUtils get() {
        return provideInterface();
    }

    public CommonUtils provideInterface() {
        // Each call builds a new CommonUtils from the module's context; a null result raises
        // NullPointerException instead of being returned.
        CommonUtils result = module.provideInterface();
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }


    public static dagger.internal.Factory<CommonUtils> create(ApplicationModule module) {
        return new ServiceInterfaceFactory(module);
    }
}
