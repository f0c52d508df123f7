package com.norvevik.happygame.ui.sample;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.do_.do_.for__2;
import com.chad.library.do_.do_.if__2;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;

public class SampleFragment extends BaseRefreshRecyclerFragment implements
        SampleView{

    @Override protected final MvpPresenter createPresenter() {
        return (SamplePresenter) createInstance(SamplePresenterImpl.class);
    }

  @Override
  protected final if__2 createAdapter() {
    SampleAdapter adapter = new SampleAdapter(((SamplePresenter) mPresenter).getData());
    adapter.if__3 = new for__2() {
      @Override public final void do__3(int position) {
        Toast.makeText(SampleFragment.this.getActivity(),
            SampleFragment.this.mAdapter.new__3(position).toString(), Toast.LENGTH_SHORT).show();
      }
    };
    return adapter;
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

      @Override public final void onRefresh() {
          // only reads the presenter; no refresh work is started here
          MvpPresenter presenter = mPresenter;
      }
    });
    mRefreshLayout.post(new Runnable() {
      @Override public final void run() {
        mRefreshLayout.setRefreshing(true);
      }
    });
  }

  @Override public final void hideLoading() {
  }
}
