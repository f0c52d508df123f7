package com.norvevik.happygame.ui.database.corps;

import android.widget.ImageView;

import com.norvevik.data.bean.database.CorpsDetailBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * 球员适配器
 */

public class PlayersAdapter extends com.chad.library.do_.do_.for__2<CorpsDetailBean.PlayersBean> {

    public PlayersAdapter(int layoutResId, List<CorpsDetailBean.PlayersBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void do__34(com.chad.library.do_.do_.new__2 helper, CorpsDetailBean.PlayersBean item) {
        ImageView imageView = (ImageView) helper.int__6(R.id.iv_corps_detail_player);
        ImageLoader.loadStringWithPlaceholderTransformed(helper.native__2().getContext(),item.img,R.mipmap.ic_teamlogo)
                .into(imageView);
    }
}
