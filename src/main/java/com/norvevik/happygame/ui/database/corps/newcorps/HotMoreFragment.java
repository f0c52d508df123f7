/*
 * Lists every hot team vertically, taking the list from the arguments under info. Tapping a row
 * opens that team's detail screen when the shared game code is lol or dota2; for any other game it
 * reports a not-available message instead.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment;

import java.util.List;

public class HotMoreFragment extends BaseFragment {
  /**
   * ButterKnife sets this in onCreateView, so it can be used from onViewCreated onward.
   */
  @BindView(R.id.hot_recycler_view) RecyclerView hotRecyclerView;
  private HotCorpsAdapter hotAdapter;

  @Override protected int getLayoutId() {
    return R.layout.fragment_hot;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // HotMoreActivity supplies these arguments; the list is shown as given and is never reloaded
    // or refreshed here.
    List<ListHotAll.DataListBean> info = (List<ListHotAll.DataListBean>) getArguments().getSerializable("info");

    hotAdapter = new HotCorpsAdapter(R.layout.item_hot_newcorps, info);
    hotRecyclerView.setAdapter(hotAdapter);
    LinearLayoutManager manager = new LinearLayoutManager(activity);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    hotRecyclerView.setLayoutManager(manager);

    hotAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

      @Override public void onItemClick(View view, int position) {
        // The check reads DataBaseFragment's static shared game code, not any state of this
        // fragment, so the result depends on that static value at the moment of the tap.
        if (TextUtils.equals("lol", DataBaseFragment.sharedGameCode) || TextUtils.equals("dota2", DataBaseFragment.sharedGameCode)) {
          ListHotAll.DataListBean hot = hotAdapter.getItem(position);

          Intent intent = new Intent(activity, CorpsDetailActivity.class);
          intent.putExtra("titleName", hot.tagName);
          // The detail screen gets the tag name as its title and objectId as teamId.
          intent.putExtra("teamId", hot.objectId);
          startActivity(intent);
        } else {
          reportEvent(R.string.str_desc_teamNofi);
        }
      }
    });
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding happens here, after the base class inflates the view, so the bound fields exist
    // before onViewCreated runs.
    View view =  super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }
}
