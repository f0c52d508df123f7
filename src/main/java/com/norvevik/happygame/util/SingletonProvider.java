/*
 * Enum-based Dagger factory for PackageService: the single INSTANCE is the factory, and each get()
 * constructs a new PackageService instead of reusing one.
 */
package com.norvevik.happygame.util;

import dagger.internal.Factory;

public enum SingletonProvider implements Factory<PackageService> {

    INSTANCE;

    public PackageService newPackage(){
        return new PackageService();
    }

    public static Factory<PackageService> getInstance() {
        return INSTANCE;
    }

	@Override
	public PackageService get() {
		return newPackage();
	}
}
