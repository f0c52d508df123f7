package com.norvevik.happygame.component;

import android.app.Activity;

import com.norvevik.happygame.module.ActivityModule;
import com.norvevik.happygame.scope.ActivityScope;

@ActivityScope
@do_.do__2(do__5 = ActivityModule.class, if__4 = ApplicationComponent.class)
public interface ActivityComponent {

    Activity getActivity();

}
