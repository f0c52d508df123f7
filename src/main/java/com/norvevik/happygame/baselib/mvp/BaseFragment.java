package com.norvevik.happygame.baselib.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.norvevik.happygame.baselib.base.BaseLazyFragment;

/**
 * A screen served by an {@link MvpPresenter} (see {@link BaseLazyFragment}: {@link #lazyLoad()} runs the
 * first time it is visible). Its arguments are read into {@link #mArguments} by {@link #readArguments(Bundle)}
 * before the presenter is made; a presenter added without arguments gets the screen's.
 */
public abstract class BaseFragment extends BaseLazyFragment<MvpPresenter> {

    /** The presenter, under the name some screens use. */
    protected MvpPresenter mPresenter;
    /** The screen's arguments. */
    protected Bundle mArguments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        readArguments(getArguments());
        super.onCreate(savedInstanceState);
        mPresenter = presenter;
    }

    /** Reads the screen's arguments; subclasses read their values after calling this. */
    public void readArguments(Bundle bundle) {
        mArguments = bundle;
    }

    /** Adds the presenter fragment of the given class beside this screen. */
    protected <T> T newPresenter(Class<? extends Fragment> clazz) {
        return newPresenterWithArgs(clazz, null);
    }

    protected <T> T newPresenter(Class<? extends Fragment> clazz, Bundle args) {
        return newPresenterWithArgs(clazz, args);
    }

    protected <T> T newPresenterWithArgs(Class<? extends Fragment> clazz, Bundle args) {
        return addFragmentWithArgs(clazz, args != null ? args : getArguments());
    }

    /** The same as {@link #newPresenter(Class)}, under the name some screens use. */
    protected <T> T createInstance(Class<? extends Fragment> clazz) {
        return newPresenter(clazz);
    }
}
