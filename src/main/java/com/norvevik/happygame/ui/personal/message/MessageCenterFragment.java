/*
 * Lists the user's messages with pull-to-refresh and paged load-more, all driven through the
 * presenter, whose list items back the adapter. Tapping a message asks the presenter to mark it
 * read and, for 资讯 or 赛事 messages with a numeric payload, to look up the article or match; the
 * matching callback then starts InfoDetailActivity or GuessDetailActivity. A successful read
 * triggers a refresh, so the list reloads after each open.
 */
package com.norvevik.happygame.ui.personal.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.bean.personal.MessageCenterDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.information.InfoDetailActivity;

/**
 * 消息中心列表: the user's messages (通知, 资讯, 赛事), loaded page by page by {@link MessageCenterPresenter}.
 * Opening a message marks it read; a 资讯 message opens its article, a 赛事 message its match.
 */
public class MessageCenterFragment extends BaseLazyFragment<MessageContract.View2> implements MessageContract.Presenter {

    /**
     * These are the only types that lead to another screen; any other type is only marked read.
     */
    private static final int MESSAGE_TYPE_INFO = 2;
    private static final int MESSAGE_TYPE_MATCH = 3;

    private SwipeRefreshLayout refreshLayout;
    private MessageCenterAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_refresh_list;
    }

    @Override
    protected MessageContract.View2 createPresenter() {
        return addFragment(MessageCenterPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set-up runs once per fragment instance, so a repeated onViewCreated builds no second
        // adapter and adds no second set of listeners.
        if (adapter != null) {
            return;
        }
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The adapter wraps the presenter's list items; the presenter supplies the data and the
        // callbacks only notify the adapter.
        adapter = new MessageCenterAdapter(activity, presenter.getListItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // This is the same page size that onPageLoaded compares against.
        adapter.openLoadMore(presenter.getPage().pageSize, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreMessages();
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openMessage(adapter.getItem(position).getDataBean());
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshMessages();
            }
        });
    }

    @Override
    public void onViewReady() {
        // Shows the spinner for the first load; onPageLoaded or onMessagesFailed hides it.
        refreshLayout.setRefreshing(true);
        presenter.refreshMessages();
    }

    /** Marks the message read and opens what it is about. */
    private void openMessage(MessageCenterDataBean.DataListBean message) {
        // The message is marked read before the payload check, so a message with no target is
        // still marked read.
        presenter.readMessage(message.messageId);
        // Only a non-empty digit string reaches parseInt: "1234" passes, while "" or "a12" stops
        // here after the read.
        if (TextUtils.isEmpty(message.data) || !TextUtils.isDigitsOnly(message.data)) {
            return;
        }
        // For example, type 3 with data "1234" calls loadMatchInfo(1234), and type 1 goes no
        // further.
        if (message.messageType == MESSAGE_TYPE_INFO) {
            presenter.loadInfoMatch(Integer.parseInt(message.data));
        } else if (message.messageType == MESSAGE_TYPE_MATCH) {
            presenter.loadMatchInfo(Integer.parseInt(message.data));
        }
    }

    private void onPageLoaded() {
        refreshLayout.setRefreshing(false);
        // The list is treated as having more pages while the message list holds at least a page's
        // worth. With pageSize 10, 10 messages keep load-more on and 7 turn it off.
        adapter.notifyDataChangedAfterLoadMore(presenter.getMessageList().size() >= presenter.getPage().pageSize);
    }

    @Override
    public void onMessagesLoaded() {
        onPageLoaded();
    }

    @Override
    public void onMoreMessagesLoaded() {
        onPageLoaded();
    }

    /** 消息加载失败 */
    @Override
    public void onMessagesFailed() {
        refreshLayout.setRefreshing(false);
        // A failure on either refresh or load-more stops both the spinner and load-more.
        adapter.notifyDataChangedAfterLoadMore(false);
        showToast(R.string.net_connect_fail);
    }

    /** 消息已设为已读: 重新加载消息 */
    @Override
    public void onMessageRead() {
        // Reloads the list so the opened message shows as read; this runs after every successful
        // read, alongside any article or match lookup.
        presenter.refreshMessages();
    }

    /**
     * A failed read is ignored: there is no toast and no refresh.
     */
    @Override
    public void onReadMessageFailed() {
    }

    @Override
    public void onInfoMatchLoaded() {
        InfoMatchBean.DataListBean info = presenter.getInfoMatch();
        // A null result starts no screen; the match callback below does the same.
        if (info == null) {
            return;
        }
        Intent intent = new Intent(activity, InfoDetailActivity.class);
        intent.putExtra("Id", info.articleId);
        intent.putExtra("title", info.title);
        intent.putExtra("img", info.img);
        startActivity(intent);
    }

    @Override
    public void onInfoMatchFailed() {
        showToast(R.string.internal_server_error);
    }

    /** 赛事加载完成 */
    @Override
    public void onMatchInfoLoaded() {
        MatchInfoByBMatchIdBean match = presenter.getMatchInfo();
        if (match == null) {
            return;
        }
        Intent intent = new Intent(activity, GuessDetailActivity.class);
        intent.putExtra(GuessDetailActivity.EXTRA_MATCH_ID, match.bMatchId);
        intent.putExtra(GuessDetailActivity.EXTRA_MATCH_STATUS, match.matchStatus);
        intent.putExtra(GuessDetailActivity.EXTRA_GAME_CODE, match.gameCode);
        startActivity(intent);
    }

    /** 赛事加载失败 */
    @Override
    public void onMatchInfoFailed() {
        showToast(R.string.internal_server_error);
    }
}
