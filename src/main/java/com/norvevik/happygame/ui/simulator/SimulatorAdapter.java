/*
 * Binds simulator rows to a multi-type recycler list using two layouts: rows of type TYPE_ONE show
 * two slots with point counters and a divider image, and rows of type TYPE_TWO show three slots.
 * Each item's data is cast to a DataListBeanRow. Each slot's code and selectType are passed to
 * SimulatorBackgroundHelper together with that slot's image and container views. Slots are read by
 * index from the row's dataList, so a TYPE_ONE row needs at least two entries and a TYPE_TWO row
 * at least three.
 */
package com.norvevik.happygame.ui.simulator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvevik.data.bean.simulator.SimulatorInfo;
import com.norvevik.happygame.R;

import java.util.List;

public class SimulatorAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<SimulatorItem> {

    /**
     * Registers one layout per view type with the base adapter, which inflates item_sim_type1 for
     * TYPE_ONE items and item_sim_type2 for TYPE_TWO items.
     */
    public SimulatorAdapter(List<SimulatorItem> data) {
        super(data);
        addItemType(SimulatorItem.TYPE_ONE, R.layout.item_sim_type1);
        addItemType(SimulatorItem.TYPE_TWO, R.layout.item_sim_type2);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SimulatorItem item) {
        // Dispatches on the holder's view type, which comes from the item's type; a type other
        // than the two registered here binds nothing.
        switch (helper.getItemViewType()) {
            case SimulatorItem.TYPE_ONE:{

                // The item's data must be a DataListBeanRow, or this cast throws
                // ClassCastException.
                SimulatorInfo.DataListBean.DataListBeanRow rowBean= (SimulatorInfo.DataListBean.DataListBeanRow) item.getData();
                RelativeLayout relativeLayout= (RelativeLayout) helper.getView(R.id.rv);
                RelativeLayout left= (RelativeLayout) helper.getView(R.id.rl_left_sim_type1);
                RelativeLayout right= (RelativeLayout) helper.getView(R.id.rl_right_sim_type1);
                ImageView leftView= (ImageView) helper.getView(R.id.img_left_sim_type1);
                ImageView rightView= (ImageView) helper.getView(R.id.img_right_sim_type1);
                ImageView fgx_img= (ImageView) helper.getView(R.id.img_centent_fgx_type1);
                TextView leftpoint= (TextView) helper.getView(R.id.txt_left_sim_type1);
                TextView rightpoint= (TextView) helper.getView(R.id.txt_right_sim_type1);
                // Slot 0 styles the left half and slot 1 the right half; the helper receives each
                // slot's code and selectType along with its image and container.
                SimulatorBackgroundHelper.applyStateBackground(rowBean.dataList.get(0).code, rowBean.dataList.get(0).selectType, leftView, left);
                SimulatorBackgroundHelper.applyStateBackground(rowBean.dataList.get(1).code, rowBean.dataList.get(1).selectType, rightView, right);
                // A counter is shown only for a slot with at least one point; a slot at 0 has its
                // counter removed from layout with GONE rather than just hidden.
                if (rowBean.dataList.get(0).currentSelectPoint>0){
                    leftpoint.setVisibility(View.VISIBLE);
                }else {
                    leftpoint.setVisibility(View.GONE);
                }
                if (rowBean.dataList.get(1).currentSelectPoint>0){
                    rightpoint.setVisibility(View.VISIBLE);
                }else {
                    rightpoint.setVisibility(View.GONE);
                }

                // Picks the divider image from both point counts, checked in this order: left at 5
                // gives ic_sim_fgx1, right at 5 gives ic_sim_fgx4, both above 0 gives ic_sim_fgx3,
                // otherwise ic_sim_fgx2. A sum of 5 with one side at 0 means the other side is 5,
                // which the first two tests already catch, so only both-above-zero reaches
                // ic_sim_fgx3. Example: 2 and 3 give ic_sim_fgx3, while 3 and 0 give ic_sim_fgx2.
                if (rowBean.dataList.get(0).currentSelectPoint==5){
                    fgx_img.setBackgroundResource(R.mipmap.ic_sim_fgx1);
                }else if (rowBean.dataList.get(1).currentSelectPoint==5){
                    fgx_img.setBackgroundResource(R.mipmap.ic_sim_fgx4);
                }else if (rowBean.dataList.get(0).currentSelectPoint+rowBean.dataList.get(1).currentSelectPoint==5
                        ||rowBean.dataList.get(0).currentSelectPoint>0&& rowBean.dataList.get(1).currentSelectPoint>0){
                    fgx_img.setBackgroundResource(R.mipmap.ic_sim_fgx3);
                }else {
                    fgx_img.setBackgroundResource(R.mipmap.ic_sim_fgx2);
                }
                // Counter text is current over max, so currentSelectPoint 2 with maxLevel 3 reads
                // 2/3; the text is set even when the counter is GONE.
                leftpoint.setText(rowBean.dataList.get(0).currentSelectPoint+"/"+rowBean.dataList.get(0).maxLevel);
                rightpoint.setText(rowBean.dataList.get(1).currentSelectPoint+"/"+rowBean.dataList.get(1).maxLevel);
                // Replaces the row container's layout params on every bind with match-parent width
                // and height and top and bottom margins of 40 raw pixels.
                RelativeLayout.LayoutParams parentParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                parentParam.setMargins(0, 40, 0,40);
                relativeLayout.setLayoutParams(parentParam);
            }
                break;
            case SimulatorItem.TYPE_TWO:{
                SimulatorInfo.DataListBean.DataListBeanRow rowBean= (SimulatorInfo.DataListBean.DataListBeanRow) item.getData();
                RelativeLayout left= (RelativeLayout) helper.getView(R.id.rl_left_sim_type2);
                RelativeLayout content= (RelativeLayout) helper.getView(R.id.rl_centent_sim_type2);
                RelativeLayout right= (RelativeLayout) helper.getView(R.id.rl_right_sim_type2);
                ImageView leftView= (ImageView) helper.getView(R.id.img_left_sim_type2);
                ImageView cententView= (ImageView) helper.getView(R.id.img_centent_sim_type2);
                ImageView rightView= (ImageView) helper.getView(R.id.img_right_sim_type2);
                // The three slots map left, centre and right to indexes 0, 1 and 2; this type only
                // sets backgrounds, with no counters or divider.
                SimulatorBackgroundHelper.applyStateBackground(rowBean.dataList.get(0).code, rowBean.dataList.get(0).selectType, leftView, left);
                SimulatorBackgroundHelper.applyStateBackground(rowBean.dataList.get(1).code, rowBean.dataList.get(1).selectType, cententView, content);
                SimulatorBackgroundHelper.applyStateBackground(rowBean.dataList.get(2).code, rowBean.dataList.get(2).selectType, rightView, right);
            }
                break;
        }
    }
}
