package com.norvevik.happygame.util;

public enum SingletonProvider implements do_.do_.int__2<PackageService> {

    INSTANCE;

    public PackageService newPackage(){
        return new PackageService();
    }

    public static do_.do_.int__2<PackageService> getInstance() {
        return INSTANCE;
    }

	@Override
	public PackageService if__4() {
		return newPackage();
	}
}
