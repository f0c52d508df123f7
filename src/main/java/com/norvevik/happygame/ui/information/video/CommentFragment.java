/*
 * Shows one video item with its comments. The item is either an inline player or, when it carries
 * a link, a web page, alongside a tag chip, the publish time, and a paged comment list with a send
 * box. onCreate copies the item from the arguments into fields, and onViewCreated builds the
 * toolbar, content and adapters. The presenter's loadTopic result arrives in onTopicLoaded and
 * supplies topicId, which the load-more paging and comment submission both use afterwards. Posting
 * goes through CommentActions with this fragment as the request listener, so a successful post
 * reloads the topic just as pull-to-refresh does.
 */
package com.norvevik.happygame.ui.information.video;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.share.ShareBottomFragment;
import com.norvevik.happygame.util.ClickFilter;
import com.norvevik.happygame.util.CommentActions;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.CustomLinearLayoutManager;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.norvevik.happygame.widget.SimpleToolbar;
import com.norvevik.happygame.widget.VideoPlayerView;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CommentFragment extends BaseLazyFragment<CommentContract.CommentPresenter> implements CommentContract.CommentView, CyanRequestListener {


    @BindView(R.id.comment_videoplayer)
    VideoPlayerView commentVideoplayer;
    @BindView(R.id.txt_comment_title)
    TextView txtCommentTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.fg_info_webview)
    WebView mWebView;

    @BindView(R.id.progress)
    ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.fl_info)
    FrameLayout mFlInfo;

    @BindView(R.id.tv_base_netconnect_error_hint)
    TextView tvNetconnectTip;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    @BindView(R.id.layout_webView)
    LinearLayout layoutWebView;


    @BindView(R.id.recycler_view_comment_lable)
    RecyclerView recyclerViewCommentLable;

    @BindView(R.id.txt_send)
    TextView txtSend;
    @BindView(R.id.txt_pubdata)
    TextView txtPubdata;
    @BindView(R.id.txt_comment_data_over)
    TextView txtCommentDataOver;

    /**
     * Built in onViewCreated over the presenter's own comment list, so presenter changes appear
     * once the adapter is notified.
     */
    private CommentAdapter commentAdapter;

    /**
     * Zero until onTopicLoaded sets it from the presenter's response; both load-more and comment
     * submission pass this value.
     */
    private long topicId;

    private String coverUrl = "", title = "", videoUrl = "", linkUrl = "";
    private int videoId;
    private View footerView;
    private View emptyView;
    /**
     * Key for the topic lookup, built as "V" plus the video id, so video 42 gives "V42".
     */
    private String sourceId = "";

    private long pubDate;

    /**
     * Page of comments last requested. It starts at 1, pull-to-refresh resets it, and each
     * load-more raises it before the call, so the first load-more asks for page 2.
     */
    private int page = 1;

    private VideoInfo.DataListBean videoBean;
    private List<VideoInfo.DataListBean.TagsBean> tags = new ArrayList<>();
    private Bundle arguments;
    private CustomLinearLayoutManager layoutManager;
    /**
     * Static, so every instance shares it; each onViewCreated reassigns it to the toolbar of the
     * newest view.
     */
    public static SimpleToolbar toolbar;

    @Override
    protected CommentContract.CommentPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // Requires arguments holding a VideoInfo.DataListBean under "been"; without it the field
        // copies below fail.
        videoBean = (VideoInfo.DataListBean) arguments.getSerializable("been");
        tags = videoBean.tags;
        pubDate = videoBean.pubDate;
        title = videoBean.title;
        videoUrl = videoBean.videoUrl;
        coverUrl = videoBean.img;
        linkUrl = videoBean.linking;
        videoId = videoBean.videoId;
        sourceId = "V" + videoId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = (SimpleToolbar) view.findViewById(R.id.toolbar);
        initToolbar();

        // Must run after view binding, since it writes to the bound title, player and web view.
        loadContent();


        commentAdapter = new CommentAdapter(R.layout.item_comment, presenter.getComments());
        recyclerView.setAdapter(commentAdapter);
        layoutManager = new CustomLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Scrolling of the comment list stays off until onTopicLoaded finds at least one comment.
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        VideoTagAdapter tagAdapter;
        // With more than one tag only the first is shown, so three tags give a single chip, while
        // one or zero tags are passed on unchanged.
        if (tags.size() > 1) {
            List<VideoInfo.DataListBean.TagsBean> tagsBeens = new ArrayList<>();
            tagsBeens.add(tags.get(0));
            tagAdapter = new VideoTagAdapter(R.layout.item_video_lable, tagsBeens);
        } else {
            tagAdapter = new VideoTagAdapter(R.layout.item_video_lable, tags);
        }
        recyclerViewCommentLable.setAdapter(tagAdapter);
        LinearLayoutManager moduleLayoutManager = new LinearLayoutManager(activity);
        moduleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCommentLable.setLayoutManager(moduleLayoutManager);

        // The publish time is shown as month/day hour:minute.
        txtPubdata.setText(DateUtils.formatDate(Long.valueOf(pubDate), "MM/dd HH:mm"));


        initListListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means an upward scroll, which hides the end-of-data notice so it
                // shows only at the bottom.
                if (dy < 0) {
                    txtCommentDataOver.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滑动且已到最后一项时，没有更多数据则显示提示
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    recyclerView.scrollToPosition(layoutManager.getItemCount() - 1);

                    // The notice appears only when the presenter reports no further comment pages
                    // and no further topic data.
                    if (isAtBottom(recyclerView)) {
                        if (!presenter.getHasMoreComments() && !presenter.getHasMoreTopic()) {
                            txtCommentDataOver.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

    }


    /**
     * True when visible extent plus scroll offset reaches the total range. For example, extent 800
     * and offset 1200 against range 2000 gives 2000 >= 2000, which counts as the bottom. A null
     * view yields false.
     */
    public boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange())
                return true;
        }
        return false;
    }


    protected CommentContract.CommentPresenter newPresenter() {
        return addFragment(CommentPresenterImpl.class);
    }

    private void initToolbar() {
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation closes the whole hosting activity rather than just this
                // fragment.
                activity.finish();
            }
        });
        toolbar.setRightFirstIcon(R.mipmap.ic_video_share);
        toolbar.setOnRightFirstIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share address embeds videoId, and the share sheet also receives the cover
                // image and title.
                String shareUrl = "http://video.example/video/detail?id=" + videoId + "&zh_CN";
                ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance(1, videoId, coverUrl, title, shareUrl);
                // Assumes the host activity is a CommentActivity; the cast fails in any other
                // activity.
                shareBottomFragment.show(((CommentActivity) activity).getSupportFragmentManager(), shareBottomFragment.getTag());
            }
        });
    }


    private void loadContent() {
        txtCommentTitle.setText(title);

        // An empty link means a playable video, so the player is set up and started. Otherwise the
        // player is hidden and the link opens in the web view, provided the network check passes.
        if (TextUtils.isEmpty(linkUrl)) {
            commentVideoplayer.setUp(videoUrl, 0, "");
            ImageLoader.loadStringTransformed(activity, coverUrl)
                    .into(commentVideoplayer.thumbImageView);
            // The player is given a 16:9 aspect before playback starts.
            commentVideoplayer.widthRatio = 16;
            commentVideoplayer.heightRatio = 9;
            // Clicking the start button from code begins playback as soon as the screen opens.
            commentVideoplayer.startButton.performClick();
        } else {
            commentVideoplayer.setVisibility(View.GONE);
            layoutWebView.setVisibility(View.VISIBLE);
            checkNetworkAndLoad();
        }
    }


    private void initListListeners() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the next load-more after a refresh ask for page 2 again.
                page = 1;
                presenter.loadTopic(sourceId, title, 10); //重新加载评论
                // Removes the no-more-comments footer left by an earlier end of list, so paging
                // can run again.
                if (commentAdapter.getFooterLayout() != null) {
                    commentAdapter.removeAllFooterView();
                }
                // Re-enables load-more with a page size of 10, matching the count requested from
                // the presenter.
                commentAdapter.openLoadMore(10, true);
            }

        });

        commentAdapter.openLoadMore(10, true);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                // Asks for the next page of 10 comments on the current topicId; the remaining
                // arguments are passed as they stand.
                presenter.loadComments(topicId, 10, page, "", "", 1, 5);

            }
        });
    }

    /**
     * Clears the input and reloads the topic, which resets the list so the new comment can appear.
     */
    public void onCommentSubmitted(SubmitResp submitResp) {
        reportEvent(R.string.str_desc_comment_success);
        etComment.setText("");
        presenter.loadTopic(sourceId, title, 10); //重新加载评论


    }


    @Override
    public void onRequestSucceeded(Object object) {
        // for CyanSdk
        onCommentSubmitted((SubmitResp) object);
    }

    @Override
    public void onRequestFailed(CyanException e) {
        // A failed submission only shows a message; the typed text stays in the box for another
        // try.
        reportEvent(R.string.str_desc_comment_error);
    }

    @Override
    public void onTopicLoaded() {
        // Ends the refresh spinner whether this load came from opening the screen, a
        // pull-to-refresh or a posted comment.
        mRefreshLayout.setRefreshing(false);
        // topicId changes only when a response exists; otherwise the previous value remains, which
        // is zero on first load.
        if (presenter.getTopicLoadResp() != null) {
            topicId = presenter.getTopicLoadResp().topic_id;
            commentAdapter.setTopicId(topicId);
        }

        // An empty list shows the empty view; any comments switch list scrolling on.
        if (presenter.getComments().isEmpty()) {
            commentAdapter.setEmptyView(emptyView);
        } else {
            layoutManager.setScrollEnabled(true);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentsLoaded() {
        // Hides the end notice, since newly loaded data may have extended the list.
        txtCommentDataOver.setVisibility(View.GONE);
        // When the presenter reports no more pages, load-more is closed and the footer with the
        // no-more-comments text is added.
        if (!presenter.getHasMoreComments()) {
            commentAdapter.notifyDataChangedAfterLoadMore(false);
            commentAdapter.addFooterView(footerView);
        } else {
            commentAdapter.notifyDataChangedAfterLoadMore(true);
        }
    }

    @Override
    public void onViewReady() {
        // Starts the first topic load once the base class reports the view ready; refresh and a
        // successful post repeat this same call.
        presenter.loadTopic(sourceId, title, 10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Footer and empty views are inflated here, before binding, so they already exist when
        // onTopicLoaded and onCommentsLoaded attach them.
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);
        TextView txtMore = (TextView) footerView.findViewById(R.id.load_more);
        txtMore.setText(getResources().getString(R.string.str_desc_video_not_comment_data));
        txtMore.setTextColor(getResources().getColor(R.color.color8));

        emptyView = inflater.inflate(R.layout.fragment_database_against_empty, container, false);
        TextView txtEmpty = (TextView) emptyView.findViewById(R.id.database_txt_notdata);
        ImageView imageEmptyg = (ImageView) emptyView.findViewById(R.id.database_img_notdata);
        txtEmpty.setTextColor(getResources().getColor(R.color.color8));
        txtEmpty.setText(getResources().getString(R.string.str_desc_video_not_data));
        imageEmptyg.setImageResource(R.mipmap.ic_video_not_data);

        ButterKnife.bind(this, super.onCreateView(inflater, container, bundle));
        return super.onCreateView(inflater, container, bundle);

    }

    @OnClick({R.id.txt_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_send:
                // Blank or whitespace-only input shows a message instead of submitting.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    reportEvent(R.string.str_desc_comment_not_null);
                } else if (ClickFilter.isFastClick()) {
                    // Submits with the current topicId and this fragment as listener, so the
                    // outcome returns through onRequestSucceeded or onRequestFailed.
                    CommentActions.submitComment(topicId, etComment.getText().toString().trim(), this);  //提交评论
                }
                // The keyboard is hidden after every tap, whether or not anything was sent.
                CommentActions.hideKeyboard(activity);
                break;

            default:
                break;
        }

    }


    /**
     * 检查网络，有网隐藏无网错误提示层，加载WebView,无网显示无网错误提示层
     */
    private void checkNetworkAndLoad() {

        // Reached only for linked items; without a connection the web view is never configured or
        // loaded.
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            mRlNetconnetError.setVisibility(View.GONE);
            mFlInfo.setVisibility(View.VISIBLE);
            initWebView();
        } else {
            mFlInfo.setVisibility(View.GONE);
            mRlNetconnetError.setVisibility(View.VISIBLE);
        }


    }

    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                // 主机查找失败、超时或无法连接时显示无网提示层
                if (errorCode == -2 || errorCode == -8 || errorCode == -6) {
                    mFlInfo.setVisibility(View.GONE);
                    mRlNetconnetError.setVisibility(View.VISIBLE);
                }

                // The progress bar is hidden on every error, not only the three codes above.
                mProgressBar.setVisibility(View.GONE);
            }


        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the progress bar on the first progress report, whatever its value.
                mProgressBar.setVisibility(View.GONE);
            }
        });

        WebSettings webSettings = mWebView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 同时加载http://与https://（https页面中的http脚本不加载）
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 在浏览器标识（UA）前加上应用标识
        webSettings.setUserAgentString("LYDJ_APP_" + webSettings.getUserAgentString());
        String userAgentStrings = webSettings.getUserAgentString();
        Logger.d(className, "userAgentStrings:" + userAgentStrings);
        webSettings.setJavaScriptEnabled(true); // 使用javascript
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setUseWideViewPort(true); // 支持viewport

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 网页自适应
        //按屏幕宽度缩放显示网页
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Runs after every setting above, so the first request already carries the prefixed user
        // agent and the enabled features.
        mWebView.loadUrl(linkUrl);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // WebView.destroy expects the view to be out of the hierarchy, so it is removed from its
        // parent first.
        layoutWebView.removeView(mWebView);
        mWebView.destroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        //广播接收器未注册时注销会抛出IllegalArgumentException
        try {
            // The static flag prevents a second unregister; it is cleared before the call, so it
            // stays false even if the call throws.
            if (VideoPlayerView.batteryReceiverRegistered) {
                VideoPlayerView.batteryReceiverRegistered = false;
                activity.unregisterReceiver(VideoPlayerView.batteryReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
