/*
 * Binds each DataListBean to a grid row that shows its odds after the odds prefix string, and adds
 * the entry's label in brackets when the label is not the name of either of the first two teams.
 * Margins depend on how many items were given to the constructor, with the same one-or-two versus
 * three-or-more split that the prize-pool rows use.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.widget.SingleLineAutoZoomTextView;

import java.util.List;

public class CompetitionTypeAdapter extends BaseQuickAdapter<GuessFunDetailDataBean.DataListBean> {

    /**
     * Taken from the constructor's list, which must not be null, and read on each bind to pick the
     * margins.
     */
    private int itemCount;

    public CompetitionTypeAdapter(int layoutResId, List<GuessFunDetailDataBean.DataListBean> data) {
        super(layoutResId, data);
        itemCount = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessFunDetailDataBean.DataListBean item) {

        RelativeLayout layout = helper.getView(R.id.rl_guess_hot_inner_root_view);
        // The cast needs the rows to be laid out by a GridLayoutManager; other layout params throw
        // ClassCastException here.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) layout.getLayoutParams();
        // With fewer than three items, the first row has 8dp at the start and 60dp at the end and
        // the others are mirrored; from three items up, each row matches the parent width with 8dp
        // on both sides.
        if(itemCount<3){
            if(helper.getLayoutPosition()==0){
                layoutParams.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
                layoutParams.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(),60));
            }else{
                layoutParams.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(),60));
                layoutParams.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
            }
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
            layoutParams.setMarginEnd(DensityUtil.dp2px(helper.getConvertView().getContext(),8));
        }
        layout.setLayoutParams(layoutParams);
        SingleLineAutoZoomTextView typeView = helper.getView(R.id.tv_guess_hot_inner_competition_type);
        // Set right away so the plain prefix-plus-odds text still appears when teamObjArray is
        // null or has fewer than two teams.
        String competitionOdds = helper.getConvertView().getContext().getResources().getString(R.string.guesscenter_odds)+item.odds;
        typeView.setText(competitionOdds);
        if(item.teamObjArray!=null){
            List<GuessFunDetailDataBean.DataListBean.teamObjBean> teamObjBeanList=item.teamObjArray;
            // Only entries 0 and 1 are compared, and label must not be null or equals throws
            // NullPointerException; with odds "1.85", label "X" and teams named A and B, the text
            // becomes prefix + "1.85(X)".
            if(teamObjBeanList.size()>=2){
                // the label is appended only when it names neither team
                if(!item.label.equals(teamObjBeanList.get(0).name)&&!item.label.equals(teamObjBeanList.get(1).name)){
                    competitionOdds+="("+item.label+")";
                }
                typeView.setText(competitionOdds);
            }
        }

    }
}
