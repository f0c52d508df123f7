/*
 * Hosts the simulator screen: onCreate resets the static state and places a SimulatorFragment in
 * sim_fl, passing the "currentData" intent extra on as its argument. The public static fields are
 * readable without an instance, and instance points at the most recently created activity.
 * updateData forwards a point selection to the hosted fragment. The back key asks the fragment to
 * show a dialog while isInSubPage is set, and otherwise finishes the activity.
 */
package com.norvevik.happygame.ui.simulator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.norvevik.data.bean.simulator.SimulatorInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

import java.util.List;

/**
 * @desc 模拟主界面
 */
public class SimulatorActivity extends BaseActivity {
    public static boolean isInSubPage;
    public static int tabIndex;
    public static int pageIndex;
    public static int dataVersion;
    public static SimulatorActivity instance = null;

    @Override protected int getLayoutId() {
        return R.layout.activity_simulator;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SimulatorBackgroundHelper(this);
        // Reset in every onCreate, because static values would otherwise carry over from an
        // earlier activity.
        tabIndex = 0;
        pageIndex = 0;
        dataVersion = 0;
        instance = this;
        isInSubPage = false;
        Bundle args = new Bundle();
        String message = getIntent().getStringExtra("currentData");
        args.putString("currentData", message);
        getOrAddFragment(R.id.sim_fl, className, SimulatorFragment.class, args);
    }

    public void updateData(String url, int pageIndex, int tabIndex, String tabName, List<SimulatorInfo.DataListBean.DataListBeanRow> pointData){
        updateFragmentData(url, pageIndex, tabIndex, tabName, pointData);
    }
    public void updateFragmentData(String url, int pageIndex, int tabIndex, String tabName, List<SimulatorInfo.DataListBean.DataListBeanRow> pointData){
        // sim_fl must hold a SimulatorFragment for this cast to succeed.
        SimulatorFragment fragment = (SimulatorFragment) getSupportFragmentManager().findFragmentById(R.id.sim_fl);
        fragment.applyPointSelection(url, pageIndex, tabIndex, tabName, pointData);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SimulatorFragment fragment = (SimulatorFragment) getSupportFragmentManager().findFragmentById(R.id.sim_fl);
            if (isInSubPage) {
                fragment.showDialog(1);
                return true;
            } else {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
