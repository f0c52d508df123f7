/*
 * Binds transfer rows to one of three layouts chosen by view type: a player leaving a team,
 * joining a team, or moving between two teams. The constructor registers each TransferItem type
 * constant with its layout. The base adapter then inflates by type and calls convert, which
 * switches on the holder's view type. convert fills in the player photo and name, plus the team
 * left, the team joined, or both. Images are loaded through ImageLoader using the stored context.
 */
package com.norvevik.happygame.ui.database.transfer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.TransferDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * @desc 转会的条目[Adapter]
 */
class TransferMultiTypeAdapter extends BaseMultiItemQuickAdapter<TransferItem> {
    /**
     * Context passed to ImageLoader for every image load in convert.
     */
    private Context context = null;

    /**
     * 绑定布局
     *
     * @param context 上下文
     * @param data 数据
     */
    TransferMultiTypeAdapter(Context context, List<TransferItem> data) {
        super(data);
        this.context = context;
		//以BaseMultiItemQuickAdapter的addItemType（）添加<多布局类型,布局ID>
        addItemType(TransferItem.TYPE_OUT_AND_IN, R.layout.item_transfer_multi_type_out_and_in);
        addItemType(TransferItem.TYPE_OUT, R.layout.item_transfer_multi_type_out);
        addItemType(TransferItem.TYPE_IN, R.layout.item_transfer_multi_type_in);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferItem item) {
		//取得实体数据
        TransferDataBean.DataListBean dataListBean = item.getDataListBean();
		//取出博局类型
        switch (helper.getItemViewType()) {
		//转出
            case TransferItem.TYPE_OUT:
                // The out layout's generic team icon and name IDs are filled with the team the
                // player left (the fromTeam fields).
                ImageView iv_out_playerShead_out = helper.getView(R.id.iv_item_transfer_multi_type_out_person_icon);//转会球员头像
                TextView tv_out_playerName = helper.getView(R.id.tv_item_transfer_multi_type_out_person_name);//转会球员名字
                ImageView iv_transfer_out_team_icon = helper.getView(R.id.iv_item_transfer_team_icon);//转出球队帜
                TextView tv_out_transfer_team_name = helper.getView(R.id.tv_item_transfer_team_name);//转出球队名
				//加载球员头像
                ImageLoader.loadStringWithPlaceholderAnimated(context, dataListBean.playerPhoto, R.mipmap.ic_transfer_default_person_icon)
                        .into(iv_out_playerShead_out);
                tv_out_playerName.setText(dataListBean.playerName);
				//加载球队帜
                ImageLoader.loadStringTransformed(context, dataListBean.fromTeamLogo).into(iv_transfer_out_team_icon);
                tv_out_transfer_team_name.setText(dataListBean.fromTeamName);
                break;
	     //转入
            case TransferItem.TYPE_IN:

                // Uses the same view IDs as the out case, filled here with the joining team's logo
                // and name.
                ImageView iv_transfer_in_player_icon_in = helper.getView(R.id.iv_item_transfer_multi_type_out_person_icon);//转会球员头像
                TextView tv_in_player_name = helper.getView(R.id.tv_item_transfer_multi_type_out_person_name);//转会球员名字
                ImageView iv_transfer_in_team_icon = helper.getView(R.id.iv_item_transfer_team_icon);//转入球队帜
                TextView tv_in_transfer_team_name = helper.getView(R.id.tv_item_transfer_team_name);//转入球队名

                // Player photos show a default person icon while loading; team logos are loaded
                // without a placeholder argument.
                ImageLoader.loadStringWithPlaceholderAnimated(context, dataListBean.playerPhoto, R.mipmap.ic_transfer_default_person_icon)
                        .into(iv_transfer_in_player_icon_in);

                tv_in_player_name.setText(dataListBean.playerName);

                ImageLoader.loadStringTransformed(context, dataListBean.joinTeamLogo).into(iv_transfer_in_team_icon);
                tv_in_transfer_team_name.setText(dataListBean.joinTeamName);
                break;
	     // 转出转入:包含转入和转出
            case TransferItem.TYPE_OUT_AND_IN:
                ImageView iv_transfer_out_and_in_player_icon = helper.getView(R.id.iv_item_transfer_multi_type_out_person_icon);//转会球员头像
                TextView tv_transfer_out_and_in_player_name = helper.getView(R.id.tv_item_transfer_multi_type_out_person_name);//转会球员名字
                // This layout has separate views with their own IDs for the team left and the team
                // joined, so both teams appear in one row.
                ImageView iv_transfer_out_and_in_team_out_item_iconicon = helper.getView(R.id.iv_transfer_out_team_icon);//转出球队帜
                TextView tv_transfer_out_and_in_team_out_item_i = helper.getView(R.id.tv_transfer_out_team_name); //转出球队名
                ImageView iv_transfer_out_and_in_team_in_item_icon = helper.getView(R.id.iv_transfer_in_team_icon);//转入球队帜
                TextView tv_transfer_out_and_in_team_in_item_name = helper.getView(R.id.tv_transfer_in_team_name); //转入球队名

                ImageLoader.loadStringWithPlaceholderAnimated(context, dataListBean.playerPhoto, R.mipmap.ic_transfer_default_person_icon)
                        .into(iv_transfer_out_and_in_player_icon);
                tv_transfer_out_and_in_player_name.setText(dataListBean.playerName);
                ImageLoader.loadStringTransformed(context, dataListBean.fromTeamLogo)
                        .into(iv_transfer_out_and_in_team_out_item_iconicon);
                tv_transfer_out_and_in_team_out_item_i.setText(dataListBean.fromTeamName);

                ImageLoader.loadStringTransformed(context, dataListBean.joinTeamLogo)
                        .into(iv_transfer_out_and_in_team_in_item_icon);
                tv_transfer_out_and_in_team_in_item_name.setText(dataListBean.joinTeamName);
                break;
            // An unregistered view type leaves the holder unbound.
            default:
                break;
        }
    }
}
