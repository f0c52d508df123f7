/*
 * Builds a new ApplicationService from the provider's Context on each get() call, so nothing is
 * cached. newFactory just wraps the constructor.
 */
package com.norvevik.happygame.util;

import android.content.Context;

import com.norvevik.happygame.factory.Factory;

import javax.inject.Provider;

/**
 * Dagger 工厂：用注入的 Context 创建 ApplicationService
 */
public final class ContextFactory implements Factory<ApplicationService> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        // The null check only runs when JVM assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApplicationService get() {
        return createInstance();
    }

    public ApplicationService createInstance() {
        return new ApplicationService(contextProvider.get());
    }

    public static Factory<ApplicationService> newFactory(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

}
