package com.norvevik.happygame.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.norvevik.happygame.App;
import com.norvevik.happygame.component.ApplicationComponent;

/**
 * A bottom sheet served by a presenter fragment (from {@link #createPresenter()}); the subclass puts its
 * layout in {@code setupDialog}; {@link #onViewReady()} is called once the sheet and presenter are there.
 *
 * @param <P> the presenter
 */
public abstract class BaseBottomSheetFragment<P extends Presenter> extends BottomSheetDialogFragment
        implements ViewReadyListener {

    protected AppCompatActivity activity;
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onViewReady();
    }

    protected <T> T addFragment(Class<? extends Fragment> clazz) {
        return BaseLifecycleFragment.addTo(this, clazz, null);
    }

    protected ApplicationComponent getAppComponent() {
        return ((App) activity.getApplication()).getComponent();
    }

    /** Tells the user a message, given as a string resource. */
    protected void sendIntEvent(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    /** Tells the user a message. */
    protected void sendStringEvent(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void dismissSheet() {
        dismissAllowingStateLoss();
    }
}
