/*
 * Declares an activity-scoped component that combines ActivityModule and FragmentModule on top of
 * ApplicationComponent, inheriting getActivity and adding a fragment injection entry point.
 */
package com.norvevik.happygame.component;

import android.support.v4.app.Fragment;

import com.norvevik.happygame.module.ActivityModule;
import com.norvevik.happygame.module.FragmentModule;
import com.norvevik.happygame.scope.ActivityScope;

@ActivityScope
@dagger.Component(modules = {ActivityModule.class, FragmentModule.class}, dependencies = ApplicationComponent.class)
public interface FragmentComponent extends ActivityComponent {

    void inject(Fragment fragment);

}
