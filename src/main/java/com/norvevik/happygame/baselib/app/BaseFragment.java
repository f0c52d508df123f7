package com.norvevik.happygame.baselib.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norvevik.happygame.App;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.component.ApplicationComponent;
import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * A screen fragment: its view is inflated once from {@link #getLayoutId()} and bound with ButterKnife.
 */
public abstract class BaseFragment extends RxFragment {

    protected final String className = getClass().getSimpleName();
    protected AppCompatActivity activity;
    /** The same activity, under the name some screens use. */
    protected AppCompatActivity mActivity;
    private View rootView;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Adds the presenter fragment of the given class beside this screen: see {@link BaseLifecycleFragment}.
     * (Here, in a class that is not generic, so that screens extending a generic base class raw keep the
     * generic result.)
     */
    protected <T> T addFragment(Class<? extends Fragment> clazz) {
        return BaseLifecycleFragment.addTo(this, clazz, null);
    }

    protected <T> T addFragmentWithArgs(Class<? extends Fragment> clazz, Bundle args) {
        return BaseLifecycleFragment.addTo(this, clazz, args);
    }

    protected ApplicationComponent getAppComponent() {
        FragmentActivity host = getActivity();
        return ((App) host.getApplication()).getComponent();
    }

    protected void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Tells the user of an outcome, given as a string resource. */
    protected void reportEvent(int resId) {
        showToast(resId);
    }
}
