/*
 * A two-button prompt: cancel closes it, while confirm calls the registered listener if one is set
 * and then closes it. The matching binder class supplies its views and click routing.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseDialogFragment;

/**
 * 竞猜详情 --> 一键玩法 --> 提示对话框
 */

public class GuessDetailBetBunchPlayHintDialog extends BaseDialogFragment {

    @BindView(R.id.tv_guessdetailbet_bunch_play_cancel)
    TextView mTvGuessdetailbetBunchPlayCancel;
    @BindView(R.id.tv_guessdetailbet_bunch_play_confirm)
    TextView mTvGuessdetailbetBunchPlayConfirm;

    /**
     * Null unless setConfirmListener was called, in which case confirm just dismisses the dialog.
     */
    private OnHintConfirmListener confirmListener;

    public static GuessDetailBetBunchPlayHintDialog newInstance() {
        return new GuessDetailBetBunchPlayHintDialog();
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_guessdetailbet_bunch_play_hint;
    }


    @Override public void onDialogCreated(Dialog dialog, int type) {
        super.onDialogCreated(dialog, type);
    }

    @OnClick({R.id.tv_guessdetailbet_bunch_play_cancel,
            R.id.tv_guessdetailbet_bunch_play_confirm})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id, and any other id is
        // ignored.
        switch (view.getId()) {
            // 取消
            case R.id.tv_guessdetailbet_bunch_play_cancel:
                dismissDialog();
                break;

            // 确定
            case R.id.tv_guessdetailbet_bunch_play_confirm:
                // The listener is notified before dismissDialog runs.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is a plain field, not an argument, so it is lost if the system recreates the
     * fragment and has to be set again.
     */
    public void setConfirmListener(OnHintConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /** 确定监听 */
    public interface OnHintConfirmListener {
        void onConfirm();
    }
}
