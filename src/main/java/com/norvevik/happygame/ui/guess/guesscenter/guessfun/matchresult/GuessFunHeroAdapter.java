/*
 * Binds each result item to a grid cell: the image is loaded from item.img and the label is shown
 * in color7, while the competition-type line is hidden.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.matchresult;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class GuessFunHeroAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {
    private Context context;
    public GuessFunHeroAdapter(Context context, int layoutResId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessFunDetailDataBean.DataListBean item) {
        ImageView imgIcon = helper.getView(R.id.iv_guessfun_hero_img);
        TextView tvTypeName = helper.getView(R.id.tv_guessfun_hero_odds_or_name);
        TextView tvCompetitionName = helper.getView(R.id.tv_guessfun_hero_competition_type_name);
        // The image is loaded with the adapter's own context, which is passed in by the
        // constructor.
        ImageLoader.load(context,item.img).into(imgIcon);
        tvTypeName.setTextColor(context.getResources().getColor(R.color.color7));
        tvTypeName.setText(item.label);
        // Hides the competition-type line on every bound cell. Once a recycled view is hidden it
        // stays hidden, so the check only skips a call that would change nothing.
        if(tvCompetitionName.getVisibility() == View.VISIBLE){
            tvCompetitionName.setVisibility(View.GONE);
        }
    }
}
