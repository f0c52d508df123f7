package com.norvevik.happygame.baselib.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.norvevik.happygame.App;
import com.norvevik.happygame.component.ApplicationComponent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * An activity showing the layout {@link #getLayoutId()}, bound with ButterKnife; its screens are
 * fragments put into a container of that layout.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected final String className = getClass().getSimpleName();
    /**
     * The default fragment tag is the simple class name, so each activity class uses one tag for
     * its fragments.
     */
    protected final String mFragmentTag = className;
    protected AppCompatActivity activity;
    protected FragmentManager fragmentManager;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        fragmentManager = getSupportFragmentManager();
        setContentView(getLayoutId());
        // ButterKnife looks up views in the layout, so binding must follow setContentView.
        ButterKnife.bind(this);
    }

    public ApplicationComponent getAppComponent() {
        return ((App) getApplication()).getComponent();
    }

    /** Shows the fragment tagged {@code tag} in the container, adding a new one of the class if there is none. */
    protected Fragment getOrAddFragment(int containerId, String tag, Class<? extends Fragment> clazz, Bundle args) {
        // Looking up by tag first keeps a fragment restored after recreation instead of adding a
        // second one on top.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = addFragment(containerId, tag, clazz, args);
        }
        return fragment;
    }

    /** Puts a new fragment of the class, with the arguments, into the container, in place of what was there. */
    protected Fragment addFragment(int containerId, String tag, Class<? extends Fragment> clazz, Bundle args) {
        return showFragment(containerId, fragmentManager, clazz, args, tag);
    }

    protected void addFragment(int containerId, Fragment fragment) {
        // Tagged by the fragment's class name, the same tag the four-argument showFragment uses.
        fragmentManager.beginTransaction().replace(containerId, fragment, fragment.getClass().getName()).commit();
    }

    protected Fragment showFragment(int containerId, FragmentManager manager, Class<? extends Fragment> clazz, Bundle args) {
        return showFragment(containerId, manager, clazz, args, clazz.getName());
    }

    private Fragment showFragment(int containerId, FragmentManager manager, Class<? extends Fragment> clazz, Bundle args, String tag) {
        // Each call makes a new instance and replace drops whatever the container held. commit is
        // asynchronous, so the returned fragment is not attached yet.
        Fragment fragment = Fragment.instantiate(this, clazz.getName(), args);
        manager.beginTransaction().replace(containerId, fragment, tag).commit();
        return fragment;
    }
}
