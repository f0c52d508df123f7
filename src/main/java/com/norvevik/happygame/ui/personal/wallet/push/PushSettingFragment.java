/*
 * Shows and edits a user's push-notification settings: two master switches, eight category
 * switches that can only be tapped while at least one master is on, and a sign-reminder switch
 * with a chosen time. After the view is created, the category block and the time row are measured
 * and then collapsed to height zero. onViewReady asks the presenter for the saved settings, and
 * onPushInfoLoaded sets the switches and animates both blocks open or shut. Clicks keep tints,
 * clickability and heights in step. The toolbar navigation button or an "onKeyDown#" bus event
 * sends every switch as "Y"/"N", plus the time, to the presenter, and either result closes the
 * activity.
 */
package com.norvevik.happygame.ui.personal.wallet.push;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.push.PushInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.welcome.game.GameContract;
import com.norvevik.happygame.ui.welcome.game.WelcomePresenter;
import com.norvevik.happygame.util.ConfigManager;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.SimpleToolbar;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @desc 推送设置
 */
public class PushSettingFragment extends BaseLazyFragment implements GameContract.GameSelectView {

    /**
     * Its navigation button submits the settings instead of simply going back; see onViewCreated.
     */
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    /**
     * Holds the eight category switches; animatePushLayout drives its height, which is zero after
     * onViewCreated.
     */
    @BindView(R.id.push_layout_centent)
    LinearLayout pushLayoutCentent;
    /**
     * First master switch, loaded from PushInfo.information and sent as the third
     * submitRegistration argument.
     */
    @BindView(R.id.si_info_push)
    SwitchCompat siInfoPush;
    /**
     * Second master switch, loaded from PushInfo.matchNotify; the category switches stay clickable
     * while either master is checked.
     */
    @BindView(R.id.si_info_game)
    SwitchCompat siInfoGame;
    /**
     * The eight category switches, in declaration order, are loaded from PushInfo fields lol,
     * dota2, ow, hearthstone, csgo, kg, cf and cos.
     */
    @BindView(R.id.si_info_lol)
    SwitchCompat siInfoLol;
    @BindView(R.id.si_info_dota2)
    SwitchCompat siInfoDota2;
    @BindView(R.id.si_info_swxf)
    SwitchCompat siInfoSwxf;
    @BindView(R.id.si_info_lscs)
    SwitchCompat siInfoLscs;
    @BindView(R.id.si_info_csgo)
    SwitchCompat siInfoCsgo;
    @BindView(R.id.si_info_wzry)
    SwitchCompat siInfoWzry;
    @BindView(R.id.si_info_cyhx)
    SwitchCompat siInfoCyhx;
    @BindView(R.id.si_info_yhzr)
    SwitchCompat siInfoYhzr;
    /**
     * Sign-reminder switch; the masters never disable it, it expands or collapses rlTime, and it
     * gates the time picker.
     */
    @BindView(R.id.si_info_qdtx)
    SwitchCompat siInfoQdtx;
    /**
     * Shows either the picker's HH:mm result or the server's signTime as received; its text is
     * submitted verbatim.
     */
    @BindView(R.id.txt_info_time)
    TextView txtInfoTime;
    /**
     * Row holding the time text; tapping it opens the picker only while siInfoQdtx is checked.
     */
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    public String pushTypeId = "";//推送类型设备Id
    public String userId = "";
    /**
     * Set to true just before the activity closes, whether registration succeeded or failed.
     */
    public boolean finished;

    /**
     * A value of 0 read from ConfigManager hides llPushSetting in onViewCreated; any other value
     * leaves it shown.
     */
    private int signFunctionSwitch = 1; // 签到功能开关（默认开）
    @BindView(R.id.ll_push_setting)
    LinearLayout llPushSetting;
    /**
     * Read by animatePushLayout: true collapses the category block to zero, false expands it.
     */
    private boolean allSwitchesOff;//所有开关是否全部关闭
    /**
     * Expand target for the category block; it stays 0 until refreshSubSwitches or
     * onPushInfoLoaded copies pushContentMeasuredHeight into it, so a collapse before any expand
     * animates from 0 to 0.
     */
    private int pushContentHeight;//中间布局所有开关的高度
    private int pushContentMeasuredHeight;//推送部分中间布局的测量高度
    private int timeRowMeasuredHeight;//推送部分时间的高度
    /**
     * Copy of timeRowMeasuredHeight used as the animation target; it is 0 until the reminder is
     * first turned on.
     */
    private int timeRowHeight;//推送部分时间的高度
    /**
     * Read by animateTimeRow: true collapses the time row to zero, false expands it to
     * timeRowHeight.
     */
    private boolean timeCollapsed;//推送部分时间开关的状态，用于动画效果.

