/*
 * Binds each SimInfo.DataListBean to a list row, showing its title and either its point text or a
 * delete icon, depending on the item's isVisibility flag. A tap on the delete icon passes the
 * item's currentData string to the listener registered through setOnDeleteListener.
 */
package com.norvevik.happygame.ui.simulator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.simulator.SimInfo;
import com.norvevik.happygame.R;

import java.util.List;

public class SimInfoAdapter extends BaseQuickAdapter<SimInfo.DataListBean> {

    public SimInfoAdapter(int layoutResId, List<SimInfo.DataListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SimInfo.DataListBean item) {

        helper.setText(R.id.txt_item_title, item.title);

        final TextView txtPoint = (TextView) helper.getView(R.id.txt_item_point);

        txtPoint.setText(item.allPoint);

        final ImageView imgDelete = (ImageView) helper.getView(R.id.img_item_delete);
        // Exactly one of the two views is shown, and both visibilities are set on every bind, so a
        // reused row never keeps the state of an earlier item.
        if(item.isVisibility){

            imgDelete.setVisibility(View.VISIBLE);
            txtPoint.setVisibility(View.GONE);

        }else{

            imgDelete.setVisibility(View.GONE);
            txtPoint.setVisibility(View.VISIBLE);

        }

        imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               // setOnDeleteListener must be called before any delete icon can be tapped, because
               // deleteListener is used here without a null check.
               deleteListener.onDelete(item.currentData);

            }
        });

    }

    public interface OnDeleteListener {
        void onDelete(String data);
    }
     public OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }
}
