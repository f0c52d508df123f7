/*
 * Renders each best-of entry as a selectable label. The text comes from a string array indexed by
 * the item's bo value, and the selected state mirrors isSelected.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.happygame.R;

import java.util.List;

public class BoAdapter extends BaseQuickAdapter<MatchResultDataBean.DataListBean> {

    private Context context;
    /**
     * Item count taken once in the constructor. It stays 0 for an empty list and does not follow
     * later changes to the list.
     */
    private int boCount;

    public BoAdapter(Context context,int layoutResId, List<MatchResultDataBean.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
        if(!data.isEmpty()){

            boCount = data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchResultDataBean.DataListBean item) {
        TextView tvBo = helper.getView(R.id.tv_live_container_bo);
        // More than five entries give 8sp text so they fit; five or fewer give 15sp.
        tvBo.setTextSize(TypedValue.COMPLEX_UNIT_SP,boCount>5?8f:15f);
        // bo 3 reads entry 2 of database_bo_type, while bo 0 and bo 1 both read entry 0.
        tvBo.setText(context.getResources().getStringArray(R.array.database_bo_type)[item.bo>0?item.bo-1:item.bo]);
        tvBo.setSelected(item.isSelected);
    }
}
