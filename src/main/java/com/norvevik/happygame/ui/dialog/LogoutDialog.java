/*
 * Asks the user to confirm logging out, using the shared confirm-or-cancel layout and filling its
 * three texts from string resources. Confirm dismisses, then notifies a LogoutListener, checking
 * the parent fragment before the hosting activity. Cancel only dismisses.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseDialogFragment;

public class LogoutDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_or_cancel;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog,style);
        // These calls need the bound fields to be set by the time super.setupDialog returns.
        mTvContent.setText(dialog.getContext().getResources().getString(R.string.account_logout_confirm));
        mTvConfirm.setText(dialog.getContext().getResources().getString(R.string.sure));
        mTvCancel.setText(dialog.getContext().getResources().getString(R.string.cancel));
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                this.dismissDialog();
                // Only one listener gets the call. If the parent fragment implements
                // LogoutListener, the activity is skipped even if it implements it too. If neither
                // does, confirm just closes the dialog.
                if(getParentFragment() != null
                        && getParentFragment() instanceof LogoutListener){
                    ((LogoutListener)getParentFragment()).onLogoutConfirmed();
                } else if(getActivity() != null && getActivity() instanceof LogoutListener){
                    ((LogoutListener)getActivity()).onLogoutConfirmed();
                }

                break;
            case R.id.tv_cancel:
                this.dismissDialog();
                break;
        }
    }

    /**
     * The arguments bundle is empty because the dialog takes no parameters.
     */
    public static LogoutDialog newInstance() {
        Bundle args = new Bundle();

        LogoutDialog fragment = new LogoutDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.tv_cancel) Button mTvCancel;
    @BindView(R.id.tv_confirm) Button mTvConfirm;

    public interface LogoutListener{
        void onLogoutConfirmed();
    }
}
