/*
 * Binds each bonus-pool row, a group of DataListBean options for one competition type. It sums the
 * group's childLabel values into the pool total, names the competition from the first option and
 * fills a nested grid with GuessFunBonusPoolAdapter. Clicks in that grid check every option's r
 * value, then report either the clicked option or null, with the row total, to the
 * BonusPoolSelectListener set through setSelectListener.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CompetitionTypeText;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜乱彩单场奖池适配器
 *
 */

public class BonusPoolAdapter extends BaseQuickAdapter<List<GuessFunDetailDataBean.DataListBean>> {
    /**
     * Caller's context, used for the competition name text and for the nested grid's layout
     * manager.
     */
    private Context context;
    /**
     * Receives row selections; it has to be set before any option is clicked, since the click
     * handler calls it without a check.
     */
    private BonusPoolSelectListener selectListener;
    public BonusPoolAdapter(Context context,int layoutResId, List<List<GuessFunDetailDataBean.DataListBean>> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final List<GuessFunDetailDataBean.DataListBean> dataList) {
        TextView tvGuessfundetailSingleBonusPoolLabelSum =(TextView)helper.getView(R.id.tv_guessfundetail_single_bonus_pool_label_sum);
        TextView tvGuessfundetailSingleBonusPoolCompetitionName =(TextView)helper.getView(R.id.tv_guessfundetail_single_bonus_pool_competition_name);
        RecyclerView rvGuessfundetailSingleBonusPoolCompetitionTypeData =(RecyclerView)helper.getView(R.id.rv_guessfundetail_single_bonus_pool_competition_type_data);
        // Sum of childLabel over the whole group: labels 10, 20 and 5 give 35, and an empty group
        // leaves it at 0.
        int  sumLabel=0;
        for(GuessFunDetailDataBean.DataListBean item:dataList){
            sumLabel+=item.childLabel;
        }
        //设置奖池金币
        tvGuessfundetailSingleBonusPoolLabelSum.setText(String.valueOf(sumLabel));
        //设置赛事名称
        if(dataList.size()>0){
            CompetitionTypeText.setGuessFunDetailText(context,tvGuessfundetailSingleBonusPoolCompetitionName,dataList.get(0));
        }
        //设置适配器
        GridLayoutManager guessFunBonusPoolManager = new GridLayoutManager(context, dataList.size() >= 3 ? 3 : 2);
        guessFunBonusPoolManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGuessfundetailSingleBonusPoolCompetitionTypeData.setLayoutManager(guessFunBonusPoolManager);
        GuessFunBonusPoolAdapter guessFunBonusPoolAdapter=new GuessFunBonusPoolAdapter(R.layout.item_guess_fun_bonus_pool_competition_type,dataList);
        rvGuessfundetailSingleBonusPoolCompetitionTypeData.setAdapter(guessFunBonusPoolAdapter);

        // Final copy of the total so the anonymous click listener below can capture it.
        final int sumValue = sumLabel;
        //点击事件
        guessFunBonusPoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Scans the whole group on each click: any option with r == -1 sends the clicked
                // option; otherwise, if no option has r == 1, null is sent; a group with an r == 1
                // option and no -1 sends nothing. For r values -1, 0 the clicked option goes out,
                // for 0, 0 null, and for 1, 0 no call is made.
                boolean isExist=false;
                List<GuessFunDetailDataBean.DataListBean> selectedList = new ArrayList<GuessFunDetailDataBean.DataListBean>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).r == -1) {
                        isExist=true;
                    }
                    if (dataList.get(i).r == 1) {
                        selectedList.add(dataList.get(i));

                    }
                }
                if(isExist){
                    GuessFunDetailDataBean.DataListBean data=dataList.get(position);
                    selectListener.onSelect(data,sumValue);
                }else if(selectedList.size()<=0){
                    selectListener.onSelect(null,sumValue);
                }
            }
        });
    }

    void setSelectListener(BonusPoolSelectListener listener) {
        this.selectListener = listener;
    }


    interface BonusPoolSelectListener {
        void onSelect(GuessFunDetailDataBean.DataListBean data,int bopusSum);
    }
}
