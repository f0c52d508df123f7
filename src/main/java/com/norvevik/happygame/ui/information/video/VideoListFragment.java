/*
 * Shows one category's videos in a pull-to-refresh list that loads more pages as it scrolls, three
 * videos per page. Loading starts only when the host calls setGameCode, because onViewReady does
 * nothing. Requests go to VideoListPresenterImpl, whose video list is also the adapter's data, so
 * the callbacks only need to notify the adapter. When no further page exists a footer is added,
 * and an empty list shows the empty view.
 */
package com.norvevik.happygame.ui.information.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.NetworkUtils;

/**
 * 功能：
 * <p>
 * 视频列表 页面
 */
public class VideoListFragment extends BaseRefreshRecyclerFragment implements VideoListContract.VideoListView {

    private String gameCode;

    private View footerView;
    private View emptyView;

    /**
     * Used both as the request page size and as the count passed to openLoadMore.
     */
    private int pageSize = 3;
    /**
     * Never advanced here: refresh always asks for this page, and load-more instead uses the
     * presenter's page index plus one.
     */
    private int currentPage = 1;


    @Override
    protected Presenter createPresenter() {
        return createVideoListPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter data is reset before the refresh request, and load-more is then
                // opened again so paging can resume after an earlier end.
                resetAdapterData();
                ((VideoListContract.VideoListPresenter) presenter).refreshVideos(gameCode, currentPage, pageSize);
                adapter.openLoadMore(pageSize, true);
            }
        });
    }

    @Override
    public void onViewReady() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
        // Needs the view and presenter to exist already; VideoFragment calls this from a posted
        // runnable.
        mRefreshLayout.setRefreshing(true);
        ((VideoListContract.VideoListPresenter) presenter).refreshVideos(gameCode, currentPage, pageSize);
    }

    protected VideoListContract.VideoListPresenter createVideoListPresenter() {
        return addFragment(VideoListPresenterImpl.class);
    }

    public static VideoListFragment newInstance() {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //设置数据为空时显示的内容
        emptyView = inflater.inflate(R.layout.widget_empty_view, container, false);
        TextView tvTip = (TextView) emptyView.findViewById(R.id.tv_empty_tip);
        // Text shown when the list has no videos.
        tvTip.setText(R.string.database_empty_data);


        //设置显示完所有数据之后显示的内容
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);

        // The empty and footer views are inflated before super.onCreateView runs, so they already
        // exist during base setup.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        showDivider = false;

        // The adapter shares the presenter's video list, so presenter changes appear once the
        // adapter is notified.
        adapter = new VideoAdapter(R.layout.item_video, ((VideoListContract.VideoListPresenter) presenter).getVideos());
        adapter.openLoadMore(pageSize, true);

        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // If the last page had pageIndex 2, this requests page 3. Without a network no
                    // request is made.
                    int nextPage = ((VideoListContract.VideoListPresenter) presenter).getPage().pageIndex + 1;
                    ((VideoListContract.VideoListPresenter) presenter).loadMoreVideos(gameCode, nextPage, pageSize);
                }
            }
        });
        adapter.setEmptyView(emptyView);
        return adapter;
    }


    @Override
    public void onRefreshFinished() {
        setRefreshing(false);
        // The notify is posted to the RecyclerView so it runs after the current layout work.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMoreFinished() {
        // When hasNext is false, load-more is closed and the footer is added; otherwise loading
        // stays open for the next page.
        if (!((VideoListContract.VideoListPresenter) presenter).getPage().hasNext) {
            adapter.notifyDataChangedAfterLoadMore(false);
            adapter.addFooterView(footerView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(true);
        }
    }
}
