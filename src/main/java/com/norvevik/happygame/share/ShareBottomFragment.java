/*
 * Shows a bottom sheet that shares a web page to three social targets, copies its link, and adds
 * or removes a bookmark for it. newInstance packs the share type, item id, image URL, title and
 * URL into arguments that onCreate unpacks, and setupDialog inflates the layout, binds the views
 * and wires throttled click handlers. Bookmark work goes through a ShareContract.CollectPresenter.
 * A query with showOnly true refreshes the collect button, onToggleCollect adds or deletes based
 * on the loaded status, and each successful add or delete queries again and closes the sheet.
 * shareType 0 routes every bookmark call to the article methods, and any other value routes it to
 * the info methods.
 */
package com.norvevik.happygame.share;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.info.CollectStatusInfoBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseBottomSheetFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.ClipboardUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Description :分享底部弹窗
 */
public class ShareBottomFragment extends BaseBottomSheetFragment implements ShareContract.CollectView {

    /**
     * Replaced in onCreate by the WEBURL argument, which becomes null if that key was never put,
     * because Bundle.getString returns null for a missing key.
     */
    private String webUrl = "";

    private static final String TAG = "ShareBottomFragment";
    /**
     * These view fields are filled by ButterKnife.bind in setupDialog, through
     * ShareBottomFragment$$ViewBinder.
     */
    @BindView(R.id.iv_sharebottom_sina)
    ImageView mIvSharebottomSina;
    @BindView(R.id.iv_sharebottom_weixin)
    ImageView mIvSharebottomWeixin;
    @BindView(R.id.iv_sharebottom_weixin_circle)
    ImageView mIvSharebottomWeixinCircle;
    @BindView(R.id.ll_sharebottom_collect)
    LinearLayout mLlSharebottomCollect;
    @BindView(R.id.tv_sharebottom_collect)
    TextView mTvSharebottomCollect;
    @BindView(R.id.ll_sharebottom_copy_link)
    LinearLayout mLlSharebottomCopyLink;

    /**
     * 0 selects the article bookmark calls, and any other value selects the info calls.
     */
    private int shareType;
    /**
     * Serves as the item id for both article and info bookmarks, and is passed to the query and
     * add calls.
     */
    private int articleId;
    private String imageUrl;
    private String title;
    /**
     * Status from the latest presenter result. 1 shows the item as collected, and 0 leads
     * onToggleCollect to add.
     */
    private int collectStatus;
    /**
     * Saved by onCollectStatusLoaded and used for deletion, so a delete needs a prior status load.
     */
    private int bookmarkId;

