/*
 * Lists the other competition types of a match, one row per group of DataListBean options. Each
 * row takes its title from the first option's competitionTypeName and shows its options in a
 * three-column OddsItemAdapter grid. A click is checked against the r values of the whole group
 * before the option, or null, goes to the OtherCompetitionListener set through setSelectListener.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;
import com.sohu.cyan.android.sdk.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜乱彩其他赛事列表
 *
 */

public class OtherCompetitionAdapter extends BaseQuickAdapter<List<GuessFunDetailDataBean.DataListBean>> {
    private Context context;
    /**
     * Must be set before options can be clicked, as the click handler calls it without a check.
     */
    private OtherCompetitionListener listener;

    public OtherCompetitionAdapter(Context context, int layoutResId, List<List<GuessFunDetailDataBean.DataListBean>> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final List<GuessFunDetailDataBean.DataListBean> dataList) {
        TextView tvGuessfunOtherCompetitionTypeName = helper.getView(R.id.tv_guessfun_other_competition_type_name);
        // The title is read only from a non-empty group whose first option has a non-empty
        // competitionTypeName; otherwise the view keeps its current text.
        if (!CollectionUtil.isEmpty(dataList))
            if (!TextUtils.isEmpty(dataList.get(0).competitionTypeName)) {
                tvGuessfunOtherCompetitionTypeName.setText(dataList.get(0).competitionTypeName);
            }
        // Fixed three columns with vertical scrolling turned off, so the grid does not scroll on
        // its own inside the outer list.
        GridLayoutManager otherCompetitionManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        otherCompetitionManager.setOrientation(LinearLayoutManager.VERTICAL);
        //赛事赔率列表适配器
       final OddsItemAdapter otherCompetitionAdapter = new OddsItemAdapter(R.layout.item_guessfun_other_competition_type, dataList);
        RecyclerView rvGuessfunOtherCompetitionType = helper.getView(R.id.rv_guessfun_other_competition_type);
        rvGuessfunOtherCompetitionType.setLayoutManager(otherCompetitionManager);
        rvGuessfunOtherCompetitionType.setAdapter(otherCompetitionAdapter);
        otherCompetitionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same rule as the bonus pool: any r == -1 in the group sends the clicked option,
                // no r == 1 sends null, and a group with an r == 1 option but no -1 sends nothing.
                // For example, r values 1, 0, 0 produce no call.
                boolean isExist = false;
                List<GuessFunDetailDataBean.DataListBean> selectedList = new ArrayList<GuessFunDetailDataBean.DataListBean>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).r == -1) {
                        isExist = true;
                    }
                    if (dataList.get(i).r == 1) {
                        selectedList.add(dataList.get(i));
                    }
                }
                if (isExist) {
                    GuessFunDetailDataBean.DataListBean data = otherCompetitionAdapter.getItem(position);
                    listener.onSelect(data);
                } else if (selectedList.size() <= 0) {
                    listener.onSelect(null);
                }
            }
        });


    }

    public void setSelectListener(OtherCompetitionListener listener) {
        this.listener = listener;
    }


    public interface OtherCompetitionListener {
        void onSelect(GuessFunDetailDataBean.DataListBean data);
    }
}
