/*
 * Lists the simulator's saved schemes, read from SharedPrefs under "saveBeans", and lets the user
 * open or delete them. savedBeans is the one list shared by the adapter, the edit toggle and
 * deleteScheme, so every change is made to that list first and then notifyDataSetChanged redraws
 * the rows. Opening a scheme replaces any running SimulatorActivity with a new one that carries
 * the scheme's key. Deleting writes the shorter list back, removes the scheme's own data and posts
 * an event string built from the key.
 */
package com.norvevik.happygame.ui.simulator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.simulator.SimInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.SimpleToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看方案: the simulator's saved schemes (SharedPrefs {@code saveBeans}, each scheme's data under its
 * {@code currentData} key), listed by {@link SimInfoAdapter}. A tap opens the scheme in a new
 * {@link SimulatorActivity} in place of the running one; the toolbar's edit icon shows the delete buttons,
 * and a deleted scheme is told to the simulator with the event {@code "DeleteSaveBeans_" + key}.
 */
public class SimLookActivity extends BaseActivity {

    /**
     * The adapter is built over this same instance, so the list is only ever changed in place and
     * never replaced.
     */
    private final List<SimInfo.DataListBean> savedBeans = new ArrayList<>();
    private SimInfoAdapter adapter;
    private View emptyView;
    /**
     * True while the delete buttons are shown; every bean's isVisibility is set to match it.
     */
    private boolean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sim_look;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleToolbar toolbar = (SimpleToolbar) findViewById(R.id.stb_sim_look_toolbar);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightFirstIcon(android.R.drawable.ic_menu_edit);
        toolbar.setOnRightFirstIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped and copied into every bean, so that on the next refresh the
                // adapter shows or hides each row's delete control.
                editing = !editing;
                for (SimInfo.DataListBean bean : savedBeans) {
                    bean.isVisibility = editing;
                }
                adapter.notifyDataSetChanged();
            }
        });
        emptyView = findViewById(R.id.tv_sim_look_empty);

        // getObject returns an untyped value, which is why the cast is unchecked. A missing entry
        // gives null, and the list then stays empty.
        List<SimInfo.DataListBean> saved = (List<SimInfo.DataListBean>) SharedPrefs.getObject("saveBeans");
        if (saved != null) {
            savedBeans.addAll(saved);
        }
        // deleteScheme saves the beans with whatever isVisibility they have at the time, which can
        // be true during editing. Clearing the flags here makes the screen open out of edit mode,
        // in line with editing starting as false.
        for (SimInfo.DataListBean bean : savedBeans) {
            bean.isVisibility = false;
        }
        adapter = new SimInfoAdapter(R.layout.item_sim_look, savedBeans);
        adapter.setOnDeleteListener(new SimInfoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String data) {
                deleteScheme(data);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into savedBeans, since that list is
                // exactly what the adapter shows.
                openScheme(savedBeans.get(position).currentData);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_sim_look);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showEmptyIfNone();
    }

    private void openScheme(String key) {
        // The static instance is finished before the new simulator starts, so only one simulator
        // stays on the back stack. This screen then finishes as well.
        if (SimulatorActivity.instance != null) {
            SimulatorActivity.instance.finish();
        }
        startActivity(new Intent(this, SimulatorActivity.class).putExtra("currentData", key));
        finish();
    }

    private void deleteScheme(String key) {
        // Only the first bean whose currentData equals the key is removed. The break stops the
        // loop right after the removal, before the shifted indexes could be read.
        for (int i = 0; i < savedBeans.size(); i++) {
            if (savedBeans.get(i).currentData.equals(key)) {
                savedBeans.remove(i);
                break;
            }
        }
        // The stored list and the scheme's data key are both updated before the event is posted.
        // Anyone reacting to "DeleteSaveBeans_" + key therefore already finds the stored state
        // changed.
        SharedPrefs.putObject("saveBeans", savedBeans);
        SharedPrefs.remove(key);
        getAppComponent().getEventBus().post("DeleteSaveBeans_" + key);
        adapter.notifyDataSetChanged();
        showEmptyIfNone();
    }

    private void showEmptyIfNone() {
        // The empty hint is checked both after loading and after each delete.
        emptyView.setVisibility(savedBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
