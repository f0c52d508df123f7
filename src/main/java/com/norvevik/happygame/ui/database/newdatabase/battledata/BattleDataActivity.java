/*
 * Hosts the battle data screen by inflating its layout and placing a BattleDataFragment in the
 * content container, where all of the screen's behaviour lives.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * desc:对战数据界面<br>
 */
public class BattleDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battledata;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_battlecontent,className,BattleDataFragment.class,null);
    }

}
