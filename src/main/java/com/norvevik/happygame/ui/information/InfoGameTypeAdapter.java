/*
 * Binds each game-type entry to a list row. The row text is the game name looked up from gameCode
 * through GameNames, and the row's selected state mirrors the item's isSelected flag.
 */
package com.norvevik.happygame.ui.information;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.GameNames;

import java.util.List;

public class InfoGameTypeAdapter extends BaseQuickAdapter<InfoListGameType.DataListBean> {
    /**
     * Kept only for the game name lookup during binding.
     */
    private Context context;

    public InfoGameTypeAdapter(Context context, int layoutResId, List<InfoListGameType.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListGameType.DataListBean item) {
        TextView codeView = (TextView) helper.getView(R.id.tv_info_leftmenu_game_code);
        codeView.setText(GameNames.getGameName(context,item.gameCode));
        // Set on every bind because rows are reused; skipping it would leave a recycled row
        // showing the previous item's selection.
        codeView.setSelected(item.isSelected);

    }
}
