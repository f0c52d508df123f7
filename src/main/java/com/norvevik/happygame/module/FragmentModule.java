/*
 * Empty Dagger module; it provides no bindings to FragmentComponent.
 */
package com.norvevik.happygame.module;

@dagger.Module
public class FragmentModule {
}
