package com.norvevik.happygame.module;

@do_.new__2
public class FragmentModule {
}
