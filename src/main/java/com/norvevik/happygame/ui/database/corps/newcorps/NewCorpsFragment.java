/*
 * Shows the team screen: a five-column grid of the top hot teams, a vertical ranking list for one
 * game, left and right images that switch between lol and dota2, and a link to the full hot list.
 * Both adapters are built once over the presenter's own lists, and the loaded callbacks only
 * notify them. Loading starts when the lazy base reports the view ready, and again on the refresh
 * button, but only while the network is available.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.data.bean.corps.ListRank;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class NewCorpsFragment extends BaseLazyFragment<CorpsContract.CorpsPresenter> implements CorpsContract.CorpsView {

  @BindView(R.id.recycler_view_corps) RecyclerView recyclerViewCorps;
  @BindView(R.id.txt_corps_game_type) TextView txtCorpsGameType;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.img_corps_left) ImageView imgCorpsLeft;
  @BindView(R.id.img_corps_right) ImageView imgCorpsRight;
  @BindView(R.id.ll_base_netconnet_error_root_view) LinearLayout mRlNetconnetError;
  @BindView(R.id.btn_base_netconnet_error_refresh) Button mBtnRefresh;
  private CorpsHeadAdapter corpsAdapter;
  private CorpsRankAdapter rankAdapter;
  /**
   * Game code for the ranking. It starts as lol, only the left and right image clicks change it,
   * and refreshCorps reuses its current value.
   */
  private String gameCode = "lol";


  @Override protected CorpsContract.CorpsPresenter createPresenter() {
    return addFragment(NewCorpsPresenter.class);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_newcorps;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //给刷新按钮添加事件
    RxView.clicks(mBtnRefresh)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(new Action1<Void>() {
              @Override public void call(Void aVoid) {
                // throttleFirst lets through only the first tap in each 500 ms window, so a burst
                // of taps triggers a single refreshCorps.
                refreshCorps();
              }
            });

    // The presenter's hotTop5 list is passed in here, and onHotLoaded only calls
    // notifyDataSetChanged, so the grid depends on the presenter refilling this same list.
    corpsAdapter = new CorpsHeadAdapter(R.layout.item_newcorps_head, presenter.getHotTop5());
    recyclerViewCorps.setAdapter(corpsAdapter);
    //设置GridLayoutManager，每行显示5列
    GridLayoutManager manager1 = new GridLayoutManager(activity, 5);
    recyclerViewCorps.setLayoutManager(manager1);

    corpsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // A grid cell opens team details only for lol or dota2. The check uses DataBaseFragment's
        // static game code, not this fragment's gameCode; for any other game a not-available
        // message is reported instead.
        if (TextUtils.equals("lol", DataBaseFragment.sharedGameCode) || TextUtils.equals("dota2", DataBaseFragment.sharedGameCode)) {
          ListHotAll.DataListBean hot = corpsAdapter.getItem(position);
          Intent intent = new Intent(activity, CorpsDetailActivity.class);
          intent.putExtra("titleName", hot.tagName);
          intent.putExtra("teamId", hot.objectId);
          startActivity(intent);
        } else {
          reportEvent(R.string.str_desc_teamNofi);
        }
      }
    });

    // The ranking list is set up the same way as the grid: it is given the presenter's rankList
    // and refreshed through onRankLoaded.
    rankAdapter = new CorpsRankAdapter(R.layout.item_newcorps, presenter.getRankList());
    LinearLayoutManager manager = new LinearLayoutManager(activity);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(rankAdapter);

    rankAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // Ranking rows open details without any game check, passing the entry's name and teamId.
        ListRank.DataListBean rank = rankAdapter.getItem(position);
        Intent intent = new Intent(activity, CorpsDetailActivity.class);
        intent.putExtra("titleName", rank.name);
        intent.putExtra("teamId", rank.teamId);
        startActivity(intent);
      }
    });
  }


  @Override public void onHotLoaded() {
    // This already runs on the main thread, because the presenter observes on it.
    corpsAdapter.notifyDataSetChanged();
  }

  @Override public void onHotError() {
    // The server error message is shown only when the network is up, so a failure while offline
    // stays silent.
    if (NetworkUtils.isNetworkAvailable(activity)) {
      reportEvent(R.string.internal_server_error);
    }
  }

  @Override
  public void onRankLoaded() {
    // Posting to the list view defers the refresh until after the current main-thread work,
    // instead of running it inside the subscriber callback.
    recyclerView.post(new Runnable() {
      @Override
      public void run() {
        rankAdapter.notifyDataSetChanged();
      }
    });

  }

  @Override
  public void onRankError() {
    if (NetworkUtils.isNetworkAvailable(activity)) {
      recyclerView.post(new Runnable() {
        @Override
        public void run() {
          reportEvent(R.string.internal_server_error);
        }
      });
    }
  }

  @Override
  public void onViewReady() {
    // The first load happens here, when the lazy base signals readiness, not in onViewCreated.
    refreshCorps();
  }

  /**
   * Loads both sections with the current gameCode. When offline, only the error panel changes and
   * the lists keep their previous contents.
   */
  private void refreshCorps() {
    if (NetworkUtils.isNetworkAvailable(activity)) {
      mRlNetconnetError.setVisibility(View.GONE);
      presenter.loadHotCorps();
      presenter.loadRankList(gameCode);
    } else {
      mRlNetconnetError.setVisibility(View.VISIBLE);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick({R.id.txt_corps_more_hot, R.id.img_corps_left, R.id.img_corps_right})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.txt_corps_more_hot:
        Intent intent = new Intent(activity, HotMoreActivity.class);
        // The full hot list goes out as an extra under info, the key HotMoreActivity reads. The
        // cast relies on the presenter's ArrayList being serializable.
        intent.putExtra("info", (Serializable) presenter.getAllHotCorps());
        startActivity(intent);
        break;
      case R.id.img_corps_left:
        // Choosing lol hides its own image and shows the dota2 one, reloads only the ranking and
        // updates the label. The hot grid stays as it is.
        imgCorpsLeft.setVisibility(View.INVISIBLE);
        imgCorpsRight.setVisibility(View.VISIBLE);
        gameCode = "lol";
        presenter.loadRankList(gameCode);
        txtCorpsGameType.setText(R.string.game_code_lol_name);
        break;
      case R.id.img_corps_right:
        imgCorpsRight.setVisibility(View.INVISIBLE);
        imgCorpsLeft.setVisibility(View.VISIBLE);
        gameCode = "dota2";
        presenter.loadRankList(gameCode);
        txtCorpsGameType.setText(R.string.game_code_dota2_name);
        break;
    }
  }
}
