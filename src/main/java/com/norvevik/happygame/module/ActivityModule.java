/*
 * Dagger module that hands out the Activity passed to its constructor.
 */
package com.norvevik.happygame.module;

import android.app.Activity;

import com.norvevik.happygame.scope.ActivityScope;

/**
 * 记得要用ActivityScope
 */
@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {

        this.activity = activity;
    }

    /**
     * Returns the stored Activity as is; a null one passes here but makes ActivityFactory throw.
     */
    @ActivityScope
    @dagger.Provides
    public Activity provideActivity() {

        return activity;
    }


}
