/*
 * Hosts the earnings list and its detail view in one container and serves as the Listener for both
 * fragments. The list fragment is added only on a fresh start. Clicking an item passes its
 * createDateStr under "gain_item" to MyGainDetailFragment through FragmentSwitcher. Back from the
 * list finishes the activity, while back from the detail goes through the normal back handling.
 */
package com.norvevik.happygame.ui.personal;

import android.os.Bundle;

import com.norvevik.data.bean.personal.GainItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.util.FragmentSwitcher;

/*
* 我的收益（活动）
*/
public class MyGainActivity extends BaseActivity implements
        MyGainFragment.Listener,
        MyGainDetailFragment.Listener {
    /**
     * Set only on a fresh start; after recreation it stays null.
     */
    private MyGainFragment gainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            gainFragment = MyGainFragment.newInstance();
            addFragment(R.id.fl_content, gainFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gain;
    }


    // 进入收益详情
    @Override
    public void onGainItemClick(GainItem item) {
        Bundle bundle=new Bundle();
        // Only the item's createDateStr reaches the detail fragment, under the key gain_item.
        bundle.putString("gain_item",item.createDateStr);
        FragmentSwitcher.switchToFragment(getSupportFragmentManager(), R.id.fl_content, gainFragment, MyGainDetailFragment.class,bundle,true,null,true);
    }

    // 返回
    @Override
    public void onGainBack() {
        finish();
    }

    @Override
    public void onDetailBack() {
        // Uses onBackPressed rather than finish, so leaving the detail goes through the normal
        // back handling instead of closing the activity outright.
        onBackPressed();
    }
}
