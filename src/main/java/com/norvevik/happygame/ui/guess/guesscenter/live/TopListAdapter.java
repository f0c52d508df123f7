/*
 * Shows each top-list entry as an icon plus its data text. The icon is loaded from an image
 * address built from the entry's code, with the team-logo placeholder shown until it arrives.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

public class TopListAdapter extends BaseQuickAdapter<MatchResultDataBean.DataListBean.TopListBean> {


    public TopListAdapter(int layoutResId, List<MatchResultDataBean.DataListBean.TopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchResultDataBean.DataListBean.TopListBean item) {
        ImageView imageView = helper.getView(R.id.iv_historyagainst_guess_type_img);
        // The address is a fixed path followed by the code and ".png". A null code appears in it
        // as the text "null".
        String s="http://img.example/assets/images/app/zh_CN/match/resultTopCode/type/"+item.code+".png";
        ImageLoader.loadStringWithPlaceholderAnimated(mContext,s,R.mipmap.ic_teamlogo).into(imageView);
        TextView textView = helper.getView(R.id.iv_historyagainst_guess_type_data);
        // Null or empty data shows "--". The early return skips the normal text set below.
        if(TextUtils.isEmpty(item.data)){
            textView.setText("--");
            return;
        }
        textView.setText(item.data);
    }
}
