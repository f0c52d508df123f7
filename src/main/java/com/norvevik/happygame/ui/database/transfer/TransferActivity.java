/*
 * Screen that shows transfer data. It supplies activity_transfer as its layout and places a
 * TransferFragment into the fl_transfer_content frame when it is created.
 */
package com.norvevik.happygame.ui.database.transfer;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * @desc 转会
 */
public class TransferActivity extends BaseActivity {

    @BindView(R.id.fl_transfer_content)
    FrameLayout mFlTransferContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// 转会页面
        getOrAddFragment(R.id.fl_transfer_content, className, TransferFragment.class, null);
    }
}
