/*
 * Shows the comment thread for one discussion topic and lets the user post to it. The presenter
 * owns the comment list, and the adapter displays that list directly. onViewReady and
 * pull-to-refresh call loadTopic, and the presenter answers through onTopicLoaded; the adapter's
 * load-more hook asks for later pages, which come back through onCommentsLoaded. A post goes
 * through CommentActions with this fragment as the Cyan listener, and a successful post reloads
 * the topic. topicId is known only after a topic load, and both load-more and posting send it.
 */
package com.norvevik.happygame.ui.guess.guesscenter.discuss;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.information.video.CommentAdapter;
import com.norvevik.happygame.ui.information.video.CommentContract.CommentPresenter;
import com.norvevik.happygame.ui.information.video.CommentContract.CommentView;
import com.norvevik.happygame.ui.information.video.CommentPresenterImpl;
import com.norvevik.happygame.util.ClickFilter;
import com.norvevik.happygame.util.CommentActions;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;

public class DiscussFragment extends BaseLazyFragment implements CommentView,
        CyanRequestListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshLayout;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.txt_comment_data_over)
    TextView txtCommentDataOver;

    private CommentAdapter adapter;
    private String sourceId = ""; // 讨论话题ID
    private String titleName = ""; // 讨论话题名称
    private View emptyView;
    /**
     * Stays 0 until onTopicLoaded reads it from the presenter's topic response; both load-more and
     * comment submission send this value.
     */
    private long topicId;

    /**
     * Last comment page requested. Refresh resets it to 1 and each load-more raises it before
     * sending, so the first load-more asks for page 2.
     */
    private int page = 1;
    private Bundle arguments;

    /**
     * Used as a footer despite its name: onCommentsLoaded appends it once the presenter reports no
     * more comments.
     */
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the Bundle built by newInstance; both keys are read here, before any view
        // exists.
        arguments = getArguments();
        sourceId = arguments.getString("sourceId");

        titleName = arguments.getString("titleName");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // The adapter gets the presenter's own list, so presenter updates appear after a notify
        // call without any copying.
        adapter = new CommentAdapter(R.layout.item_comment, ((CommentPresenter) presenter).getComments());

        recyclerView.setAdapter(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Must run after the adapter is created, because it sets up load-more on that adapter.
        initListeners();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward scroll hides the end-of-list note, so the note only shows while the
                // list rests at the bottom.
                if (dy < 0) {
                    txtCommentDataOver.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动且已到列表底部，没有更多评论时显示没有更多评论的提示
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Three checks must all pass: scrolling has stopped, the last item is visible, and
                // the scroll offset has reached the end. Only then, and only if there are neither
                // more comments nor more topic to fetch, is the note shown and the list pinned to
                // its last item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition >= layoutManager
                        .getItemCount() - 1 && isScrolledToBottom(recyclerView)) {
                    if (!((CommentPresenter) presenter).getHasMoreComments()
                            && !((CommentPresenter) presenter).getHasMoreTopic()) {
                        txtCommentDataOver.setVisibility(View.VISIBLE);
                        recyclerView.scrollToPosition(layoutManager.getItemCount() - 1);
                    }
                }
            }
        });
    }

    /**
     * The bottom is reached when the visible height plus the scrolled distance covers the full
     * content height. For example, extent 800 plus offset 1200 against range 2000 gives true. A
     * null view gives false.
     */
    public boolean isScrolledToBottom(RecyclerView mRecyclerView) {
        return mRecyclerView != null && mRecyclerView.computeVerticalScrollExtent() + mRecyclerView
                .computeVerticalScrollOffset() >= mRecyclerView.computeVerticalScrollRange();
    }

    private void initListeners() {

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over: the page counter returns to 1, and the topic reloads 10 at
                // a time. The old no-more footer is dropped, and load-more is reopened with the
                // same page size of 10.
                page = 1;
                ((CommentPresenter) presenter).loadTopic(sourceId, titleName, 10);
                if (adapter.getFooterLayout() != null) {
                    adapter.removeAllFooterView();
                }
                adapter.openLoadMore(10, true);
            }
        });

        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多评论
                page++;
                ((CommentPresenter) presenter).loadComments(topicId, 10, page, "", "", 1, 5);
            }
        });

    }

    /**
     * Runs after a successful post: the input is cleared and the topic reloaded, so the new
     * comment shows up.
     */
    public void onCommentSubmitted(SubmitResp submitResp) {
        showToast(R.string.str_desc_comment_success);
        etComment.setText("");

        ((CommentPresenter) presenter).loadTopic(sourceId, titleName, 10);
    }

    @Override
    public void onRequestFailed(CyanException cyanException) {
        showToast(R.string.str_desc_comment_error);
    }

    @OnClick({
            R.id.txt_send
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_send:
                // Input that is only whitespace counts as empty and just shows a toast. Otherwise
                // the post is sent only when ClickFilter.isFastClick returns true. The keyboard is
                // hidden in every case.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showToast(R.string.str_desc_comment_not_null);
                } else if (ClickFilter.isFastClick()) {
                    CommentActions.submitComment(topicId, etComment.getText().toString().trim(),
                            this);
                }
                CommentActions.hideKeyboard(activity);
                break;
        }
    }

    @Override
    protected Presenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onRequestSucceeded(Object o) {
        // This fragment passes itself as listener only for comment submissions, so the response is
        // cast to SubmitResp.
        onCommentSubmitted((SubmitResp) o);
    }

    /**
     * Kept apart from createPresenter so that a subclass can supply a different CommentPresenter.
     */
    protected CommentPresenter providePresenter() {
        return addFragment(CommentPresenterImpl.class);
    }

    @Override
    public void onTopicLoaded() {
        mRefreshLayout.setRefreshing(false);
        // The topic id is updated only when a response exists; otherwise the earlier value is
        // kept, which is 0 before any load.
        if (((CommentPresenter) presenter).getTopicLoadResp() != null) {
            topicId = ((CommentPresenter) presenter).getTopicLoadResp().topic_id;
            adapter.setTopicId(topicId);
        }
        // With no comments the empty layout is set, and nested scrolling is enabled only when at
        // least one comment exists.
        if (((CommentPresenter) presenter).getComments().isEmpty()) {
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setNestedScrollingEnabled(!((CommentPresenter) presenter).getComments().isEmpty());
    }

    @Override
    public void onCommentsLoaded() {
        txtCommentDataOver.setVisibility(View.GONE);
        // With no more comments, load-more is closed and the no-comment-data footer is appended;
        // otherwise load-more stays open for the next page.
        if (!((CommentPresenter) presenter).getHasMoreComments()) {
            adapter.notifyDataChangedAfterLoadMore(false);
            adapter.addFooterView(headerView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(true);
        }
    }

    /**
     * First topic load, which runs once the base class reports the view is ready and uses the
     * sourceId and titleName taken from the arguments.
     */
    @Override
    public void onViewReady() {
        ((CommentPresenter) presenter).loadTopic(sourceId, titleName, 10);
    }

    /**
     * Builds the fragment with its arguments and prefixes the numeric id with "G": id 42 becomes
     * sourceId "G42".
     */
    public static DiscussFragment newInstance(int id, String titleName) {
        DiscussFragment discussFragment = new DiscussFragment();
        Bundle arguments = new Bundle();
        arguments.putString("sourceId", "G" + id);
        arguments.putString("titleName", titleName);
        discussFragment.setArguments(arguments);
        return discussFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The footer and the empty view are inflated here, before onViewCreated and the presenter
        // callbacks use them. The footer's text is set to the no-comment-data string.
        headerView = inflater.inflate(R.layout.item_footer_more, container,
                false);
        TextView loadMore = (TextView) headerView.findViewById(R.id.load_more);
        loadMore.setText(getResources().getString(R.string.str_desc_video_not_comment_data));
        loadMore.setTextColor(getResources().getColor(R.color.color7));
        emptyView = inflater.inflate(R.layout.fragment_discuss_empty, container, false);

        // Binds the annotated fields before onViewCreated reads them.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
