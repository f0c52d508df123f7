/*
 * Binds each region entry of the transfer screen to a row: the row's selected state follows the
 * entry's selected flag, a flag image is loaded from the entry's nationality value with a
 * team-logo placeholder, and the region name is shown.
 */
package com.norvevik.happygame.ui.database.transfer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TransferRegionDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<TransferRegionDataBean.DataListBean> {
    private Context context;

    public RegionAdapter(Context context,int layoutResId, List<TransferRegionDataBean.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRegionDataBean.DataListBean item)
    {
        // Both branches set the state explicitly, because a recycled row would otherwise keep the
        // selection of the entry it showed before.
        if (item.selected) {
            helper.getView(R.id.ll_item_transfer_region).setSelected(true);
        } else {
            helper.getView(R.id.ll_item_transfer_region).setSelected(false);
        }

        ImageView transfer_icon = helper.getView(R.id.iv_item_transfer_region_icon);
        // The image file name is the entry's nationality value with a .png suffix, and the
        // placeholder stays visible until the image arrives.
        String imgUrl = "http://img.example/assets/images/app/nationality/" + item.nationality+".png";
        ImageLoader.loadStringWithPlaceholderAnimated(context,imgUrl, R.mipmap.ic_teamlogo)
                .into(transfer_icon);

        TextView transfer_name = helper.getView(R.id.tv_item_transfer_region_name);
        transfer_name.setText(item.name);
    }
}
