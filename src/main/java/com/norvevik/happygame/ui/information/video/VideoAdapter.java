/*
 * Binds each video entry into a list row. It sets up the player with URL, title and thumbnail at a
 * 16:9 ratio, shows the comment count, and wires the comment and share buttons. The comment button
 * opens CommentActivity with the entry as an extra, and the share button opens a bottom share
 * sheet. A horizontal nested list shows at most the first tag.
 */
package com.norvevik.happygame.ui.information.video;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.share.ShareBottomFragment;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.widget.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * <p/>
 * 视频adapter
 */
public class VideoAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VideoInfo.DataListBean> {

    public VideoAdapter(int layoutResId, List<VideoInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final VideoInfo.DataListBean item) {

        //视频播放属性
        VideoPlayerView videoPlayerView = (VideoPlayerView) helper.getView(R.id.videoplayer);
        videoPlayerView.setUp(
                item.videoUrl, 0,
                item.title, item.type, item);
        videoPlayerView.setTxtTtime(item.time);

        ImageLoader.loadStringWithPlaceholderAnimated(mContext, item.img, R.mipmap.ic_banner_defualt)
                .into(videoPlayerView.thumbImageView);
        videoPlayerView.widthRatio = 16;
        videoPlayerView.heightRatio = 9;

        TextView textView = (TextView) helper.getView(R.id.txt_video_comment);

        // A zero count hides the counter with INVISIBLE rather than GONE, so the row keeps its
        // space. Rows are recycled, so the else branch must restore VISIBLE.
        if (item.count == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // Appending "" makes the int a string, so setText does not treat it as a resource id.
            textView.setText(item.count + "");
        }

        //评论
        ImageView commentImg= (ImageView) helper.getView(R.id.img_video_comment);
        //分享
        ImageView shareImg= (ImageView) helper.getView(R.id.img_video_share);
        commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CommentActivity.class);
                // The key "been" must match what CommentActivity reads; putExtra accepting the
                // item means its type is Serializable or Parcelable.
                intent.putExtra("been",item);
                mContext.startActivity(intent);
            }
        });

        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is built from the video id; the image and title go to the share
                // sheet along with it.
                String url = "http://share.example/video/detail?id=" + item.videoId + "&zh_CN";
                ShareBottomFragment fragment = ShareBottomFragment.newInstance(1,item.videoId, item.img, item.title, url);
                // The cast requires the adapter to be created with a FragmentActivity context; any
                // other context throws ClassCastException on tap.
                fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), fragment.getTag());
            }
        });

        VideoTagAdapter tagAdapter;
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_video_recyclverview);
        // With two or more tags only the first is copied into a new list; with zero or one the
        // original list is used. For example, tags a, b, c show only a.
        if (item.tags.size() > 1) {
            List tagsList = new ArrayList<>();
            tagsList.add(item.tags.get(0));
            tagAdapter = new VideoTagAdapter(R.layout.item_video_lable, tagsList);
        } else{
            tagAdapter = new VideoTagAdapter(R.layout.item_video_lable, item.tags);
        }

        // A new tag adapter and layout manager are created on every bind, including for recycled
        // rows.
        recyclerView.setAdapter(tagAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }


}
