/*
 * Help dialog for the bunch play rules: a dialog fragment whose only content is its help layout,
 * with no arguments, state or click handling of its own.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Dialog;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseDialogFragment;

/**
 * 组玩法帮助弹框
 */
public class BunchPlayHelpDialog extends BaseDialogFragment {

    public BunchPlayHelpDialog() {
    }

    public static BunchPlayHelpDialog newInstance() {
        BunchPlayHelpDialog fragment = new BunchPlayHelpDialog();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guessdetailbet_bunch_play_help;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }
}