    /**
     * Later code casts presenter to GameContract.GameSelectPresenter, so this must keep returning
     * that type.
     */
    @Override
    protected Presenter createPresenter() {
        return createGameSelectPresenter();
    }

    /**
     * 加载功能开关
     */
    private void loadFunctionSwitch() {
        // Runs from onCreate, before the view exists, so the value is ready when onViewCreated
        // decides whether to hide llPushSetting.
        signFunctionSwitch = ConfigManager.getInt("qd");

        Logger.debug("functionSwitchQD:" + signFunctionSwitch);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载功能开关
        loadFunctionSwitch();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (signFunctionSwitch == 0) { // 关闭推送设置功能
            llPushSetting.setVisibility(View.GONE);
        }
        // For UNSPECIFIED with size 0 this spec equals 0, and it is passed as both measure
        // arguments, so the view reports its natural height with no limit.
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        pushLayoutCentent.measure(0, childWidthSpec);
        // The natural height must be read here, before the params below force the height to 0; it
        // is the only record of the full height used later as the expand target.
        pushContentMeasuredHeight = pushLayoutCentent.getMeasuredHeight();
        // New params replace the layout's own, giving full width and zero height so the block
        // stays hidden until loaded settings expand it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
        layoutParams.height=0;
        pushLayoutCentent.setLayoutParams(layoutParams);

        // The same measure-then-collapse sequence, applied to the reminder time row.
        int timeWidthSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
         rlTime.measure(0, timeWidthSpec);
         timeRowMeasuredHeight = rlTime.getMeasuredHeight();
         LinearLayout.LayoutParams timeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
         timeLayoutParams.height=0;
         rlTime.setLayoutParams(timeLayoutParams);

        // Device token and user id are cached here for onViewReady and submitSettings; until this
        // runs, both are empty strings.
        pushTypeId = getAppComponent().getDataComponent().getDeviceToken();
        userId = getAppComponent().getDataComponent().getLoginData().user.userId;
        // Sets the category switch tints before any data loads; if both masters are unchecked at
        // this point, each call disables all eight.
        refreshSwitchTint(siInfoLol);
        refreshSwitchTint(siInfoDota2);
        refreshSwitchTint(siInfoSwxf);
        refreshSwitchTint(siInfoLscs);
        refreshSwitchTint(siInfoCsgo);
        refreshSwitchTint(siInfoWzry);
        refreshSwitchTint(siInfoCyhx);
        refreshSwitchTint(siInfoYhzr);
        // Back navigation in the toolbar submits instead of closing; the activity closes only once
        // the presenter reports success or failure.
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSettings();
            }
        });
        // An "onKeyDown#" string posted on the app event bus also triggers a submit, and other
        // events are ignored; bindToLifecycle ends the subscription with the fragment, and
        // handling runs on the main thread.
        getAppComponent().getEventBus()
                .toObservable()
                .compose(this.<Object>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String && o.equals("onKeyDown#")) {
                            submitSettings();
                        }
                    }
                });
    }

    /**
     * ButterKnife routes clicks from the eleven switches and the time row here; a switch has
     * already toggled when its click arrives, so isChecked gives the new state.
     */
    @OnClick({R.id.si_info_push, R.id.si_info_game, R.id.si_info_lol, R.id.si_info_dota2, R.id.si_info_swxf, R.id.si_info_lscs, R.id.si_info_csgo, R.id.si_info_wzry, R.id.si_info_cyhx, R.id.si_info_yhzr, R.id.si_info_qdtx, R.id.rl_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.si_info_push:
                // Only when the other master is off can this toggle change whether both are off;
                // if the other is on, the category block stays enabled and needs no refresh.
                if (!siInfoGame.isChecked()) {
                    refreshSubSwitches();
                }
                break;
            case R.id.si_info_game:
                if (!siInfoPush.isChecked()) {
                    refreshSubSwitches();
                }
                break;
            // Each category click only recolours the clicked switch according to its new state.
            case R.id.si_info_lol:
                refreshSwitchTint(siInfoLol);
                break;
            case R.id.si_info_dota2:
                refreshSwitchTint(siInfoDota2);
                break;
            case R.id.si_info_swxf:
                refreshSwitchTint(siInfoSwxf);
                break;
            case R.id.si_info_lscs:
                refreshSwitchTint(siInfoLscs);
                break;
            case R.id.si_info_csgo:
                refreshSwitchTint(siInfoCsgo);
                break;
            case R.id.si_info_cyhx:
                refreshSwitchTint(siInfoCyhx);
                break;
            case R.id.si_info_wzry:
                refreshSwitchTint(siInfoWzry);
                break;
            case R.id.si_info_yhzr:
                refreshSwitchTint(siInfoYhzr);
                break;
            case R.id.si_info_qdtx:
                // Checking the reminder expands the time row to its measured height, and
                // unchecking collapses it; the time text is kept either way and is still
                // submitted.
                if (siInfoQdtx.isChecked()){
                    timeCollapsed = false;
                    timeRowHeight = timeRowMeasuredHeight ;
                    animateTimeRow();
                }else{
                    timeCollapsed = true;
                    animateTimeRow();
                }
                break;
            case R.id.rl_time:
                if (siInfoQdtx.isChecked()) {
                    showTimePicker();
                }
                break;
            default:
                break;
        }
    }


    // 根据主开关状态刷新其下开关的状态
    private void refreshSubSwitches() {
        // With both masters off, every category switch is disabled and the block collapses;
        // otherwise all are re-enabled and the block expands to the measured height, which is
        // copied into pushContentHeight first so the animation has a target.
        if (!siInfoPush.isChecked() && !siInfoGame.isChecked()) {
            disableSwitch(siInfoLol);
            disableSwitch(siInfoDota2);
            disableSwitch(siInfoSwxf);
            disableSwitch(siInfoLscs);
            disableSwitch(siInfoCsgo);
            disableSwitch(siInfoCyhx);
            disableSwitch(siInfoWzry);
            disableSwitch(siInfoYhzr);
            allSwitchesOff = true;
            animatePushLayout();
        } else {
            enableSwitch(siInfoLol);
            enableSwitch(siInfoDota2);
            enableSwitch(siInfoSwxf);
            enableSwitch(siInfoLscs);
            enableSwitch(siInfoCsgo);
            enableSwitch(siInfoCyhx);
            enableSwitch(siInfoWzry);
            enableSwitch(siInfoYhzr);
            allSwitchesOff = false;
            pushContentHeight = pushContentMeasuredHeight;
            animatePushLayout();
        }
    }

    /**
     * The start and end chosen here are passed to createPushLayoutAnimator in reverse order, so
     * the block runs from endHeight to startHeight: with pushContentHeight 480 it goes 480 to 0
     * when allSwitchesOff is true, and 0 to 480 when false, over 500 ms.
     */
    private void animatePushLayout() {
        int startHeight;
        int endHeight;

        if (allSwitchesOff) {
            startHeight = 0;
            endHeight = pushContentHeight;
        } else {
            startHeight = pushContentHeight;
            endHeight = 0;
        }

        ValueAnimator ani = createPushLayoutAnimator(endHeight, startHeight);
        ani.setDuration(500);
        ani.start();
    }

    /**
     * ofInt(1) serves only as a clock: the listener ignores the animated value and uses
     * getAnimatedFraction, 0 to 1 after the animator's interpolator, to move the height from
     * startHeight to i.
     */
    private ValueAnimator createPushLayoutAnimator(final int startHeight, final int i) {
        ValueAnimator ani = ValueAnimator.ofInt(1);
        ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = animation.getAnimatedFraction();
                Integer updatedHeight = interpolate(factor, startHeight, i);
                // Writing into the existing params and calling requestLayout makes each frame's
                // height take effect.
                pushLayoutCentent.getLayoutParams().height = updatedHeight;
                pushLayoutCentent.requestLayout();
            }
        });
        return ani;
    }

    /**
     * Same reversed hand-off as animatePushLayout: timeCollapsed true animates the row from
     * timeRowHeight to 0, false from 0 to timeRowHeight, over 300 ms.
     */
    private void animateTimeRow() {
        int startHeight;
        int endHeight;
        if (timeCollapsed) {
            startHeight = 0;
            endHeight = timeRowHeight;
        } else {
            startHeight = timeRowHeight;
            endHeight = 0;
        }

        ValueAnimator ani = createTimeRowAnimator(endHeight, startHeight);
        ani.setDuration(300);
        ani.start();
    }

    /**
     * The same fraction-driven animator as createPushLayoutAnimator, applied to rlTime.
     */
    private ValueAnimator createTimeRowAnimator(final int startHeight, final int i) {
        ValueAnimator ani = ValueAnimator.ofInt(1);
        ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = animation.getAnimatedFraction();
                Integer updatedHeight = interpolate(factor, startHeight, i);
                rlTime.getLayoutParams().height = updatedHeight;
                rlTime.requestLayout();
            }
        });
        return ani;
    }

    /**
     * Linear blend truncated toward zero: from 0 to 480 at factor 0.25 gives 120, from 480 to 0 at
     * 0.25 gives 360, and factor 1 yields exactly to.
     */
    private Integer interpolate(float factor, Integer from, Integer to) {
        return (int) (from + (to - from) * factor);
    }

    /**
     * Restores clickability; only a checked switch gets its thumb recoloured to color5, and an
     * unchecked one keeps whatever tint it had.
     */
    private void enableSwitch(SwitchCompat aSwitch) {
        aSwitch.setClickable(true);
        if (aSwitch.isChecked()) {
            aSwitch.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color5)));
        }
    }

    /**
     * Blocks taps but keeps the checked state, so category choices survive while the masters are
     * off and are still submitted; checked thumbs get color4580.
     */
    private void disableSwitch(SwitchCompat aSwitch) {
        aSwitch.setClickable(false);
        if (aSwitch.isChecked()) {
            aSwitch.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color4580)));
        }
    }

    // 根据开关状态， 刷新开关颜色.
    private void refreshSwitchTint(SwitchCompat aSwitch) {
        // With both masters off, the argument is ignored and all eight category switches are
        // disabled; otherwise only the given switch is tinted, color9 unchecked or color5 checked,
        // and its clickability is left unchanged.
        if (!siInfoPush.isChecked() && !siInfoGame.isChecked()) {
            disableSwitch(siInfoLol);
            disableSwitch(siInfoDota2);
            disableSwitch(siInfoSwxf);
            disableSwitch(siInfoLscs);
            disableSwitch(siInfoCsgo);
            disableSwitch(siInfoCyhx);
            disableSwitch(siInfoWzry);
            disableSwitch(siInfoYhzr);

        } else {
            if (!aSwitch.isChecked()) {
                aSwitch.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color9)));
            } else {
                aSwitch.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.color5)));
            }
        }


    }


    /**
     * Builds a 24-hour time picker dialog; confirming only updates txtInfoTime, and nothing is
     * sent until submitSettings.
     */
    private void showTimePicker() {
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.common_datetime, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final TimePicker timePicker = (TimePicker) dialoglayout.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        // Keeps the picker's child fields from taking focus, so they cannot be edited by typing.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        builder.setTitle(R.string.str_push_event_time);
        builder.setView(dialoglayout);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(R.string.str_desc_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Zero-pads each part to two digits: hour 7 and minute 5 become "07:05", while
                // hour 13 and minute 30 stay "13:30".
                String hour = timePicker.getCurrentHour() + "";
                String minute = timePicker.getCurrentMinute() + "";
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }

                final String result = hour + ":" + minute;
                txtInfoTime.setText(result);
            }
        });
        builder.show();
    }


    /**
     * The presenter is obtained through addFragment with the WelcomePresenter class; this fragment
     * implements the matching GameSelectView callbacks below.
     */
    protected GameContract.GameSelectPresenter createGameSelectPresenter() {
        return addFragment(WelcomePresenter.class);
    }

    /**
     * Each switch becomes "Y" or "N" whether or not it is clickable, so choices made before the
     * masters went off are still sent; csgo2 holds siInfoCyhx and csgo3 holds siInfoCsgo, and
     * argument order must match submitRegistration.
     */
    private void submitSettings() {
        String xy = siInfoPush.isChecked() ? "Y" : "N";
        String bsLs = siInfoGame.isChecked() ? "Y" : "N";
        String lOls = siInfoLol.isChecked() ? "Y" : "N";
        String dota2 = siInfoDota2.isChecked() ? "Y" : "N";
        String swxfm = siInfoSwxf.isChecked() ? "Y" : "N";
        String lscs = siInfoLscs.isChecked() ? "Y" : "N";
        String csgo2 = siInfoCyhx.isChecked() ? "Y" : "N";
        String csgo3 = siInfoCsgo.isChecked() ? "Y" : "N";
        String wzry = siInfoWzry.isChecked() ? "Y" : "N";
        String yhzr = siInfoYhzr.isChecked() ? "Y" : "N";
        String qdtx = siInfoQdtx.isChecked() ? "Y" : "N";

        ((GameContract.GameSelectPresenter) presenter).submitRegistration(pushTypeId, userId, xy, bsLs, "", qdtx, "",
                txtInfoTime.getText().toString(), "", lOls, dota2, wzry, yhzr,
                lscs, swxfm, csgo3, csgo2);
    }

    /**
     * Both outcomes close the activity, so leaving waits for the presenter's answer but does not
     * depend on success.
     */
    @Override
    public void onRegisterSuccess() {
        finished = true;
        activity.finish();
    }

    @Override
    public void onRegisterFailed() {
        finished = true;
        activity.finish();
    }

    /**
     * Copies server settings into the switches, then animates both blocks to match; any field
     * value other than "Y" counts as off.
     */
    @Override
    public void onPushInfoLoaded() {
        PushInfo pushInfo = ((GameContract.GameSelectPresenter) presenter).getPushInfo();
        if (pushInfo != null) {
            // A master is only ever checked here, never unchecked, so a master already on in the
            // layout stays on.
            if (pushInfo.information.equals("Y")) {
                siInfoPush.setChecked(true);
            }
            if (pushInfo.matchNotify.equals("Y")) {
                siInfoGame.setChecked(true);
            }

            // 情况1: 用户设置为不推送所有
            // 情况2: 用户设置了推送或比分推送其中一个.
            if (!(pushInfo.information.equals("Y")) && !(pushInfo.matchNotify
                    .equals("Y"))) {
                if (pushInfo.lol.equals("Y")) {
                    siInfoLol.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoLol.setClickable(false);
                    // setChecked from code does not go through the OnClick handler, which is why
                    // the tint is set directly in this branch.
                    siInfoLol.setChecked(true);
                } else {
                    siInfoLol.setClickable(false);
                    siInfoLol.setChecked(false);
                }
                if (pushInfo.dota2.equals("Y")) {
                    siInfoDota2.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoDota2.setClickable(false);
                    siInfoDota2.setChecked(true);
                } else {
                    siInfoDota2.setClickable(false);
                    siInfoDota2.setChecked(false);
                }
                if (pushInfo.kg.equals("Y")) {
                    siInfoWzry.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoWzry.setClickable(false);
                    siInfoWzry.setChecked(true);
                } else {
                    siInfoWzry.setClickable(false);
                    siInfoWzry.setChecked(false);
                }
                if (pushInfo.cos.equals("Y")) {
                    siInfoYhzr.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoYhzr.setClickable(false);
                    siInfoYhzr.setChecked(true);
                } else {
                    siInfoYhzr.setClickable(false);
                    siInfoYhzr.setChecked(false);
                }
                if (pushInfo.hearthstone.equals("Y")) {
                    siInfoLscs.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoLscs.setClickable(false);
                    siInfoLscs.setChecked(true);
                } else {
                    siInfoLscs.setClickable(false);
                    siInfoLscs.setChecked(false);
                }
                if (pushInfo.ow.equals("Y")) {
                    siInfoSwxf.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoSwxf.setClickable(false);
                    siInfoSwxf.setChecked(true);
                } else {
                    siInfoSwxf.setClickable(false);
                    siInfoSwxf.setChecked(false);
                }
                if (pushInfo.csgo.equals("Y")) {
                    siInfoCsgo.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoCsgo.setClickable(false);
                    siInfoCsgo.setChecked(true);
                } else {
                    siInfoCsgo.setClickable(false);
                    siInfoCsgo.setChecked(false);
                }
                if (pushInfo.cf.equals("Y")) {
                    siInfoCyhx.setThumbTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.color4580)));
                    siInfoCyhx.setClickable(false);
                    siInfoCyhx.setChecked(true);
                } else {
                    siInfoCyhx.setClickable(false);
                    siInfoCyhx.setChecked(false);
                }
            } else {
                if (pushInfo.lol.equals("Y")) {
                    siInfoLol.setClickable(true);
                    siInfoLol.setChecked(true);
                } else {
                    siInfoLol.setClickable(true);
                    siInfoLol.setChecked(false);
                }
                if (pushInfo.dota2.equals("Y")) {
                    siInfoDota2.setClickable(true);
                    siInfoDota2.setChecked(true);
                } else {
                    siInfoDota2.setClickable(true);
                    siInfoDota2.setChecked(false);
                }
                if (pushInfo.kg.equals("Y")) {
                    siInfoWzry.setClickable(true);
                    siInfoWzry.setChecked(true);
                } else {
                    siInfoWzry.setClickable(true);
                    siInfoWzry.setChecked(false);
                }
                if (pushInfo.cos.equals("Y")) {
                    siInfoYhzr.setClickable(true);
                    siInfoYhzr.setChecked(true);
                } else {
                    siInfoYhzr.setClickable(true);
                    siInfoYhzr.setChecked(false);
                }
                if (pushInfo.hearthstone.equals("Y")) {
                    siInfoLscs.setClickable(true);
                    siInfoLscs.setChecked(true);
                } else {
                    siInfoLscs.setClickable(true);
                    siInfoLscs.setChecked(false);
                }
                if (pushInfo.ow.equals("Y")) {
                    siInfoSwxf.setClickable(true);
                    siInfoSwxf.setChecked(true);
                } else {
                    siInfoSwxf.setClickable(true);
                    siInfoSwxf.setChecked(false);
                }
                if (pushInfo.csgo.equals("Y")) {
                    siInfoCsgo.setClickable(true);
                    siInfoCsgo.setChecked(true);
                } else {
                    siInfoCsgo.setClickable(true);
                    siInfoCsgo.setChecked(false);
                }
                if (pushInfo.cf.equals("Y")) {
                    siInfoCyhx.setClickable(true);
                    siInfoCyhx.setChecked(true);
                } else {
                    siInfoCyhx.setClickable(true);
                    siInfoCyhx.setChecked(false);
                }
            }

            // signTime is shown in both branches, so a stored time appears even with the reminder
            // off; the isSign preference is only ever set to true here, never cleared.
            if (pushInfo.sign.equals("Y")) {
                siInfoQdtx.setChecked(true);
                txtInfoTime.setText(pushInfo.signTime);
                SharedPrefs.putBoolean("isSign", true);
            } else {
                siInfoQdtx.setChecked(false);
                txtInfoTime.setText(pushInfo.signTime);
            }

            // Same rule as refreshSubSwitches: either master on expands the category block to its
            // measured height, and both off collapses it.
            if(siInfoPush.isChecked()|| siInfoGame.isChecked()){
                allSwitchesOff = false;
                pushContentHeight = pushContentMeasuredHeight;
                animatePushLayout();
            }else {
                allSwitchesOff = true;
                animatePushLayout();
            }

            // The time row follows the reminder switch, as in onClick.
            if(siInfoQdtx.isChecked()){
                timeCollapsed = false;
                timeRowHeight = timeRowMeasuredHeight ;
                animateTimeRow();
            }else{
                timeCollapsed = true;
                animateTimeRow();
            }
        }
    }

    @Override
    public void onPushInfoFailed() {
        // Only a toast; the switches keep their layout state and both blocks stay as they are.
        showToast(R.string.internal_server_error);
    }

    /**
     * Uses pushTypeId and userId set in onViewCreated; if this runs earlier, both are still empty
     * strings.
     */
    @Override
    public void onViewReady() {
        ((GameContract.GameSelectPresenter) presenter).loadPushInfo(pushTypeId, userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens right after the base class inflates the view, so the @BindView fields
        // are set before onViewCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
