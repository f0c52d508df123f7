/*
 * Scope annotation kept at runtime, used to mark activity-lifetime components and bindings.
 */
package com.norvevik.happygame.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
