/*
 * Binds one team entry into each list item. The team name goes into the text view, and the team
 * logo is loaded from its URL into the image view, with a team-logo placeholder shown until the
 * image arrives. The item layout id comes from the constructor, and the fragment gives the same
 * layout to both of its team strips.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * desc:队伍信息的适配器<br>
 */
public class BattleDataAdapter extends BaseQuickAdapter<AgainstDetialBean.DataListBean> {

    public BattleDataAdapter(int layoutResId, List<AgainstDetialBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AgainstDetialBean.DataListBean item) {
        TextView teamText = viewHolder.getView(R.id.item_txt_battle);
        // The visibility is set on every bind because a holder can be reused for another item.
        teamText.setVisibility(View.VISIBLE);
        teamText.setText(item.name);
        ImageView battle = viewHolder.getView(R.id.item_img_battle);
        ImageLoader.loadStringWithPlaceholderTransformed(mContext, item.appLogo, R.mipmap.ic_teamlogo).into(battle);
    }
}
