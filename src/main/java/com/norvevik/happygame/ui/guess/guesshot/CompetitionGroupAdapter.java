/*
 * Renders each group of bet beans as one row: a title taken from the group's first bean, and below
 * it a three-column grid of that group's beans, built by a nested OtherCompetitionTypeAdapter. A
 * tap on a grid cell looks up the tapped bean in the nested adapter and passes it to the listener
 * set through setOnCompetitionClickListener. The click handler calls that listener directly, so it
 * has to be set before any cell can be tapped.
 */
package com.norvevik.happygame.ui.guess.guesshot;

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

/**
 * Each item is a whole group (a list of beans), so the adapter's data is a list of lists.
 */
public class CompetitionGroupAdapter extends BaseQuickAdapter<List<GuessFunDetailDataBean.DataListBean>> {
    /**
     * Needed only to build the grid layout manager for each nested list.
     */
    private Context context;
    private OnCompetitionClickListener competitionClickListener;

    public CompetitionGroupAdapter(Context context, int layoutResId, List<List<GuessFunDetailDataBean.DataListBean>> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<GuessFunDetailDataBean.DataListBean> item) {
        TextView tvOtherTypeName = helper.getView(R.id.tv_guess_hot_other_competition_type_name);
        RecyclerView recyclerView = helper.getView(R.id.rv_guess_hot_other_competition_type);
        // The title is set only when the group is non-empty and its first bean has a type name;
        // otherwise the TextView is left as it was.
        if (!CollectionUtil.isEmpty(item) && !TextUtils.isEmpty(item.get(0).competitionTypeName)) {
            tvOtherTypeName.setText(item.get(0).competitionTypeName);
        }
        //设置recycleView
        GridLayoutManager manager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        // A new nested adapter is built on every bind and wraps this group's own list, so the grid
        // always shows the group now bound to the row.
        final OtherCompetitionTypeAdapter adapter = new OtherCompetitionTypeAdapter(R.layout.item_guess_hot_other_competition_type, item);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Scroll gestures go to the outer list instead of this inner grid.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<GuessFunDetailDataBean.DataListBean> data = new ArrayList<>();

                // The position counts cells within the nested grid, so the bean comes from the
                // nested adapter and not from this one.
                GuessFunDetailDataBean.DataListBean bean = adapter.getItem(position);
                competitionClickListener.onCompetitionClick(bean);
                Logger.log("lotteryCompetitionListSize:" + data.size());

            }
        });
    }

    public void setOnCompetitionClickListener(OnCompetitionClickListener listener) {
        this.competitionClickListener = listener;
    }

    public interface OnCompetitionClickListener {
        void onCompetitionClick(GuessFunDetailDataBean.DataListBean bean);
    }
}
