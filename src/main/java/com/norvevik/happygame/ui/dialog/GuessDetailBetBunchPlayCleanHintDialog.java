/*
 * A two-button confirmation dialog: cancel only closes it, while confirm notifies the registered
 * listener, if one is set, and then closes it. The matching binder class assigns its views and
 * routes clicks to onClick.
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
 * 竞猜详情 --> 一键玩法 --> 清空一键玩法提示对话框
 */

public class GuessDetailBetBunchPlayCleanHintDialog extends BaseDialogFragment {

    @BindView(R.id.tv_guessdetailbet_bunch_play_cancel)
    TextView mTvGuessdetailbetBunchPlayCancel;
    @BindView(R.id.tv_guessdetailbet_bunch_play_confirm)
    TextView mTvGuessdetailbetBunchPlayConfirm;

    /**
     * Stays null unless setConfirmListener is called; with no listener, confirm just dismisses the
     * dialog.
     */
    private OnCleanConfirmListener confirmListener;

    public static GuessDetailBetBunchPlayCleanHintDialog newInstance() {
        return new GuessDetailBetBunchPlayCleanHintDialog();
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_guessdetailbet_bunch_play_clean_hint;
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
                // The listener is called before dismissDialog runs.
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
     * The listener is a plain field rather than a fragment argument, so it is lost if the system
     * recreates the fragment and must be set again.
     */
    public void setConfirmListener(OnCleanConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /** 确定监听 */
    public interface OnCleanConfirmListener {
        void onConfirm();
    }
}
