/*
 * Dagger factory for CommonUtils: each get() builds a new instance from whatever Context the
 * provider returns at that moment, and nothing is cached.
 */
package com.norvevik.happygame.util;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory2 implements dagger.internal.Factory<CommonUtils> {
    private final Provider<Context> contextProvider;

    public ContextFactory2(Provider<Context> contextProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider shows
        // up as a NullPointerException on the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public CommonUtils newInstance() {
        return new CommonUtils(contextProvider.get());
    }

    public static  dagger.internal.Factory<CommonUtils> create(Provider<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }

	@Override
	public CommonUtils get() {
		return newInstance();
	}
}
