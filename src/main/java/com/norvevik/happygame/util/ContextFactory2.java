package com.norvevik.happygame.util;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory2 implements do_.do_.int__2<CommonUtils> {
    private final Provider<Context> contextProvider;

    public ContextFactory2(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public CommonUtils newInstance() {
        return new CommonUtils(contextProvider.if__4());
    }

    public static  do_.do_.int__2<CommonUtils> create(Provider<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }

	@Override
	public CommonUtils if__4() {
		return newInstance();
	}
}
