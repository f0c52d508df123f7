/*
 * Shows a confirm-or-cancel dialog that outside taps and cancel requests cannot close, with its
 * three texts filled from string resources in setupDialog. Confirm dismisses the dialog and opens
 * PaymentActivity. Cancel only dismisses.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseDialogFragment;
import com.norvevik.happygame.ui.personal.wallet.payment.PaymentActivity;

public class RechargeDialog extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_or_cancel;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog,style);
        // With both flags off, neither an outside tap nor a cancel request closes it, so the user
        // has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        mTvContent.setText(dialog.getContext().getResources().getString(R.string.guessbetting_balance));
        mTvConfirm.setText(dialog.getContext().getResources().getString(R.string.guessbetting_Recharge));
        mTvCancel.setText(dialog.getContext().getResources().getString(R.string.cancel));
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                this.dismissDialog();
                // Starts the payment screen with an explicit Intent built from the fragment's
                // context, after dismissDialog.
                startActivity(new Intent(getContext(),PaymentActivity.class));
                break;
            case R.id.tv_cancel:
                this.dismissDialog();
                break;
        }
    }

    /**
     * The arguments bundle is empty because the dialog takes no parameters.
     */
    public static RechargeDialog newInstance() {
        Bundle args = new Bundle();

        RechargeDialog fragment = new RechargeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    Button mTvCancel;
    @BindView(R.id.tv_confirm)
    Button mTvConfirm;

    public interface RechargeListener {
        void onRechargeConfirmed();
    }
}
