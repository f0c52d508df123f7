package com.norvevik.happygame.component;

import android.support.v4.app.Fragment;

import com.norvevik.happygame.module.ActivityModule;
import com.norvevik.happygame.module.FragmentModule;
import com.norvevik.happygame.scope.ActivityScope;

@ActivityScope
@do_.do__2(do__5 = {ActivityModule.class, FragmentModule.class}, if__4 = ApplicationComponent.class)
public interface FragmentComponent extends ActivityComponent {

    void inject(Fragment fragment);

}
