/*
 * Shows a two-button hint dialog whose layout comes from getLayoutId. Its cancel and confirm views
 * are bound by id, and clicks on either reach onClick. Cancel only dismisses. Confirm first calls
 * the optional listener from setConfirmListener, then dismisses.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseDialogFragment;

public class GuessDetailBetBunchPlayOverdueHintDialog extends BaseDialogFragment {

    /**
     * Optional and may stay null. In that case confirm only closes the dialog.
     */
    private OverdueConfirmListener confirmListener;

    @OnClick({R.id.tv_guessdetailbet_bunch_play_cancel, R.id.tv_guessdetailbet_bunch_play_confirm})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_guessdetailbet_bunch_play_cancel: // 取消
                dismissDialog();
                break;

            case R.id.tv_guessdetailbet_bunch_play_confirm: // 确定
                // The listener is called before dismissDialog, not after.
                if(confirmListener != null){
                    confirmListener.onConfirm();
                }
                dismissDialog();
                break;
        }
    }

    public interface OverdueConfirmListener{
        void onConfirm();
    }

    /**
     * Takes no arguments. Attach the confirm listener through setConfirmListener after creating
     * the instance.
     */
    public static GuessDetailBetBunchPlayOverdueHintDialog newInstance() {
        return new GuessDetailBetBunchPlayOverdueHintDialog();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guessdetailbet_bunch_play_overdue_hint;
    }

    public void setConfirmListener(OverdueConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @BindView(R.id.tv_guessdetailbet_bunch_play_cancel)
    TextView mTvGuessdetailbetBunchPlayCancel;
    @BindView(R.id.tv_guessdetailbet_bunch_play_confirm)
    TextView mTvGuessdetailbetBunchPlayConfirm;
}
