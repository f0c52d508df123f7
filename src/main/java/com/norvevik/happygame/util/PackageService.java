package com.norvevik.happygame.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PackageService {
    private final for_.goto_.try_<Object, Object> subject = new for_.goto_.new__2<>(for_.goto_.for__2.extends__2());

    @Inject
    public PackageService() {
    }

    public void post(Object o) {
        subject.onNext(o);
    }

    public <T> for_.int__2<T> ofType(final Class<T> clazz) {
        return subject.long__5(new for_.int_.break_<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return clazz.isInstance(o);
            }
        }).do__66(clazz);
    }

    public for_.int__2<Object> observable() {
        return this.subject;
    }
}
