/*
 * Gives a dialog a presenter and simple lifecycle hooks. onAttach keeps the hosting activity,
 * onCreate then makes the presenter through createPresenter, and onActivityCreated calls
 * onViewReady, so by that call both the activity and the presenter are set. The toast helpers and
 * getAppComponent all go through the kept activity.
 */
package com.norvevik.happygame.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.norvevik.happygame.App;
import com.norvevik.happygame.component.ApplicationComponent;

/**
 * A dialog (see {@link com.norvevik.happygame.baselib.app.BaseDialogFragment}) served by a presenter
 * fragment from {@link #createPresenter()}; {@link #onViewReady()} is called once both are there.
 */
public abstract class BaseDialogFragment extends com.norvevik.happygame.baselib.app.BaseDialogFragment
        implements ViewReadyListener {

    protected AppCompatActivity activity;
    protected Presenter presenter;

    protected abstract Presenter createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so createPresenter may already use activity.
        presenter = createPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Comes after super, so the subclass is told only once the dialog's own setup has run.
        onViewReady();
    }

    protected <T> T addFragment(Class<? extends Fragment> clazz) {
        return BaseLifecycleFragment.addTo(this, clazz, null);
    }

    protected ApplicationComponent getAppComponent() {
        // Needs activity from onAttach; before attach it is null and this throws
        // NullPointerException.
        return ((App) activity.getApplication()).getComponent();
    }

    protected void showToast(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Tells the user a message. */
    protected void sendStringEvent(String message) {
        // Delegates to showToast(String), so both names show the same short toast.
        showToast(message);
    }
}
