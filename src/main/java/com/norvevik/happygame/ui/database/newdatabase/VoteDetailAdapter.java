/*
 * Fills each vote detail row from a VoteRankList entry. A row shows the rank number, a logo with a
 * placeholder, the name, a nationality flag, the team name and the fan count. The numeric fields
 * become text by concatenating them with a string before setText.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.corps.VoteRankList;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * 投票详情
 */

public class VoteDetailAdapter extends BaseQuickAdapter<VoteRankList.DataListBean> {


    public VoteDetailAdapter(int layoutResId, List<VoteRankList.DataListBean> dataList) {
        super(layoutResId, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, VoteRankList.DataListBean item) {
        helper.setText(R.id.item_txt_vote_detail_number, item.numBer + "");
        ImageView img = helper.getView(R.id.item_img_vote_detail_logo);

        // ic_teamlogo is the placeholder given to the image loader for the logo.
        ImageLoader.loadStringWithPlaceholderTransformed(mContext, item.img, R.mipmap.ic_teamlogo)
                .into(img);

        helper.setText(R.id.item_txt_vote_detail_name, item.name);

        ImageView imgFlag = helper.getView(R.id.item_img_vote_detail_flag);

        // The flag file name is the entry's nationality value plus ".png". A null nationality
        // becomes "null.png" through string concatenation.
        ImageLoader.loadStringAnimated(mContext, "http://images.example/assets/images/app/nationality/" + item.nationality + ".png")
                .into(imgFlag);

        helper.setText(R.id.item_txt_vote_detail_flag_name, item.teamName);
        helper.setText(R.id.item_txt_vote_detail_fans, item.num + "");

    }

}
