/*
 * Binds one ranking row per DataListBean into a BaseQuickAdapter list: rank, team logo, team name,
 * and the wins, lose and integral counts, each written into its own view id of the item layout.
 */
package com.norvevik.happygame.ui.database.match;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.MatchCompetListBean.DataListBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class CompetAdapter extends BaseQuickAdapter<DataListBean> {

    public CompetAdapter(int layoutResId,
            List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.item_compet_rank,item.ranking+"");
        ImageView logo = helper.getView(R.id.item_compet_logo);
        ImageLoader.load(mContext,item.teamLogo,R.mipmap.ic_compet_defualt)
                .into(logo);
        helper.setText(R.id.item_compet_team,item.team);
        // wins, lose and integral are checked for null and shown as a dash when absent, while
        // ranking is converted to text with no such check.
        helper.setText(R.id.item_compet_win,item.wins==null?"-":item.wins+"");
        helper.setText(R.id.item_compet_lose,item.lose==null?"-":item.lose+"");
        helper.setText(R.id.item_compet_total,item.integral==null?"-":item.integral+"");
    }
}
