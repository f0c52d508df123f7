package com.norvevik.happygame.baselib.app;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;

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
        View view = View.inflate(getContext(), getLayoutId(), null);
        dialog.setContentView(view);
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
