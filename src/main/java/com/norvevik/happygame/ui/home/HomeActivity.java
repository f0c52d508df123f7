package com.norvevik.happygame.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.ui.main.MainFragment;
import com.norvevik.happygame.ui.personal.PersonalFragment;
import com.norvevik.happygame.ui.shop.ShopFragment;

/**
 * Home: the game picker and the four tabs ({@link MainFragment}), with the personal centre
 * ({@link PersonalFragment}) as its left menu, a drawer from the left edge.
 */
public class HomeActivity extends BaseActivity {

    public static boolean isRunning;

    private boolean inShopMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the home page is what the user sees: MainFragment asks for the last bet result only then
        getOrAddFragment(R.id.fl_home_content, className, MainFragment.class, getIntent().getExtras())
                .setUserVisibleHint(true);
        getOrAddFragment(R.id.fl_home_left_menu, PersonalFragment.class.getName(), PersonalFragment.class, null);
    }

    /** Set by the shop page while its web view can go back: the back key then goes back in the shop. */
    public void setInShopMode(boolean inShopMode) {
        this.inShopMode = inShopMode;
    }

    @Override
    public void onBackPressed() {
        if (inShopMode) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof ShopFragment && ((ShopFragment) fragment).handleBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }
}
