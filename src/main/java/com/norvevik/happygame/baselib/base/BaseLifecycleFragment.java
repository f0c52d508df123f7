package com.norvevik.happygame.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norvevik.data.component.DataComponent;
import com.norvevik.data.repo.DataStore;
import com.norvevik.happygame.App;
import com.norvevik.happygame.component.ApplicationComponent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * A presenter kept as a headless fragment beside its view: it lives as long as the view, reaches the
 * app's data through {@link #getDataStore()}, and binds its requests to its lifecycle.
 *
 * @param <V> the view it serves: the fragment (or activity) that added it
 */
public abstract class BaseLifecycleFragment<V> extends RxFragment implements Presenter {

    protected final String tag = getClass().getSimpleName();
    /** The view this presenter serves. */
    protected V view;
    protected ApplicationComponent appComponent;
    protected DataComponent dataComponent;
    protected Context activity;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // The components are set only here, so getDataStore() and appComponent must not be used
        // before onAttach.
        activity = context;
        App app = (App) context.getApplicationContext();
        appComponent = app.getComponent();
        dataComponent = app.getApiComponent();
        Fragment parent = getParentFragment();
        // The view is the parent fragment when nested, else the activity. The cast is unchecked: a
        // host that is not a V fails only where view is first used as one.
        view = (V) (parent != null ? parent : getActivity());
    }

    /**
     * Adds a presenter fragment of the given class, with the arguments, beside the host fragment (or finds
     * the one already there) and returns it as the presenter type the caller expects.
     */
    @SuppressWarnings("unchecked")
    public static <T> T addTo(Fragment host, Class<? extends Fragment> clazz, Bundle args) {
        FragmentManager manager = host.getChildFragmentManager();
        // Tagged by class name, so a host has at most one presenter of each class. A presenter
        // already there keeps its old arguments and args is ignored.
        Fragment fragment = manager.findFragmentByTag(clazz.getName());
        if (fragment == null) {
            fragment = Fragment.instantiate(host.getContext(), clazz.getName(), args);
            // commitNow adds the presenter synchronously, so its onAttach has run before the
            // caller uses the returned object.
            manager.beginTransaction().add(fragment, clazz.getName()).commitNow();
        }
        // Unchecked: T must be a type that clazz implements, or the caller gets a
        // ClassCastException at the assignment.
        return (T) fragment;
    }

    protected DataStore getDataStore() {
        return dataComponent.dataStore();
    }

    /** The same data store, under the names some presenters use. */
    protected DataStore getApi() {
        return getDataStore();
    }

    protected DataStore getApiService() {
        return getDataStore();
    }

    /** Ends the request with this presenter's life (the same as {@code bindToLifecycle()}, under the names presenters use). */
    protected <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    protected <T> LifecycleTransformer<T> lifecycleProvider() {
        return bindToLifecycle();
    }

    protected <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindToLifecycle();
    }

    /** Runs the request on the IO scheduler and ends it with this presenter's life. */
    protected <T> Observable.Transformer<T, T> ioScheduler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> request) {
                // Only the subscription moves to IO; callers add observeOn to get results on the
                // main thread.
                return request.subscribeOn(Schedulers.io()).compose(BaseLifecycleFragment.this.<T>bindToLifecycle());
            }
        };
    }

    protected <T> Observable.Transformer<T, T> getIoScheduler() {
        return ioScheduler();
    }
}
