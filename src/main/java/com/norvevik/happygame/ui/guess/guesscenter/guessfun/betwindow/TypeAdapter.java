/*
 * Renders the bet-type tabs of the fun-guess bet window and reports which one is selected. Each
 * bind sets the tab's text, selected state and colour. Binding a selected bean also calls the
 * listener with its type name.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunBetTypeDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;

import java.util.List;

/**
 * Description : FunGuess竞猜英雄Type
 */
public class TypeAdapter extends BaseQuickAdapter<GuessFunBetTypeDataBean> {

    /**
     * Must be set through setListener before any selected bean is bound, because the selected
     * branch calls it without a null check.
     */
    private OnTypeSelectedListener listener;

    public TypeAdapter(int layoutResId,
                       List<GuessFunBetTypeDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuessFunBetTypeDataBean bean) {
        Logger.log("TypeAdapter,notifyDataSetChanged");

        TextView tvHeroPlayerTabName =
                holder.getView(R.id.tv_guessfun_bet_hero_player_team_name_tab_name);
        // An empty typeName leaves whatever text the reused view already shows.
        if (!TextUtils.isEmpty(bean.typeName)) {
            tvHeroPlayerTabName.setText(bean.typeName);
        }
        tvHeroPlayerTabName.setSelected(bean.selected);

        //选中时回调出当前的typeName
        if (bean.selected) {
            // Fires on every bind of the selected tab, including plain redraws, so the listener
            // may receive the same name more than once.
            listener.onTypeSelected(bean.typeName);
            tvHeroPlayerTabName.setTextColor(mContext.getResources()
                    .getColor(R.color.color2));

        } else {
            tvHeroPlayerTabName.setTextColor(mContext.getResources()
                    .getColor(R.color.color7));
        }

    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String typeName);
    }
}
