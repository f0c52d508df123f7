package com.norvevik.happygame.ui.database.newdatabase.battledata.detail;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

/**
 * 对战详情: hosts {@link BattleDetailFragment}, passing it the extras {@code TEAMAID}, {@code TEAMBID},
 * {@code TEAMANAME}, {@code TEAMBNAME} and {@code GAMECODE}.
 */
public class BattleDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_battle_detail_content, className, BattleDetailFragment.class, getIntent().getExtras());
    }
}
