/*
 * Singleton in-process event bus: post pushes any object into a PublishSubject wrapped so that
 * emissions from several threads are serialized. Subscribers see only events posted after they
 * subscribe. ofType narrows the stream to instances of one class, subclasses included, already
 * cast to that type.
 */
package com.norvevik.happygame.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

@Singleton
public class PackageService {
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    @Inject
    public PackageService() {
    }

    public void post(Object o) {
        subject.onNext(o);
    }

    public <T> Observable<T> ofType(final Class<T> clazz) {
        return subject.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return clazz.isInstance(o);
            }
        }).cast(clazz);
    }

    public Observable<Object> toObservable() {
        return this.subject;
    }
}
