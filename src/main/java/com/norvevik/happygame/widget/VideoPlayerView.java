/*
 * Customises the JCVideoPlayerStandard player with its own layout, a play/pause/replay state
 * machine behind the start button, a mobile-data warning dialog, optional aspect-ratio sizing and
 * screen-specific controls chosen in setUp. A 2500 ms Timer task hides the controls after pausing
 * or after the base dismiss timer starts, and posts its view changes to the UI thread. Battery and
 * clock views are static, so a single static BatteryReceiver, registered once on the first setUp
 * with screen 2, writes into whichever instance ran init last. Control visibility is also mirrored
 * onto the static CommentFragment.toolbar, with hideCount delaying when it is hidden.
 */
package com.norvevik.happygame.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.information.video.CommentActivity;
import com.norvevik.happygame.ui.information.video.CommentFragment;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.NetworkUtils;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定義的VideoPlayerView
 */
public class VideoPlayerView extends JCVideoPlayerStandard{

    /**
     * Also reused to show the network-error and restart texts from updateStartImage.
     */
    private TextView timeText; //播放的时间
    /**
     * Made visible instead of timeText when play is attempted off Wi-Fi with no network at all.
     */
    private TextView errorRestartText; //网络错误的显示
    /**
     * Kept so cancelDismissControlViewTimer can cancel the pending task as well as the timer.
     */
    protected HideControlsTask hideTask;
    /**
     * These three static views are overwritten by every instance's init, so the battery display
     * always targets the most recently initialised player.
     */
    public static TextView topElectricText;//电量
    public static TextView topTimeText; //时间
    public static ImageView electricIcon; //电量图标
    /**
     * Alternates on each fullscreen-button click while currentScreen is 2: true means the next
     * click switches to sensor landscape, false means it calls startWindowFullscreen.
     */
    private boolean fullScreenFlag = true; //全屏标志
    /**
     * Lets updateStartImage hide timeText on leaving state 6 only when the restart text was put
     * there, so a duration set by setTxtTtime stays visible before any replay.
     */
    private boolean restartShown = false;
    public static BatteryReceiver batteryReceiver; //电量监听者
    /**
     * Static guard so one receiver serves all instances instead of one being registered per
     * fullscreen setUp.
     */
    public static boolean batteryReceiverRegistered = false;
    /**
     * Counts setAllControlsVisible calls made while the bottom container is not visible; the
     * comment toolbar is hidden only once it exceeds 2.
     */
    private int hideCount=0;
    public int widthRatio = 0; //宽高比（如 16:9），为 0 时不按比例
    public int heightRatio = 0;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The ids looked up in init must exist in this layout.
        return R.layout.custom_video_player;
    }

    @Override
    public void init(Context context) {
        // The base init runs first because the listeners below are attached to views the base
        // class provides.
        super.init(context);
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored in state 6, in which updateStartImage shows the restart icon.
                if (currentState == 6) {
                    return;
                }
                // On screen 2 the clicks alternate: with the flag true the first click calls
                // setSensorLandscape and clears it, the second calls startWindowFullscreen and
                // sets it again.
                if (currentScreen == 2) {
                    if (fullScreenFlag) {
                        onEvent(7);
                        setSensorLandscape();
                        fullScreenFlag = false;
                    } else {
                        onEvent(7);
                        startWindowFullscreen();
                        fullScreenFlag = true;
                    }
                } else {
                    onEvent(7);
                    startWindowFullscreen();
                }
            }
        });
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Routes the start button through togglePlay instead of the base click handling.
               VideoPlayerView.this.togglePlay();
            }
        });

        timeText= (TextView) findViewById(R.id.my_txt_time);
        errorRestartText= (TextView) findViewById(R.id.my_txt_error_restart);

        //电量状态显示
        topElectricText= (TextView) findViewById(R.id.my_top_txt_electric);
        topTimeText= (TextView) findViewById(R.id.my_top_txt_time);
        electricIcon= (ImageView) findViewById(R.id.my_img_video_electric);

        thumbImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                } else if (currentState == 0) {
                    //非WiFi下播放在线视频时先提示
                    if (!url.startsWith("file") && !url.startsWith("/")
                            && !JCUtils.isWifiConnected(getContext())
                            && !JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                        // Online URL, no Wi-Fi and the tip not yet accepted: with some network the
                        // dialog asks first, with none only the error text is shown.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            showWifiDialog();
                        } else {
                            timeText.setVisibility(GONE);
                            errorRestartText.setVisibility(VISIBLE);
                        }
                    } else {
                        // Local paths, Wi-Fi or an already accepted tip start playback immediately
                        // and clear both texts.
                        startPlayLogic();
                        timeText.setVisibility(GONE);
                        errorRestartText.setVisibility(GONE);
                    }
                } else if (currentState == 6) {
                    // Tapping the thumbnail in state 6 only toggles the controls instead of
                    // starting playback.
                    onClickUiToggle();
                }
            }
        });
    }

    public void setTxtTtime(int seconds) {
        // DateUtils.formatDuration turns the second count into the displayed text.
        timeText.setText(DateUtils.formatDuration(seconds));
    }

    @Override//如果父类已经复定义该方法，最好首先调用其父类的该方法
    public void startWindowFullscreen() {
        // The base fullscreen switch runs first; landscape is then forced only when the context is
        // an Activity.
        super.startWindowFullscreen();
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 按 widthRatio:heightRatio 定高（全屏、小窗时不按比例）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ratio sizing is skipped in fullscreen and tiny modes, and when either ratio is 0, which
        // also keeps the division below from dividing by zero.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN || currentScreen == SCREEN_WINDOW_TINY
                || widthRatio == 0 || heightRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width with integer division, e.g. width 1080 at 16:9 gives 1080 * 9 / 16
        // = 607 (607.5 truncated).
        int height = width * heightRatio / widthRatio;
        // Both specs are EXACTLY so the base measurement must adopt exactly the computed size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 开始按钮与加载进度的大小
     */
    public void changeStartButtonSize(int size) {
        // The existing params objects are edited in place; setUp passes the fullscreen or normal
        // dimension depending on the screen.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = size;
        lp.width = size;
        lp = loadingProgressBar.getLayoutParams();
        lp.height = size;
        lp.width = size;
    }

    /**
     * FULL_USER lets rotation follow the sensor within the user's rotation setting; the fullscreen
     * button uses it on every other click while on screen 2.
     */
    public void setSensorLandscape() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
    }

    public void togglePlay() {
        // With no URL and objects[1] equal to "1" the click opens CommentActivity instead of
        // playing, which needs setUp to have passed at least three objects with objects[2]
        // Serializable.
        if(TextUtils.isEmpty(url)&&TextUtils.equals(objects[1].toString(),"1")){
            getContext().startActivity(new Intent(getContext(), CommentActivity.class).putExtra("been",((Serializable) objects[2])));
        }else{
            // Otherwise currentState drives the action: 0 or 7 start after the network check, 2
            // pauses, 5 resumes, 6 replays.
            if(currentState == 0||currentState == 7) {
                //非WiFi下播放在线视频时先提示
                if ((!url.startsWith("file") && !JCUtils.isWifiConnected(getContext())) && !WIFI_TIP_DIALOG_SHOWED) {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        showWifiDialog();
                    } else {
                        timeText.setVisibility(GONE);
                        errorRestartText.setVisibility(VISIBLE);
                    }
                } else {
                    prepareVideo();
                    timeText.setVisibility(GONE);
                    errorRestartText.setVisibility(GONE);
                    Logger.d("JieCaoVideoPlayer", "dev 000播放");
                    // Reports event 1 when starting again from state 7 and event 0 from state 0.
                    onEvent(currentState == 7 ? 1 : 0);
                }
            }else if (currentState == 2) {
                onEvent(3);
                // The media player is paused directly and the UI set to state 5, the state the
                // next toggle resumes from.
                JCMediaManager.instance().mediaPlayer.pause();
                setUiWitStateAndScreen(5);
                Logger.d("JieCaoVideoPlayer", "dev 111暂停");
                // Any pending hide is cancelled first so only one task is scheduled, hiding the
                // controls 2500 ms after the pause.
                cancelDismissControlViewTimer();
                DISMISS_CONTROL_VIEW_TIMER = new Timer();
                hideTask = new HideControlsTask();
                DISMISS_CONTROL_VIEW_TIMER.schedule(hideTask, 2500);
            } else if (currentState == 5) {
                onEvent(4);
                // Resuming sets state 2, so the next toggle pauses again.
                JCMediaManager.instance().mediaPlayer.start();
                setUiWitStateAndScreen(2);
                Logger.d("JieCaoVideoPlayer", "dev 222继续");
            } else if (currentState == 6) {
                onEvent(2);
                // Replay from state 6 re-prepares without repeating the network check.
                prepareVideo();
                timeText.setVisibility(GONE);
                Logger.d("JieCaoVideoPlayer", "dev 333重播");
            }
        }
    }

    @Override
    public boolean setUp(String title, int screen, Object... indetify) {
        // The base result is returned unchanged; the screen-specific tweaks run only when at least
        // one extra object was passed, the first being shown as the title.
        boolean set = super.setUp(title, screen, indetify);
        if (indetify.length != 0) {
            titleTextView.setText(indetify[0].toString());
            // Screen 2 gets the fullscreen icon, a visible back button and the larger start
            // button, and starts battery updates.
            if (currentScreen == 2) {
                timeText.setVisibility(GONE);
                fullscreenButton.setImageResource(R.mipmap.ic_video_phone_full);
                backButton.setVisibility(View.VISIBLE);
                tinyBackImageView.setVisibility(View.INVISIBLE);
                changeStartButtonSize((int) getResources().getDimension(R.dimen.jc_start_button_w_h_fullscreen));
                if (!batteryReceiverRegistered) {
                    batteryReceiverRegistered = true;
                    batteryReceiver = new BatteryReceiver();
                    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    // Battery-changed broadcasts are sticky, so registering delivers the current
                    // level at once and the top bar is filled immediately.
                    getContext().registerReceiver(batteryReceiver, filter);
                }
            } else if (currentScreen != 0 && currentScreen != 1) {
                if (currentScreen == 3) {
                    tinyBackImageView.setVisibility(View.VISIBLE);
                    setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                            INVISIBLE, INVISIBLE);
                }
            } else {
                // Screens 0 and 1 restore the normal icon and start-button size and hide both back
                // buttons.
                fullscreenButton.setImageResource(R.mipmap.ic_video_full);
                backButton.setVisibility(View.GONE);
                tinyBackImageView.setVisibility(View.INVISIBLE);
                changeStartButtonSize((int) getResources().getDimension(R.dimen.jc_start_button_w_h_normal));
            }
        }
        return set;
    }

    @Override
    public void updateStartImage() {
        // The base sets its own start image first, then each branch overrides it for its state.
        super.updateStartImage();
        if (currentState == 2) {
            startButton.setImageResource(R.mipmap.ic_video_pause);
        } else if (currentState == 7) {
            startButton.setImageResource(R.drawable.jc_click_error_selector);
            timeText.setVisibility(VISIBLE);
            timeText.setText(getResources().getString(R.string.netconnect_error));
        } else if (currentState == 6) {
            startButton.setImageResource(R.mipmap.ic_video_restart);
            timeText.setVisibility(VISIBLE);
            timeText.setText(getResources().getString(R.string.str_desc_restart));
            restartShown = true;
        } else {
            startButton.setImageResource(R.mipmap.ic_video_play);
            // In every other state the play icon is used, and timeText is hidden only if it was
            // showing the restart text.
            if (restartShown) {
                timeText.setVisibility(GONE);
            }
        }
    }
    //重写该方法以隐藏或显示其他控件
    @Override
    public void setAllControlsVisible(int topCon, int buttomCon, int startBtn, int loadingPro, int thumbImg, int retryCon, int bottomPro) {
        // The base call comes first; each visibility except retryCon is then reapplied directly to
        // the views.
        super.setAllControlsVisible(topCon, buttomCon, startBtn, loadingPro, thumbImg, retryCon, bottomPro);
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(buttomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);

        //视频评论页
        if(CommentFragment.toolbar!=null){
            if(bottomContainer.getVisibility()==View.VISIBLE){
                CommentFragment.toolbar.setVisibility(View.VISIBLE);
            }else{
                hideCount++;
                if(hideCount>2){
                    CommentFragment.toolbar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        // Cancelling right after the base call replaces whatever the base scheduled with this
        // class's own 2500 ms task.
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        hideTask = new HideControlsTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(hideTask, 2500);
    }

    @Override
    public void cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer();
        // Both are null-checked because nothing may have been scheduled yet.
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // Keeps the thumbnail hidden whenever the base enters state 6.
        if (state == 6) {
            thumbImageView.setVisibility(GONE);
        }
    }

    //手动重播的逻辑
    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // The base toggle can change thumbnail visibility, so it is hidden again in state 6.
        if (currentState == 6) {
            thumbImageView.setVisibility(GONE);
        }
    }

    @Override
    public void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startPlayLogic();
                JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
                timeText.setVisibility(GONE);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }



    /**
     * Runs on the Timer's thread, so view changes are posted to the Activity's UI thread; nothing
     * happens in states 0, 7 and 6 or when the context is not an Activity.
     */
    public class HideControlsTask extends TimerTask {
        @Override
        public void run() {
            if (currentState != 0
                    && currentState != 7
                    && currentState != 6) {
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).runOnUiThread(
                            new Runnable() {
                                public void run() {
                                    // Hides both containers and the start button; the toolbar
                                    // follows only after hideCount exceeds 2, and the bottom
                                    // progress bar is shown on every screen except 3.
                                    bottomContainer.setVisibility(INVISIBLE);
                                    topContainer.setVisibility(INVISIBLE);
                                    startButton.setVisibility(INVISIBLE);

                                    if(CommentFragment.toolbar!=null){
                                        if(hideCount>2){
                                            CommentFragment.toolbar.setVisibility(View.GONE);
                                        }
                                    }
                                    if (currentScreen != 3) {
                                        bottomProgressBar.setVisibility(VISIBLE);
                                    }
                                }
                            });

                }
            }
        }
    }


    /**
     * Static so it can be shared across instances; it writes only to the static views set by the
     * latest init.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                // Missing extras default to level 0 and scale 100; e.g. level 37 of 100 gives 37%,
                // which falls in the 26–50 band and shows the middle icon.
                int percent = level * 100 / scale;
                topElectricText.setText(percent+"%");
                if(percent<=25){
                    electricIcon.setImageResource(R.mipmap.ic_electric0);
                }else if(percent<=50){
                    electricIcon.setImageResource(R.mipmap.ic_electric1);
                }else{
                    electricIcon.setImageResource(R.mipmap.ic_electric2);
                }
                // The clock text is refreshed on each battery broadcast, formatted as HH:mm.
                topTimeText.setText(DateUtils.formatCurrentDate("HH:mm"));
            }
        }
    }
}
