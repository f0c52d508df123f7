/*
 * Shows each player as an image, loaded from the player's img value, with the team-logo
 * placeholder.
 */
package com.norvevik.happygame.ui.database.corps;

import android.widget.ImageView;

import com.norvevik.data.bean.database.CorpsDetailBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * 球员适配器
 */

public class PlayersAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CorpsDetailBean.PlayersBean> {

    public PlayersAdapter(int layoutResId, List<CorpsDetailBean.PlayersBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CorpsDetailBean.PlayersBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_corps_detail_player);
        // The image is loaded with the row view's own context; R.mipmap.ic_teamlogo is given as
        // the placeholder.
        ImageLoader.loadStringWithPlaceholderTransformed(helper.getConvertView().getContext(),item.img,R.mipmap.ic_teamlogo)
                .into(imageView);
    }
}
