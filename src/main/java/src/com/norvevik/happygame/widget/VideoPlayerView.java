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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.information.video.CommentActivity;
import com.norvevik.happygame.ui.information.video.CommentFragment;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.NetworkUtils;

import fm.jiecao.jcvideoplayer_lib.else_;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定義的VideoPlayerView
 */
public class VideoPlayerView extends else_{

    private TextView timeText; //播放的时间
    private TextView errorRestartText; //网络错误的显示
    protected HideControlsTask hideTask;
    public static TextView topElectricText;//电量
    public static TextView topTimeText; //时间
    public static ImageView electricIcon; //电量图标
    private boolean fullScreenFlag = true; //全屏标志
    private boolean restartShown = false;
    public static BatteryReceiver batteryReceiver; //电量监听者
    public static boolean batteryReceiverRegistered = false;
    private int hideCount=0;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_video_player;
    }

    @Override
    public void do__6(Context context) {
        super.do__6(context);
        continue__2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch__2 == 6) {
                    return;
                }
                if (throws__2 == 2) {
                    if (fullScreenFlag) {
                        do__10(7);
                        setSensorLandscape();
                        fullScreenFlag = false;
                    } else {
                        do__10(7);
                        do__9();
                        fullScreenFlag = true;
                    }
                } else {
                    do__10(7);
                    do__9();
                }
            }
        });
        private__2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               VideoPlayerView.this.togglePlay();
            }
        });

        timeText= (TextView) findViewById(R.id.my_txt_time);
        errorRestartText= (TextView) findViewById(R.id.my_txt_error_restart);

        //电量状态显示
        topElectricText= (TextView) findViewById(R.id.my_top_txt_electric);
        topTimeText= (TextView) findViewById(R.id.my_top_txt_time);
        electricIcon= (ImageView) findViewById(R.id.my_img_video_electric);

        x.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(extends__2)) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                } else if (switch__2 == 0) {
                    //非WiFi下播放在线视频时先提示
                    if (!extends__2.startsWith("file") && !extends__2.startsWith("/")
                            && !fm.jiecao.jcvideoplayer_lib.try_.do__6(getContext())
                            && !fm.jiecao.jcvideoplayer_lib.byte_.this__3) {
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            case__3();
                        } else {
                            timeText.setVisibility(GONE);
                            errorRestartText.setVisibility(VISIBLE);
                        }
                    } else {
                        default__2();
                        timeText.setVisibility(GONE);
                        errorRestartText.setVisibility(GONE);
                    }
                } else if (switch__2 == 6) {
                    byte__3();
                }
            }
        });
    }

    public void setTxtTtime(int seconds) {
        timeText.setText(DateUtils.formatDuration(seconds));
    }

    @Override//如果父类已经复定义该方法，最好首先调用其父类的该方法
    public void do__9() {
        super.do__9();
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void setSensorLandscape() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
    }

    public void togglePlay() {
        if(TextUtils.isEmpty(extends__2)&&TextUtils.equals(finally__2[1].toString(),"1")){
            getContext().startActivity(new Intent(getContext(), CommentActivity.class).putExtra("been",((Serializable) finally__2[2])));
        }else{
            if(switch__2 == 0||switch__2 == 7) {
                //非WiFi下播放在线视频时先提示
                if ((!extends__2.startsWith("file") && !fm.jiecao.jcvideoplayer_lib.try_.do__6(getContext())) && !this__3) {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        case__3();
                    } else {
                        timeText.setVisibility(GONE);
                        errorRestartText.setVisibility(VISIBLE);
                    }
                } else {
                    char__3();
                    timeText.setVisibility(GONE);
                    errorRestartText.setVisibility(GONE);
                    Logger.d("JieCaoVideoPlayer", "dev 000播放");
                    do__10(switch__2 == 7 ? 1 : 0);
                }
            }else if (switch__2 == 2) {
                do__10(3);
                fm.jiecao.jcvideoplayer_lib.if__2.do__5().int__4.pause();
                setUiWitStateAndScreen(5);
                Logger.d("JieCaoVideoPlayer", "dev 111暂停");
                try__3();
                s = new Timer();
                hideTask = new HideControlsTask();
                s.schedule(hideTask, 2500);
            } else if (switch__2 == 5) {
                do__10(4);
                fm.jiecao.jcvideoplayer_lib.if__2.do__5().int__4.start();
                setUiWitStateAndScreen(2);
                Logger.d("JieCaoVideoPlayer", "dev 222继续");
            } else if (switch__2 == 6) {
                do__10(2);
                char__3();
                timeText.setVisibility(GONE);
                Logger.d("JieCaoVideoPlayer", "dev 333重播");
            }
        }
    }

    @Override
    public void do__8(String title, int screen, Object... indetify) {
        super.do__8(title, screen, indetify);
        if (indetify.length != 0) {
            w.setText(indetify[0].toString());
            if (throws__2 == 2) {
                timeText.setVisibility(GONE);
                continue__2.setImageResource(R.mipmap.ic_video_phone_full);
                t.setVisibility(View.VISIBLE);
                y.setVisibility(View.INVISIBLE);
                for__5((int) getResources().getDimension(R.dimen.jc_start_button_w_h_fullscreen));
                if (!batteryReceiverRegistered) {
                    batteryReceiverRegistered = true;
                    batteryReceiver = new BatteryReceiver();
                    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    getContext().registerReceiver(batteryReceiver, filter);
                }
            } else if (throws__2 != 0 && throws__2 != 1) {
                if (throws__2 == 3) {
                    y.setVisibility(View.VISIBLE);
                    do__15(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                            INVISIBLE, INVISIBLE);
                }
            } else {
                continue__2.setImageResource(R.mipmap.ic_video_full);
                t.setVisibility(View.GONE);
                y.setVisibility(View.INVISIBLE);
                for__5((int) getResources().getDimension(R.dimen.jc_start_button_w_h_normal));
            }
        }
    }

    @Override
    public void int__4() {
        super.int__4();
        if (switch__2 == 2) {
            private__2.setImageResource(R.mipmap.ic_video_pause);
        } else if (switch__2 == 7) {
            private__2.setImageResource(R.drawable.jc_click_error_selector);
            timeText.setVisibility(VISIBLE);
            timeText.setText(getResources().getString(R.string.netconnect_error));
        } else if (switch__2 == 6) {
            private__2.setImageResource(R.mipmap.ic_video_restart);
            timeText.setVisibility(VISIBLE);
            timeText.setText(getResources().getString(R.string.str_desc_restart));
            restartShown = true;
        } else {
            private__2.setImageResource(R.mipmap.ic_video_play);
            if (restartShown) {
                timeText.setVisibility(GONE);
            }
        }
    }
    //重写该方法以隐藏或显示其他控件
    @Override
    public void do__15(int topCon, int buttomCon, int startBtn, int loadingPro, int thumbImg, int retryCon, int bottomPro) {
        super.do__15(topCon, buttomCon, startBtn, loadingPro, thumbImg, retryCon, bottomPro);
        protected__2.setVisibility(topCon);
        transient__2.setVisibility(buttomCon);
        private__2.setVisibility(startBtn);
        v.setVisibility(loadingPro);
        x.setVisibility(thumbImg);
        u.setVisibility(bottomPro);

        //视频评论页
        if(CommentFragment.toolbar!=null){
            if(transient__2.getVisibility()==View.VISIBLE){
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
    public void new__4() {
        super.new__4();
        try__3();
        s = new Timer();
        hideTask = new HideControlsTask();
        s.schedule(hideTask, 2500);
    }

    @Override
    public void try__3() {
        super.try__3();
        if (s != null) {
            s.cancel();
        }
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        if (state == 6) {
            x.setVisibility(GONE);
        }
    }

    //手动重播的逻辑
    @Override
    public void byte__3() {
        super.byte__3();
        if (switch__2 == 6) {
            x.setVisibility(GONE);
        }
    }

    @Override
    public void case__3() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                default__2();
                fm.jiecao.jcvideoplayer_lib.byte_.this__3 = true;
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



    public class HideControlsTask extends TimerTask {
        @Override
        public void run() {
            if (switch__2 != 0
                    && switch__2 != 7
                    && switch__2 != 6) {
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).runOnUiThread(
                            new Runnable() {
                                public void run() {
                                    transient__2.setVisibility(INVISIBLE);
                                    protected__2.setVisibility(INVISIBLE);
                                    private__2.setVisibility(INVISIBLE);

                                    if(CommentFragment.toolbar!=null){
                                        if(hideCount>2){
                                            CommentFragment.toolbar.setVisibility(View.GONE);
                                        }
                                    }
                                    if (throws__2 != 3) {
                                        u.setVisibility(VISIBLE);
                                    }
                                }
                            });

                }
            }
        }
    }


    public static class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                int percent = level * 100 / scale;
                topElectricText.setText(percent+"%");
                if(percent<=25){
                    electricIcon.setImageResource(R.mipmap.ic_electric0);
                }else if(percent<=50){
                    electricIcon.setImageResource(R.mipmap.ic_electric1);
                }else{
                    electricIcon.setImageResource(R.mipmap.ic_electric2);
                }
                topTimeText.setText(DateUtils.formatCurrentDate("HH:mm"));
            }
        }
    }
}
