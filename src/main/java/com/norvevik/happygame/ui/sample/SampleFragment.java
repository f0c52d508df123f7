/*
 * Sample list screen built on the refresh-recycler base fragment. createPresenter supplies a
 * SamplePresenterImpl through addFragment, and createAdapter builds a SampleAdapter over that
 * presenter's data and toasts the text of a clicked item. onViewCreated attaches a refresh
 * listener and posts a task that turns the refresh spinner on.
 */
package com.norvevik.happygame.ui.sample;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;

public class SampleFragment extends BaseRefreshRecyclerFragment implements
        SampleView{

    @Override protected int getLayoutId() {
        return R.layout.fragment_sample;
    }

    @Override protected final MvpPresenter createPresenter() {
        return (SamplePresenter) addFragment(SamplePresenterImpl.class);
    }

  @Override
  protected final BaseQuickAdapter createAdapter() {
    // The presenter field must already hold the SamplePresenter from createPresenter, or the cast
    // or the getData call fails; the adapter's items come from that data.
    SampleAdapter adapter = new SampleAdapter(((SamplePresenter) presenter).getData());
    adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
      @Override public final void onItemClick(View view, int position) {
        // Reads from the fragment's adapter field, not the local variable, so that field must hold
        // the returned adapter before any click arrives.
        Toast.makeText(SampleFragment.this.getActivity(),
            SampleFragment.this.adapter.getItem(position).toString(), Toast.LENGTH_SHORT).show();
      }
    });
    return adapter;
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    // mRefreshLayout is used right below, so it must be set once this super call returns.
    super.onViewCreated(view, savedInstanceState);

    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

      @Override public final void onRefresh() {
          // only reads the presenter; no refresh work is started here
          MvpPresenter presenter = (MvpPresenter) SampleFragment.this.presenter;
      }
    });
    // Posting defers setRefreshing to a later turn of the UI thread's message queue, after
    // onViewCreated has returned.
    mRefreshLayout.post(new Runnable() {
      @Override public final void run() {
        mRefreshLayout.setRefreshing(true);
      }
    });
  }

  @Override public final void hideLoading() {
  }
}
