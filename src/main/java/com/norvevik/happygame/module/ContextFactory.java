/*
 * Adapts ApplicationModule.provideContext to Dagger's Factory, so DaggerApplicationComponent can
 * cache the context behind a ScopedProvider.
 */
package com.norvevik.happygame.module;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {

    private final ApplicationModule module;

    public ContextFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        Context result = module.provideContext();
        // A module built with a null context fails here, on the first getContext call, not at
        // construction.
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }


    public static dagger.internal.Factory<Context> create(ApplicationModule module) {
        return new ContextFactory(module);
    }
}
