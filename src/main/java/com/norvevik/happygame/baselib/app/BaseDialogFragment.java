package com.norvevik.happygame.baselib.app;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A dialog showing the layout {@link #getLayoutId()}, bound with ButterKnife before
 * {@link #onDialogCreated(Dialog, int)}.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // inflated against a parent so that the layout's own size stays with the dialog
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), new FrameLayout(getContext()), false);
        dialog.setContentView(view, view.getLayoutParams());
        ButterKnife.bind(this, view);
        onDialogCreated(dialog, style);
    }

    /** Called once the dialog shows its bound layout. */
    public void onDialogCreated(Dialog dialog, int style) {
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
