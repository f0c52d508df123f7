/*
 * Fills each option cell of the fun-guess bet window from one option bean: its label text, its
 * image and its selected state. Only binding happens here; the caller owns the list and the
 * selection and must rebind after changing them.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * Description : FunGuess竞猜英雄Content
 */
public class ContentAdapter
        extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {

    private Context context;

    /**
     * The Context is kept for the image loader calls in convert.
     */
    public ContentAdapter(Context context, int layoutResId,
                          List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuessFunDetailDataBean.DataListBean bean) {
        Logger.log("ContentAdapter,notifyDataSetChanged");
        TextView mTvHeroPlayerLabel = holder.getView(R.id.tv_item_guessfun_bet_hero_player_label);
        if (!TextUtils.isEmpty(bean.label)) {
            mTvHeroPlayerLabel.setText(bean.label);
        } else {
            mTvHeroPlayerLabel.setText("");
        }

        ImageView mIvHeroPlayerImg =
                holder.getView(R.id.iv_item_guessfun_bet_hero_player_team_img);
        ImageLoader.loadStringWithPlaceholderAnimated(context, bean.img,
                R.mipmap.ic_guessfun_default_icon).into(mIvHeroPlayerImg);
        RelativeLayout mRlHeroPlayer = holder.getView(R.id.rl_item_guessfun_bet_hero_player_team_img);
        // Selection is set on the container layout and reapplied on every bind, so recycled cells
        // never carry a stale selected state.
        mRlHeroPlayer.setSelected(bean.selected);
    }
}
