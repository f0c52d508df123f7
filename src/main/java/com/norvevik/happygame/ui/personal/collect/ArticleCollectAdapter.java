/*
 * Binds each bookmarked-article row and reacts to its taps. Binding sets an icon, the title and a
 * relative publish time. A throttled tap on the content area opens a screen chosen by the item's
 * typeId. A tap on the bookmark icon passes the item's bookmarkId and row position to the listener
 * set through setListener. The adapter never changes its own data on that tap; it only reports it.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.data.bean.personal.ArticleCollectDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.information.InfoDetailActivity;
import com.norvevik.happygame.ui.information.InfoImgZoomActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ArticleCollectAdapter extends BaseQuickAdapter<ArticleCollectDataBean.DataListBean> {

    /**
     * Receives bookmark-icon taps; it is assigned only through setListener, and convert reads it
     * when a tap happens, not when binding.
     */
    private OnArticleBookmarkListener listener;

    public void setListener(OnArticleBookmarkListener listener) {
        this.listener = listener;
    }

    public ArticleCollectAdapter(int layoutResId, List<ArticleCollectDataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleCollectDataBean.DataListBean item) {
        // Icon source order: item.img if non-empty, otherwise the first entry of imgJson parsed as
        // an ImgListBean array. If both are empty, or the array is empty, no load is started and
        // iconView is left as it is.
        ImageView iconView = helper.getView(R.id.iv_personal_collect_icon);
        if (TextUtils.isEmpty(item.img)) {
            if (!TextUtils.isEmpty(item.imgJson)) {
                //有多张图片，取第一张图片。
                List<InfoMatchBean.ImgListBean> imglist = JSONArray.parseArray(item.imgJson, InfoMatchBean.ImgListBean.class);
                if (!imglist.isEmpty()) {
                    ImageLoader.loadStringWithPlaceholderAnimated(mContext, imglist.get(0).img,R.mipmap.ic_teamlogo).into(iconView);
                }
            }
        } else {
            ImageLoader.loadStringWithPlaceholderAnimated(mContext, item.img,R.mipmap.ic_teamlogo).into(iconView);
        }

        helper.<TextView>getView(R.id.tv_personal_collect_title).setText(item.articleTitle);
        // The relative time text is derived from articlePubDate and the adapter context by
        // DateUtils.getTimeAgo.
        helper.<TextView>getView(R.id.tv_personal_collect_time).setText(DateUtils.getTimeAgo(item.articlePubDate, mContext));

        //防抖动
        RxView.clicks(helper.<LinearLayout>getView(R.id.ll_personal_collect_content)) // 点击间隔500MS
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst lets the first click through and drops further clicks for the
                    // next 500 ms, so a quick double tap starts one activity, not two.
                    @Override
                    public void call(Void aVoid) {

                        if (item != null) {
                            // Dispatch on typeId: 0 and 1 open InfoDetailActivity with the raw
                            // item.img. 2 opens the same activity with the derived image. 3 opens
                            // InfoImgZoomActivity. Any other value does nothing.
                            if (item.typeId == 0) {
                                Intent intent = new Intent(mContext, InfoDetailActivity.class);
                                intent.putExtra("Id", item.articleId);
                                intent.putExtra("title", item.articleTitle);
                                intent.putExtra("img", item.img);
                                mContext.startActivity(intent);
                            } else if (item.typeId == 2) {
                                Intent intent = new Intent(mContext, InfoDetailActivity.class);
                                intent.putExtra("Id", item.articleId);
                                intent.putExtra("title", item.articleTitle);
                                // Same fallback as the icon. For example, with img empty and
                                // imgJson holding two images, the first image's url is sent. With
                                // both empty, or an empty array, the "img" extra is null.
                                String img = null;
                                if (TextUtils.isEmpty(item.img)) {
                                    if (!TextUtils.isEmpty(item.imgJson)) {
                                        //有多张图片，取第一张图片。
                                        List<InfoMatchBean.ImgListBean> imglist = JSONArray.parseArray(item.imgJson, InfoMatchBean.ImgListBean.class);
                                        img = imglist.isEmpty() ? null : imglist.get(0).img;
                                    }
                                } else {
                                    img = item.img;
                                }
                                intent.putExtra("img", img);
                                mContext.startActivity(intent);
                            } else if (item.typeId == 3) {
                                // The zoom screen gets the whole imgJson under "json". The
                                // author's nickName and logo are added only when item.user is
                                // present; otherwise those extras are absent.
                                Intent intent3 = new Intent(mContext, InfoImgZoomActivity.class);
                                if (item != null) {
                                    intent3.putExtra("json", item.imgJson);
                                    intent3.putExtra("Id", item.articleId);
                                    intent3.putExtra("title", item.articleTitle);
                                    intent3.putExtra("img", item.img);
                                    if (item.user != null) {
                                        intent3.putExtra("nickName", item.user.nickName);
                                        intent3.putExtra("nickLogo", item.user.img);
                                    }
                                }
                                mContext.startActivity(intent3);
                            } else if (item.typeId == 1) {
                                Intent intent4 = new Intent(mContext, InfoDetailActivity.class);
                                intent4.putExtra("Id", item.articleId);
                                intent4.putExtra("title", item.articleTitle);
                                intent4.putExtra("img", item.img);
                                mContext.startActivity(intent4);
                            }
                        }
                    }
                });


        helper.getView(R.id.iv_personal_collect_make).setOnClickListener((View v) -> {
            // getAdapterPosition gives -1 when the holder is not bound to a position. It is raised
            // to 0, so the listener always receives a non-negative index.
            int pos = helper.getAdapterPosition();
            // == -1
            if (pos < 0) pos = 0;
            listener.onBookmarkAction(item.bookmarkId, pos);
        });
    }

    /**
     * Callback for bookmark-icon taps. bookmarkId is the item's server-side bookmark id, and
     * position is the row index found at tap time.
     */
    public interface OnArticleBookmarkListener {

        void onBookmarkAction(int bookmarkId, int position);
    }
}
