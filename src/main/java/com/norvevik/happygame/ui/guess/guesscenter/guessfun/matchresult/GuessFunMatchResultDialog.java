/*
 * A dialog that shows a list of result items in a three-column grid, under a title built from the
 * first item's competition type name. The list travels in the fragment arguments as a Serializable
 * and is read back in onCreate. onCreateDialog builds the window and binds the views, so the
 * fields are set when setupDialog fills them. Both the confirm and close buttons only dismiss the
 * dialog.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.matchresult;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DensityUtil;
import com.sohu.cyan.android.sdk.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 各项赛事获得的结果
 */
public class GuessFunMatchResultDialog extends DialogFragment {
    @BindView(R.id.tv_dialog_guess_fun_match_result_title)
    TextView mTitle;
    @BindView(R.id.rv_dialog_guess_fun_match_result_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_dialog_guess_fun_match_result_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_dialog_guess_fun_match_result_close)
    ImageView mIvClose;
    /**
     * Items read from the arguments. They are shared with the grid adapter, which displays them as
     * given.
     */
    private List<GuessFunDetailDataBean.DataListBean> resultList;

    public static GuessFunMatchResultDialog newInstance(List<GuessFunDetailDataBean.DataListBean> resultList) {
        Bundle args = new Bundle();
        // The cast requires a Serializable list such as an ArrayList, or it throws a
        // ClassCastException. Storing the list in the arguments lets it survive fragment
        // recreation.
        args.putSerializable("COMPETITIONTYPELIST", (Serializable) resultList);
        GuessFunMatchResultDialog fragment = new GuessFunMatchResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resultList = (List<GuessFunDetailDataBean.DataListBean>) getArguments().getSerializable("COMPETITIONTYPELIST");
            Logger.d("lotteryCompetitionListSize:" + resultList.size());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title and a transparent background. The title feature must be
        // requested before setContentView.
        final Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.setContentView(R.layout.dialog_guessfun_match_result);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        // The dialog width is 85 percent of the screen, truncated, so a 1080 px screen gives 918
        // px.
        params.width = (int) (screenWidth*0.85);
        dialog.getWindow().setAttributes(params);
        // Binding here, before the dialog is returned, makes the annotated fields ready when
        // setupDialog runs.
        ButterKnife.bind(this, dialog.getWindow().getDecorView());
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // With a null or empty list the title and grid stay unset, and the dialog shows only its
        // layout.
        if (resultList != null && !CollectionUtil.isEmpty(resultList)) {
           // For example, a first item named "X" gives "X" followed by the resource text.
           String title=  resultList.get(0).competitionTypeName + dialog.getContext().getString(R.string.guessfun_match_result_paralle);
            mTitle.setText(title);
           GuessFunHeroAdapter mAdapter = new GuessFunHeroAdapter(dialog.getContext(),R.layout.item_guessfun_hero,resultList);
            mRvContent.setAdapter(mAdapter);
            // Three cells per row, filled from top to bottom.
            GridLayoutManager manager = new GridLayoutManager(dialog.getContext(),3);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            mRvContent.setLayoutManager(manager);
        }
    }

    @OnClick({R.id.tv_dialog_guess_fun_match_result_confirm, R.id.iv_dialog_guess_fun_match_result_close})
    public void onClick(View view) {
        // Both buttons share this handler, and each case only dismisses the dialog.
        switch (view.getId()) {
            case R.id.tv_dialog_guess_fun_match_result_confirm://确定
                dismiss();
                break;
            case R.id.iv_dialog_guess_fun_match_result_close://关闭
                dismiss();
                break;
        }
    }
}
