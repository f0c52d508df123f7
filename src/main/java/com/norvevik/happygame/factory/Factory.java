/*
 * Generic supplier contract: get takes no argument and returns a value of type C.
 */
package com.norvevik.happygame.factory;

public interface Factory<C> {

    public C get();

}
