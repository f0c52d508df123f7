/*
 * Binds followed teams into rows with their name and logo, and forwards taps on the focus icon to
 * a listener with the team's id. setFocusListener must be called before any tap, because the click
 * handler uses the field directly.
 */
package com.norvevik.happygame.ui.personal;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.ImageLoader;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @desc 收藏战队
 */

public class FocusTeamAdapter extends BaseQuickAdapter<TeamQuery.DataListBean> {

    private OnFocusClickListener focusListener;

    public FocusTeamAdapter(int layoutResId, List<TeamQuery.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final TeamQuery.DataListBean item) {

        viewHolder.setText(R.id.item_txt_title,item.teamName);
        final ImageView imageLogo = viewHolder.getView(R.id.item_img_logo);
        final ImageView imageFocus = viewHolder.getView(R.id.item_img_focus);
        ImageLoader.loadStringWithPlaceholderTransformed(mContext,item.logo, R.mipmap.ic_teamlogo).into(imageLogo);
        // 500ms 内只响应一次点击，处理双击问题
        RxView.clicks(imageFocus).throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void param) {
                // Only teamId is passed; the listener handles what a focus tap does.
                focusListener.onFocus(item.teamId);
            }
        });

    }


    public void setFocusListener(OnFocusClickListener listener){

        // Replaces any earlier listener; rows bound before this call use it too, because their
        // click handlers read the field at tap time.
        this.focusListener = listener;

    }



    public interface OnFocusClickListener {

        void onFocus(String id);

    }
}
