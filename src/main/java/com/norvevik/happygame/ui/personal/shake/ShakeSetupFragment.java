/*
 * Lets the user flip the SHAKESETUPSWITCH preference and, while it is false, set a coin amount in
 * a panel where a seek bar and a text field are kept in step at amount = progress × 100.
 * refreshSwitchState reads both stored values into the views; the switch click flips the flag and
 * rereads; onStop writes the typed amount back, raised to at least 100. The text watcher and the
 * seek bar listener update each other, and the inputTouched flag decides which one leads.
 */
package com.norvevik.happygame.ui.personal.shake;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.SimpleToolbar;

/**摇一摇设置面板*/
public class ShakeSetupFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    SimpleToolbar mToolbar;
    @BindView(R.id.sc_shakesetup_switch)
    SwitchCompat mScShakesetupSwitch;
    @BindView(R.id.ll_shakesetup_bet_sum)
    LinearLayout mLlShakesetupBetSum;
    @BindView(R.id.sb_shakesetup_sum_setup)
    SeekBar mSbShakesetupSumSetup;
    @BindView(R.id.et_shakesetup_sum_input)
    EditText mEtShakesetupSumInput;
    /**
     * Set true by a touch down on the text field and false by one on the seek bar; while true,
     * progress changes do not rewrite the text, so typing 150 sets progress 1 without the text
     * being turned into 100.
     */
    private boolean inputTouched;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_shakesetup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Runs before the listeners below are attached, so its initial setText and setProgress
        // trigger none of them.
        refreshSwitchState();
        //开关按钮点击事件
        mScShakesetupSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch shows the inverse of this flag, so checking the switch sets it false
                // and shows the amount panel.
                if (SharedPrefs.getBoolean("SHAKESETUPSWITCH", false)){
                    SharedPrefs.putBoolean("SHAKESETUPSWITCH", false);
                }else {
                    SharedPrefs.putBoolean("SHAKESETUPSWITCH", true);
                }
                refreshSwitchState();
            }
        });
        mEtShakesetupSumInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("onClick:");
                // The cursor goes to the length of the trimmed text, which is the end whenever the
                // text has no surrounding spaces.
                if (mEtShakesetupSumInput.getText()!=null)
                mEtShakesetupSumInput.setSelection(mEtShakesetupSumInput.getText().toString().trim().length());
            }
        });
        mEtShakesetupSumInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        Logger.log(className,"EditText_ACTION_DOWN");
                        inputTouched = true;
                        break;
                }
                // Returning false leaves the event unconsumed, so the field's normal touch
                // handling still runs.
                return false;
            }
        });
        mSbShakesetupSumSetup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        inputTouched = false;
                        Logger.log(className,"SeekBar_ACTION_DOWN");
                        break;
                }
                // Same as for the text field: the touch is only noted, and the seek bar still
                // handles it.
                return false;
            }
        });
        mEtShakesetupSumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String gold = s.toString();
                // Cleared text leaves the seek bar where it is.
                if (!TextUtils.isEmpty(gold)){
                    int goldSum = Integer.parseInt(gold);
                    // Progress is amount / 100 with integer division, e.g. 2550 gives 25 and 99
                    // gives 1.
                    if (goldSum<100){//小于100时进度条取1
                        mSbShakesetupSumSetup.setProgress(1);
                    }else if (goldSum>10000){//输入框值最大为10000
                        // Setting the text calls this watcher again with 10000, which takes the
                        // else branch and sets progress 100; the return skips the log for the
                        // over-limit value.
                        mEtShakesetupSumInput.setText("10000");
                        mEtShakesetupSumInput.setSelection(mEtShakesetupSumInput.getText().length());
                        mSbShakesetupSumSetup.setProgress(100);
                        return;
                    }else {
                        mSbShakesetupSumSetup.setProgress(goldSum/100);
                    }
                    Logger.log(className,"gold:"+goldSum);
                }
            }
        });
        mSbShakesetupSumSetup.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is never copied to the text; 1 to 100 becomes the amount progress ×
                // 100, e.g. 37 gives 3700.
                if (progress != 0) {
                    if (!inputTouched){
                        mEtShakesetupSumInput.setText(String.valueOf(progress*100));
                        mEtShakesetupSumInput.setSelection(mEtShakesetupSumInput.getText().length());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //监听键盘动作按钮点击，并关闭键盘
        mEtShakesetupSumInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        // On Done an empty or below-100 amount is raised to 100; other actions
                        // leave the text unchanged.
                        mEtShakesetupSumInput.clearFocus();
                        if (!TextUtils.isEmpty(mEtShakesetupSumInput.getText().toString().trim())){
                            if (Integer.parseInt(mEtShakesetupSumInput.getText().toString().trim())<100){
                                mEtShakesetupSumInput.setText("100");
                            }
                        }else{
                            mEtShakesetupSumInput.setText("100");
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every editor action, not only Done.
                getAppComponent().getDataComponent().hideKeyboard(activity);
                return false;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        //金额设置可见时存储当前输入金额
        if (!SharedPrefs.getBoolean("SHAKESETUPSWITCH", false)) {
            if (!TextUtils.isEmpty(mEtShakesetupSumInput.getText().toString())){
                int value = Integer.parseInt(mEtShakesetupSumInput.getText().toString());
                SharedPrefs.putInt("SHAKESETUPSEEKBARPROGRESS",value<100?100:value);
                Logger.log(className,"onStop,sum:"+Integer.parseInt(mEtShakesetupSumInput.getText().toString()));
            }else {
                SharedPrefs.putInt("SHAKESETUPSEEKBARPROGRESS",100);
            }
        }
    }

    /**更新開關狀態*/
    private void refreshSwitchState() {
        Boolean isShakeMode = SharedPrefs.getBoolean("SHAKESETUPSWITCH", false);
        // Checked means shake mode is off and the amount panel is visible.
        mScShakesetupSwitch.setChecked(!isShakeMode);
        if (!isShakeMode){
            mLlShakesetupBetSum.setVisibility(View.VISIBLE);
            // Defaults to 100 when nothing has been stored yet.
            int sum = SharedPrefs.getInt("SHAKESETUPSEEKBARPROGRESS",100);
            Logger.debug("sum:"+sum);
            mEtShakesetupSumInput.setText(String.valueOf(sum));
            mEtShakesetupSumInput.setSelection(mEtShakesetupSumInput.getText().length());
            // A maximum of 100 matches the 10000 cap in the text watcher, 100 × 100.
            mSbShakesetupSumSetup.setMax(100);
            // A stored 2550 shows progress 25.
            mSbShakesetupSumSetup.setProgress(sum/100);
        }else {
            mLlShakesetupBetSum.setVisibility(View.GONE);
        }
    }
}
