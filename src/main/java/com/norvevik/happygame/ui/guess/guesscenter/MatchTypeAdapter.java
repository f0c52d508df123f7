/*
 * Binds each match type filter entry to one TextView, showing its name, storing its id as the view
 * tag and mirroring its isSelect flag as the selected state.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GameSelectMatchClassBean;
import com.norvevik.happygame.R;

import java.util.List;

/**
 * @description 竞猜中心赛事类型筛选适配器
 */

public class MatchTypeAdapter extends BaseQuickAdapter<GameSelectMatchClassBean.DataListBean.MatchTypeBean> {

    public MatchTypeAdapter(int layoutResId, List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameSelectMatchClassBean.DataListBean.MatchTypeBean item) {
        TextView matchName = (TextView) holder.getView(R.id.tv_guesscenter_game_filter_match_name);
        // A null item leaves the recycled view showing whatever the previous entry set on it.
        if (item != null) {
            matchName.setText(item.matchTypeName);
            // The tag lets code holding only the view recover matchTypeId through getTag.
            matchName.setTag(item.matchTypeId);
            matchName.setSelected(item.isSelect);
        }

    }
}
