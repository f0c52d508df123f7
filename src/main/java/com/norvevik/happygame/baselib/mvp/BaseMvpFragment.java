package com.norvevik.happygame.baselib.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;

/**
 * A screen served by a presenter of a given type (see {@link BaseLazyFragment}); {@link #initPresenter()}
 * is called once the view and the presenter are ready. Child screens go into its own containers with
 * {@link #addFragment(int, String, Class, Bundle)}.
 *
 * @param <P> the presenter
 */
public abstract class BaseMvpFragment<P extends Presenter> extends BaseLazyFragment<P> {

    protected final String mFragmentTag = className;
    /** The presenter, under the name these screens use. */
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = presenter;
    }

    @Override
    public void onViewReady() {
        initPresenter();
    }

    /** Starts the presenter's work; called once the view and the presenter are ready. */
    public void initPresenter() {
    }

    /** Adds the presenter fragment of the given class beside this screen. */
    protected <T> T getPresenter(Class<? extends Fragment> clazz) {
        return addFragment(clazz);
    }

    /** Puts a new child fragment of the class, with the arguments, into the container, in place of what was there. */
    protected Fragment addFragment(int containerId, String tag, Class<? extends Fragment> clazz, Bundle args) {
        Fragment fragment = Fragment.instantiate(getContext(), clazz.getName(), args);
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
        return fragment;
    }
}
