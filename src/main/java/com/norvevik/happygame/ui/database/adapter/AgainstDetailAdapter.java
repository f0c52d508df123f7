/*
 * Binds each opponent-detail entry to a list row for a BaseQuickAdapter list, putting the entry's
 * name in a text view and loading its logo into an image view.
 */
package com.norvevik.happygame.ui.database.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class AgainstDetailAdapter extends BaseQuickAdapter<AgainstDetialBean.DataListBean>{


    public AgainstDetailAdapter(int layoutResId, List<AgainstDetialBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgainstDetialBean.DataListBean item) {
        helper.setText(R.id.item_txt_hot_head,item.name);
        ImageView iv= helper.getView(R.id.item_img_hot_head);
        // The team-logo mipmap is the placeholder shown while the logo URL string loads.
        ImageLoader.loadStringWithPlaceholderTransformed(mContext,item.appLogo,R.mipmap.ic_teamlogo).into(iv);
    }


}
