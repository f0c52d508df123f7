/*
 * Video detail and comment page: it places CommentFragment with the intent's extras. The back key
 * goes to the video player first, and every video is released when the page pauses.
 */
package com.norvevik.happygame.ui.information.video;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * 视频详情与评论页：承载 CommentFragment（intent 的 "been" 视频条目作为其参数）
 */
public class CommentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrAddFragment(R.id.fl_comment, className, CommentFragment.class, getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // 全屏播放时先退出全屏
        if (JCVideoPlayer.backPress()) {
            // Consumed by the player, so the activity does not close.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback when another page opens or the app goes to the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }
}
