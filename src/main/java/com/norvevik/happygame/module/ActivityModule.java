package com.norvevik.happygame.module;

import android.app.Activity;

import com.norvevik.happygame.scope.ActivityScope;

/**
 * 记得要用ActivityScope
 */
@do_.new__2
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {

        this.activity = activity;
    }

    @ActivityScope
    @do_.try_
    public Activity provideActivity() {

        return activity;
    }


}
