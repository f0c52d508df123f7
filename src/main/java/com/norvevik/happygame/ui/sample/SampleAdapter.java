package com.norvevik.happygame.ui.sample;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The sample list's rows: each item's text in a plain list row.
 */
class SampleAdapter extends BaseQuickAdapter<String> {
    SampleAdapter(List<String> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}
