/*
 * Renders each group of bet options as one row: a title taken from the first option's
 * competitionTypeName, and below it a nested three-column grid of the group's options built with
 * CompetitionTypeAdapter. Tapping an option in the nested grid passes that option to the
 * OnBetClickListener, but only when no option in the same group has r equal to 1. The click
 * handler calls the listener directly, so setOnBetClickListener must have been called before any
 * tap arrives.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.sohu.cyan.android.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CompetitionGroupAdapter extends BaseQuickAdapter<List<GuessFunDetailDataBean.DataListBean>> {
    /**
     * Used only to build the nested grid's layout manager on each bind.
     */
    private Context context;
    private OnBetClickListener listener;

    /**
     * 回调下注接口
     */
    public interface OnBetClickListener {

        /**
         * Receives the one option tapped in a group's grid, taken from the inner adapter.
         */
        void onBetClick(GuessFunDetailDataBean.DataListBean lotteryCompetitionList);
    }

    public CompetitionGroupAdapter(Context context, int layoutResId, List<List<GuessFunDetailDataBean.DataListBean>> data2) {
        super(layoutResId, data2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<GuessFunDetailDataBean.DataListBean> data) {
        // The title is set only when the group is non-empty and its first item has a name;
        // otherwise the text view is left as it was.
        TextView tvGuessFunOtherCompetitionTypeName = (TextView) helper.getView(R.id.tv_guessfun_other_competition_type_name);
        if(!CollectionUtil.isEmpty(data)&&!TextUtils.isEmpty(data.get(0).competitionTypeName)){
            tvGuessFunOtherCompetitionTypeName.setText(data.get(0).competitionTypeName);
        }

        // A new layout manager and inner adapter are built on every bind, so the nested grid
        // always shows the group passed to this call; orientation 1 is vertical.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        mGridLayoutManager.setOrientation(1);
        CompetitionTypeAdapter mCompetitionTypeAdapter = new CompetitionTypeAdapter(R.layout.item_guessfun_other_competition_type, data);
        RecyclerView rvGuessFunOtherCompetitionType = (RecyclerView) helper.getView(R.id.rv_guessfun_other_competition_type);
        rvGuessFunOtherCompetitionType.setLayoutManager(mGridLayoutManager);
        rvGuessFunOtherCompetitionType.setAdapter(mCompetitionTypeAdapter);

        mCompetitionTypeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Collects the options in this group that already have r == 1; a group of three
                // with one marked yields a list of size 1, and the tap then does nothing.
                List<GuessFunDetailDataBean.DataListBean> lotteryCompetitionListSize=new ArrayList<>();
                for (int i=0;i<data.size();i++){
                    if(data.get(i).r==1){
                        lotteryCompetitionListSize.add(data.get(i));

                    }
                }
                if (lotteryCompetitionListSize.size() <= 0) {
                    // position indexes the inner adapter, which wraps this group's list, so
                    // getItem returns the tapped option.
                    GuessFunDetailDataBean.DataListBean selectBean = mCompetitionTypeAdapter.getItem(position);
                    listener.onBetClick(selectBean);
                    Logger.log("lotteryCompetitionListSize:"+lotteryCompetitionListSize.size());


                }
            }
        });


    }

    /**
     * 设置下注监听接口
     *
     * @param listener 监听接口
     */
    public void setOnBetClickListener(OnBetClickListener listener) {
        this.listener = listener;

    }
}
