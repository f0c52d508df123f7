/*
 * Declares an activity-scoped Dagger component that builds on ApplicationComponent and exposes the
 * Activity supplied by ActivityModule.
 */
package com.norvevik.happygame.component;

import android.app.Activity;

import com.norvevik.happygame.module.ActivityModule;
import com.norvevik.happygame.scope.ActivityScope;

@ActivityScope
@dagger.Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    Activity getActivity();

}
