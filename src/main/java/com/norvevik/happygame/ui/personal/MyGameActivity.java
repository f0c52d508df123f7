/*
 * Holds the bet list and swaps a bet's detail into the same container when a bet is tapped. On
 * first creation the list fragment is created and added. After recreation it is looked up under
 * its class name as tag, so gameFragment points at the restored instance rather than a new one.
 */
package com.norvevik.happygame.ui.personal;

import android.os.Bundle;

import com.norvevik.data.bean.personal.GameItem;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.util.FragmentSwitcher;

/**
 * 我的竞猜: the user's bets by state ({@link MyGameFragment}); a bet opens its detail ({@link MyGameDetailFragment}).
 */
public class MyGameActivity extends BaseActivity implements
        MyGameFragment.InteractionListener,
        MyGameListFragment.Listener,
        MyGameDetailFragment.InteractionListener {
    private MyGameFragment gameFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            gameFragment = MyGameFragment.newInstance();
            addFragment(R.id.fl_my_game_content, gameFragment);
        } else {
            gameFragment = (MyGameFragment) fragmentManager.findFragmentByTag(MyGameFragment.class.getName());
        }
    }

    // 进入注单详情
    @Override
    public void onGameItemClick(GameItem item) {
        Bundle bundle = new Bundle();
        // The tapped bet reaches the detail fragment under the key "item", and the list fragment
        // is passed as the one being switched away from.
        bundle.putParcelable("item", item);
        FragmentSwitcher.switchToFragment(fragmentManager, R.id.fl_my_game_content, gameFragment, MyGameDetailFragment.class, bundle, true, null, true);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNavigateBack() {
        // Unlike onBackClick, which finishes the activity, the detail's back arrow follows the
        // normal back handling.
        onBackPressed();
    }
}
