/*
 * Fills each match-list row with four things: a status icon chosen from gameStatus, the game name,
 * a start—end date range cut down to month and day, and a logo. The logo falls back to a default
 * image when its text is empty or the literal undefined.
 */
package com.norvevik.happygame.ui.database.match;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.database.MatchListBean.DataListBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;

import java.util.List;

/**
 * 赛事列表adapter
 */
public class MatchAdapter extends BaseQuickAdapter<MatchListBean.DataListBean> {

    public MatchAdapter(int layoutResId, List<MatchListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, DataListBean item) {
        // gameStatus 0, 1 and 2 each pick their own icon, and any other value leaves resId at 0
        // for setImageResource.
        int resId = 0;
        if (item.gameStatus == 0) {
            resId = R.mipmap.ic_matchfragment_match_status0;
        } else if (item.gameStatus == 1) {
            resId = R.mipmap.ic_matchfragment_match_status1;
        } else if (item.gameStatus == 2) {
            resId = R.mipmap.ic_matchfragment_match_status2;
        }
        helper.setImageResource(R.id.item_match_status, resId);

        helper.setText(R.id.item_match_name, item.gameName);
        String date =  formatDate(item.sDate) + "—" + formatDate(item.eDate);
        helper.setText(R.id.item_match_sub_dateTime, date);

        ImageView imageView = helper.getView(R.id.item_match_img);
        if (!TextUtils.isEmpty(item.logo)){
            // A logo of exactly "undefined" is handled like an empty one and gets the default
            // picture.
            if (item.logo.equals("undefined")){
                ImageLoader.loadResource(mContext, R.mipmap.ic_match_default).into(imageView);
            }else {
                ImageLoader.loadStringWithPlaceholderTransformedWithParam(mContext,item.logo,R.mipmap.ic_match_default,2).into(imageView);
            }
        }else {
            ImageLoader.loadResource(mContext,R.mipmap.ic_match_default).into(imageView);
        }

    }

    /**
     * Takes characters 5 to 9 and swaps dashes for dots, so a value shaped like yyyy-MM-dd...
     * becomes MM.dd. A non-empty value must be at least 10 characters long, and an empty or null
     * value shows a dash instead.
     */
    private String formatDate(String date_){
        if (!TextUtils.isEmpty(date_)){
            return date_.substring(5, 10).replace("-", ".");
        }
        return "—";
    }
}
