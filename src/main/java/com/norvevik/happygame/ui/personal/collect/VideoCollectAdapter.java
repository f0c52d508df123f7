/*
 * Binds each bookmarked-video row with its thumbnail, title and relative publish time. A 500 ms
 * throttled tap opens CommentActivity with the whole item. A tap on the bookmark icon sends the
 * item's bookmarkId and row position to the listener set through setListener.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.information.video.CommentActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoCollectAdapter extends BaseQuickAdapter<VideoInfo.DataListBean> {

    private OnVideoBookmarkListener listener;

    public void setListener(OnVideoBookmarkListener listener) {
        this.listener = listener;
    }

    public VideoCollectAdapter(int layoutResId, List<VideoInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoInfo.DataListBean item) {
        ImageView iconView = helper.getView(R.id.iv_personal_collect_icon);
        // The icon always comes from item.img, with no imgJson fallback as in the article rows.
        ImageLoader.loadStringWithPlaceholderAnimated(mContext, item.img,R.mipmap.ic_teamlogo).into(iconView);
        helper.<TextView>getView(R.id.tv_personal_collect_title).setText(item.title);
        helper.<TextView>getView(R.id.tv_personal_collect_time).setText(DateUtils.getTimeAgo(item.pubDate, mContext));

        //防抖动
        RxView.clicks(helper.<LinearLayout>getView(R.id.ll_personal_collect_content)) // 点击间隔500MS
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    // The item is passed whole under "been". putExtra with an object compiles only
                    // because VideoInfo.DataListBean is Serializable or Parcelable.
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(mContext, CommentActivity.class);
                        intent.putExtra("been", item);
                        mContext.startActivity(intent);
                    }
                });

        helper.getView(R.id.iv_personal_collect_make).setOnClickListener((View v) -> {
            // A position of -1, when the holder is not bound, is sent as 0.
            int pos = helper.getAdapterPosition();
            // == -1
            if (pos < 0) pos = 0;
            listener.onBookmarkAction(item.bookmarkId, pos);
        });
    }

    /**
     * Callback for bookmark-icon taps on video rows, with the bookmark id and the row index.
     */
    public interface OnVideoBookmarkListener {

        void onBookmarkAction(int bookmarkId, int position);
    }
}
