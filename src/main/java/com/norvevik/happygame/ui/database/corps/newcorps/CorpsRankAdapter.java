/*
 * Fills each team-ranking row with a rank badge, the team name, the team logo and its points. The
 * rank appears either as a medal image or as the world-ranking number, chosen by the item's imgRes
 * code, and only one of the two rank views is visible.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.corps.ListRank;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class CorpsRankAdapter extends BaseQuickAdapter<ListRank.DataListBean>{



    public CorpsRankAdapter(int layoutResId, List<ListRank.DataListBean> data) {
        super(layoutResId,data);



    }

    @Override
    protected void convert(BaseViewHolder helper, ListRank.DataListBean item) {

        // Rows are recycled, so each imgRes branch sets the visibility of both rank views; an
        // imgRes other than 0, 1, 2 or 20 changes neither view, and the row keeps what the
        // previously bound item showed.
        TextView txtRank = helper.getView(R.id.item_txt_newcorps_rank);
        ImageView imgRank = helper.getView(R.id.item_img_newcorps_rank);
        // 0-2 显示奖牌图标，20 显示世界排名数字
        if(item.imgRes==0){
            imgRank.setImageResource(R.mipmap.ic_corps_one);
            imgRank.setVisibility(View.VISIBLE);
            txtRank.setVisibility(View.GONE);
        }else if(item.imgRes==1){
            imgRank.setImageResource(R.mipmap.ic_corps_two);
            imgRank.setVisibility(View.VISIBLE);
            txtRank.setVisibility(View.GONE);
        }else if(item.imgRes==2){
            imgRank.setImageResource(R.mipmap.ic_corps_three);
            imgRank.setVisibility(View.VISIBLE);
            txtRank.setVisibility(View.GONE);
        }else if(item.imgRes==20){
            txtRank.setText(item.worldRanking+"");
            imgRank.setVisibility(View.GONE);
            txtRank.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_txt_newcorps_team,item.name);
        ImageView img_logo = helper.getView(R.id.item_img_newcorps_logo);
        ImageLoader.loadStringWithPlaceholderAnimated(mContext, item.logo, R.mipmap.ic_teamlogo).into(img_logo);

        // Points are turned into text by string concatenation before display.
        helper.setText(R.id.item_txt_newcorps_integral,item.integral+"");

    }


}