    @Override
    protected Presenter createPresenter() {
        // Every call site casts the presenter to ShareContract.CollectPresenter, so whatever is
        // returned here must implement it.
        return createCollectPresenter();
    }

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static ShareBottomFragment newInstance(int shareType, int articleId, String imageUrl,String title,String webUrl) {
        Bundle args = new Bundle();
        args.putInt("SHARETYPE", shareType);
        args.putInt("ARTICLEID", articleId);
        args.putString("IMG", imageUrl);
        args.putString("TITLE", title);
        args.putString("WEBURL", webUrl);
        ShareBottomFragment fragment = new ShareBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: shareType and articleId are 0,
        // imageUrl and title are null, and webUrl is "".
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            shareType = bundle.getInt("SHARETYPE");
            articleId = bundle.getInt("ARTICLEID");
            imageUrl = bundle.getString("IMG");
            title = bundle.getString("TITLE");
            webUrl = bundle.getString("WEBURL");
            Logger.debug(TAG, "shareType:" + shareType);
            Logger.debug(TAG, "articleId:" + articleId);
            Logger.debug(TAG, "img:" + imageUrl);
            Logger.debug(TAG, "title:" + title);
            Logger.debug(TAG, "webURL:" + webUrl);

        }
    }

    @Override
    public void onViewReady() {
        // When logged in, a query with showOnly true sets the collect button from the stored
        // status. When logged out, the button is reset to its uncollected look.
        if (getAppComponent().getDataComponent().isLoggedIn()) {
            if (shareType == 0) {
                ((ShareContract.CollectPresenter) presenter).queryArticleBookmark(true, articleId);
            } else {
                ((ShareContract.CollectPresenter) presenter).queryInfoBookmark(true, articleId);
            }
        } else {
            mLlSharebottomCollect.setSelected(false);
            mTvSharebottomCollect.setText(R.string.sharebottom_collect);
        }
    }

    protected ShareContract.CollectPresenter createCollectPresenter() {
        // The cast succeeds only if BookmarkPresenterImpl implements
        // ShareContract.CollectPresenter.
        return (ShareContract.CollectPresenter) addFragment(BookmarkPresenterImpl.class);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Each handler below uses throttleFirst(500 ms): the first click passes and further clicks
        // within the next 500 ms are dropped, so a double tap acts once.
        View view = View.inflate(getContext(), R.layout.fragment_sharebottom, null);
        // Binding must come before the RxView.clicks calls below, because they dereference the
        // bound view fields.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        //新浪微博分享
        RxView.clicks(mIvSharebottomSina).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // All three values must be non-null, though empty strings pass. The sheet closes
                // before sharing starts, and the outcome arrives through shareListener.
                if (imageUrl != null && webUrl != null && title != null ) {
                    dismissSheet();
                    UMImage image = new UMImage(getContext(), imageUrl);
                    UMWeb web = new UMWeb(webUrl);
                    web.setTitle(title);//标题
                    web.setThumb(image);  //缩略图
                    // The page URL doubles as the description text.
                    web.setDescription(webUrl);//描述
                    // The three share handlers differ only in the SHARE_MEDIA platform passed
                    // here.
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                } else sendIntEvent(R.string.sharebottom_copy_not_data);
            }
        });
        //微信分享
        RxView.clicks(mIvSharebottomWeixin).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (imageUrl != null && webUrl != null && title != null ) {
                    dismissSheet();
                    UMImage image = new UMImage(getContext(), imageUrl);
                    UMWeb web = new UMWeb(webUrl);
                    web.setTitle(title);//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(webUrl);//描述
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                } else sendIntEvent(R.string.sharebottom_copy_not_data);
            }
        });
        //微信朋友圈分享
        RxView.clicks(mIvSharebottomWeixinCircle).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (imageUrl != null && webUrl != null && title != null ) {
                    dismissSheet();
                    UMImage image = new UMImage(getContext(), imageUrl);
                    UMWeb web = new UMWeb(webUrl);
                    web.setTitle(title);//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(webUrl);//描述
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                } else sendIntEvent(R.string.sharebottom_copy_not_data);
            }
        });
        //收藏
        RxView.clicks(mLlSharebottomCollect).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap sends showOnly false, unlike the refresh queries that send true. A
                // logged-out user gets the sheet closed and LoginActivity opened instead.
                if (getAppComponent().getDataComponent().isLoggedIn()) {
                    if (shareType == 0) {
                        ((ShareContract.CollectPresenter) presenter).queryArticleBookmark(false, articleId);
                    } else {
                        ((ShareContract.CollectPresenter) presenter).queryInfoBookmark(false, articleId);
                    }
                } else {
                    dismissSheet();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
        //复制
        RxView.clicks(mLlSharebottomCopyLink).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Only null is checked, so an empty URL is copied and reported as a success. The
                // sheet closes in both branches.
                if (webUrl != null) {
                    ClipboardUtils.copyText(webUrl, getContext());
                    sendIntEvent(R.string.sharebottom_copy_success);
                }else sendIntEvent(R.string.sharebottom_copy_not_data);
                dismissSheet();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCollectStatusLoaded() {
        List<CollectStatusInfoBean> collectStatusInfoBeen = ((ShareContract.CollectPresenter) presenter).getCollectStatus();
        // Reads element 0 only, so the presenter's list must be non-empty; get(0) throws on an
        // empty list.
        collectStatus = collectStatusInfoBeen.get(0).status;
        bookmarkId = collectStatusInfoBeen.get(0).bookmarkId;
        // Only status 1 shows as collected; any other value shows the uncollected text and
        // unselected state.
        mLlSharebottomCollect.setSelected(collectStatus == 1);
        mTvSharebottomCollect.setText(collectStatus == 1 ? R.string.sharebottom_already_collect : R.string.sharebottom_collect);
    }

    @Override
    public void onToggleCollect() {
        List<CollectStatusInfoBean> collectStatusInfoBeen = ((ShareContract.CollectPresenter) presenter).getCollectStatus();
        collectStatus = collectStatusInfoBeen.get(0).status;
        // Status is re-read from the presenter but bookmarkId is not, so deletion uses the id kept
        // from the last onCollectStatusLoaded. Statuses other than 0 and 1 do nothing.
        switch (collectStatus) {
            case 0:
                if (shareType == 0) {
                    ((ShareContract.CollectPresenter) presenter).addArticleBookmark(articleId);
                } else {
                    ((ShareContract.CollectPresenter) presenter).addInfoBookmark(articleId);
                }
                break;
            case 1:

                if (shareType == 0) {
                    ((ShareContract.CollectPresenter) presenter).deleteArticleBookmark(bookmarkId);
                } else {
                    ((ShareContract.CollectPresenter) presenter).deleteInfoBookmark(bookmarkId);
                }

                break;
        }
    }

    @Override
    public void onQueryBookmarkError() {
        Logger.debug(TAG, "onErrorAddBookmark");
    }


    @Override
    public void onAddBookmarkSuccess() {
        // Querying again with showOnly true refreshes the stored status and bookmarkId before the
        // sheet closes.
        if (shareType == 0) {
            ((ShareContract.CollectPresenter) presenter).queryArticleBookmark(true, articleId);
        } else {
            ((ShareContract.CollectPresenter) presenter).queryInfoBookmark(true, articleId);
        }
        dismissSheet();
        sendIntEvent(R.string.sharebottom_collect_success);
    }

    @Override
    public void onAddBookmarkFailed() {
        // The failure is only logged: the sheet stays open and no message is sent.
        Logger.debug(TAG, "onErrorAddBookmark");
    }

    //取消收藏成功
    @Override
    public void onDeleteBookmarkSuccess() {
        // Mirrors onAddBookmarkSuccess, refreshing the status after removal and then reporting the
        // cancel message.
        if (shareType == 0) {
            ((ShareContract.CollectPresenter) presenter).queryArticleBookmark(true, articleId);
        } else {
            ((ShareContract.CollectPresenter) presenter).queryInfoBookmark(true, articleId);
        }
        dismissSheet();
        sendIntEvent(R.string.sharebottom_collect_cancel);
    }

    @Override
    public void onDeleteBookmarkError() {
        Logger.debug(TAG, "onErrorDeleteBookmark");
    }

    /**
     * 分享结果回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            sendIntEvent(R.string.sharebottom_share_success);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                // Only an error whose text contains "2008" produces a user message. Every other
                // error, and a null throwable, is just logged or ignored.
                if (t.toString().contains("2008")) {
                    sendIntEvent(R.string.sharebottom_not_weixin_app);
                }
                Logger.debug(TAG, "throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share is reported through sendIntEvent just like a successful one, using
            // its own string.
            sendIntEvent(R.string.sharebottom_share_cancel);
        }
    };

}
