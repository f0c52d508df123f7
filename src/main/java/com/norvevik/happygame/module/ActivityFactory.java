/*
 * Adapts ActivityModule to Dagger's Factory interface, calling the module on each get and
 * rejecting a null Activity with NullPointerException.
 */
package com.norvevik.happygame.module;

import android.app.Activity;

public final class ActivityFactory implements dagger.internal.Factory<Activity> {

    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity();
    }

    /**
     * No caching happens here; each call asks the module again, so reuse comes from the
     * ScopedProvider that wraps this factory.
     */
    public Activity provideActivity() {
        Activity result = module.provideActivity();
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }


    public static dagger.internal.Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }
}
