/*
 * Renders ranking rows with a logo, name, fan count and medal. The fan count is the number
 * followed by the localized fans suffix. The medal image is chosen by the row's layout position.
 * The adapter keeps its own context because both the image loader and the string lookup need it.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.corps.VoteRankList;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class VoteRankAdapter extends BaseQuickAdapter<VoteRankList.DataListBean> {

    private Context context;

    public VoteRankAdapter(Context context, int layoutResId, List<VoteRankList.DataListBean> dataList) {
        super(layoutResId, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteRankList.DataListBean item) {
        ImageView imgLogo = helper.getView(R.id.iv_database_item_voterank_img);
        ImageLoader.loadStringWithPlaceholderAnimated(context, item.img, R.mipmap.ic_teamlogo)
                .into(imgLogo);
        helper.setText(R.id.tv_database_item_voterank_name, item.name);
        // The suffix comes from resources, so a num of 120 shows as 120 followed by the
        // str_desc_fans text.
        helper.setText(R.id.tv_database_item_voterank_num, item.num + context.getResources().getString(R.string.str_desc_fans));

        // Positions 0 to 2 get the first, second and third medals. Any later row keeps 0, which
        // names no drawable.
        int resId = 0;
        switch (helper.getLayoutPosition()) {
            case 0:
                resId = R.mipmap.ic_database_rank_player_one;
                break;
            case 1:
                resId = R.mipmap.ic_database_rank_player_two;
                break;
            case 2:
                resId = R.mipmap.ic_database_rank_player_three;
                break;
            default:
        }
        helper.setImageResource(R.id.iv_database_item_voterank_top, resId);

    }
}
