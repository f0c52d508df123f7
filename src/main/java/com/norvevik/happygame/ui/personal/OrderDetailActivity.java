package com.norvevik.happygame.ui.personal;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.ui.shop.ShopFragment;

/**
 * 订单详情: the shop's order page ({@link ShopFragment}, which shows it when its argument "order" is "order").
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_order_detail_content, className, ShopFragment.class, getIntent().getExtras());
    }
}
