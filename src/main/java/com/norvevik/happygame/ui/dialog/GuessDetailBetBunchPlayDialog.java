/*
 * Shows competition types in a three-column grid, with the first type's text in the header.
 * newInstance passes the list through the fragment arguments, onCreate reads it back, and
 * onDialogCreated uses it to set the window animation, the header and the grid adapter. Tapping a
 * grid cell dismisses the dialog and hands that cell's entry to the selection listener, if one is
 * registered.
 */
package com.norvevik.happygame.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseDialogFragment;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.ui.guess.guesscenter.BetCompetitionAdapter;

import java.io.Serializable;
import java.util.List;

public class GuessDetailBetBunchPlayDialog extends BaseDialogFragment {
    @BindView(R.id.tv_guessdetailbet_bunch_play_competition_type_name)
    TextView mTvGuessdetailbetBunchPlayCompetitionTypeName;
    @BindView(R.id.rv_guessdetailbet_bunch_play_competition_type_data)
    RecyclerView mRvGuessdetailbetBunchPlayCompetitionTypeData;

    /**
     * Null until onCreate reads the arguments, and onDialogCreated needs it to be non-null.
     */
    private List<GuessFunDetailDataBean.DataListBean> competitionTypeList;

    private OnItemSelectedListener itemSelectedListener;

    public static GuessDetailBetBunchPlayDialog newInstance(List<GuessFunDetailDataBean.DataListBean> competitionTypeList){
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the passed list's runtime type implements
        // Serializable, as ArrayList does.
        bundle.putSerializable("COMPETITION_TYPE_LIST", (Serializable) competitionTypeList);
        GuessDetailBetBunchPlayDialog guessDetailBetBunchPlayDialog = new GuessDetailBetBunchPlayDialog();
        guessDetailBetBunchPlayDialog.setArguments(bundle);
        return guessDetailBetBunchPlayDialog;
    }

    /**
     * Reading the list from the arguments, not a field set in newInstance, lets it survive
     * fragment recreation, because Android restores arguments.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            competitionTypeList = (List<GuessFunDetailDataBean.DataListBean>) bundle.getSerializable("COMPETITION_TYPE_LIST");
        }
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_guessdetailbet_bunch_play;
    }

    @Override public void onDialogCreated(final Dialog dialog, int type) {
        super.onDialogCreated(dialog, type);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The animation style takes effect only once the modified attributes are written back with
        // setAttributes.
        windowParams.windowAnimations = R.style.DialogGuessDetailBetBunchPlayStyle;
        window.setAttributes(windowParams);

        Logger.d("mCompetitionTypeListSize:" + competitionTypeList.size());
        // With an empty list the header text is left unset and the grid shows no cells.
        if (!competitionTypeList.isEmpty()) {
            CompetitionTypeText.setGuessFunDetailText(dialog.getContext(), mTvGuessdetailbetBunchPlayCompetitionTypeName, competitionTypeList.get(0));// 默认选中
        }

        // 竞彩列表
        GridLayoutManager manager = new GridLayoutManager(dialog.getContext(), 3);
        // Three columns with vertical scrolling: entries 0 to 2 fill the first row and entries 3
        // to 5 the second.
        manager.setOrientation(LinearLayout.VERTICAL);
        mRvGuessdetailbetBunchPlayCompetitionTypeData.setLayoutManager(manager);
        final BetCompetitionAdapter adapter = new BetCompetitionAdapter(R.layout.item_guessdetailbet_competition, competitionTypeList);
        mRvGuessdetailbetBunchPlayCompetitionTypeData.setAdapter(adapter);
        mRvGuessdetailbetBunchPlayCompetitionTypeData.setNestedScrollingEnabled(false);

        // 设置竞彩列表条目点击监听
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override public void onItemClick(View view, int i) {
                Logger.d("onItemClick,i:" + i);
                // The dialog is dismissed before the listener is notified, and the picked entry is
                // taken from the adapter by position.
                dialog.dismiss();

                if (itemSelectedListener != null) {
                    // The adapter's item is cast back to the entry type the adapter was built
                    // with.
                    Object item = adapter.getItem(i);
                    GuessFunDetailDataBean.DataListBean typeItem = (GuessFunDetailDataBean.DataListBean) item;
                    itemSelectedListener.onItemSelected(typeItem);
                }
            }
        });
    }

    /**
     * With no listener set, tapping a cell only dismisses the dialog.
     */
    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /** 选中监听 */
    public interface OnItemSelectedListener {
        void onItemSelected(GuessFunDetailDataBean.DataListBean dataListBean);
    }
}
