/*
 * Shows a betting dialog for one odds entry, lets the user pick a stake and sends the bet through
 * the presenter. newInstance stores the entry in the arguments, onCreate reads it back and
 * subscribes to the host activity's RxBus, and setupDialog inflates the layout, fills the labels
 * and wires the listeners that keep betAmount and the potential-win text in step. While the dialog
 * lives, pushed odds for the same competitionId overwrite the entry's odds, and onDestroy ends
 * that subscription. Results come back through the GuessBettingView callbacks: the balance in
 * showData and the bet outcome in onSuccess, onNetworkError and onError.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.api.ApiErrorDesc;
import com.norvevik.data.bean.guess.DetailOddsPushBean;
import com.norvevik.data.bean.guess.GuessDetailOddsBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.app.manager.DataManager;
import com.norvevik.happygame.baselib.base.BaseDialogFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;
import com.norvevik.happygame.ui.dialog.DialogView;
import com.norvevik.happygame.ui.login.LoginActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 竞猜详情底部弹窗
 */
public class GuessDetailBottomFragment extends BaseDialogFragment implements
        GuessBettingView, DialogView {

    @BindView(R.id.iv_guessbetting_close)
    ImageView iv_guessbetting_close;//关闭弹窗
    @BindView(R.id.tv_guessbetting_teamname)
    TextView tv_guessbetting_teamname;//队名
    @BindView(R.id.tv_guessbetting_type)
    TextView tv_guessbetting_type;//类型
    @BindView(R.id.tv_guessbetting_odds)
    TextView tv_guessbetting_odds;//赔率
    @BindView(R.id.tv_guessbetting_win)
    TextView tv_guessbetting_win;//赢多少
    @BindView(R.id.rg_guessbottom_betting)
    RadioGroup rg_guessbottom_betting;//下注金额
    @BindView(R.id.rb_guessbottom_left)
    RadioButton rb_guessbottom_left;//10金币
    @BindView(R.id.rb_guessbottom_right)
    RadioButton rb_guessbottom_right;//50金币
    @BindView(R.id.et_guessbetting_inputodds)
    EditText et_guessbetting_inputodds;//自定义金额
    @BindView(R.id.tv_guessbetting_balance)
    TextView tv_guessbetting_balance;//剩余金额
    @BindView(R.id.btn_betting)
    Button btn_betting;//确认竞猜
    /**
     * Odds entry this dialog bets on, set in onCreate from the arguments; setupDialog, the
     * listeners and placeBet read it, and matching pushes overwrite its odds.
     */
    GuessDetailOddsBean.DataListBean oddsBean;//赔率信息
    /**
     * Host activity's DataManager, taken in onAttach, which runs before onCreate and setupDialog,
     * so the click handler and requestData can read the account from it.
     */
    private DataManager userManager;
    /**
     * Handle returned by the RxBus chain in onCreate; onDestroy unsubscribes it so pushes stop
     * reaching this dialog's views.
     */
    private Subscription subscription;

    /**
     * 初始化P层数据
     */
    @Override
    protected MvpPresenter initPresenter() {
        // The cast requires GuessBettingPresenterImpl to implement GuessBettingPresenter, and
        // later calls cast the inherited presenter field the same way.
        return (GuessBettingPresenter) createPresenter(GuessBettingPresenterImpl.class);
    }


    /**
     * 存储数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one newInstance writes; without arguments oddsBean stays
            // null, and setupDialog reads it, so the dialog needs the arguments that newInstance
            // sets.
            oddsBean = (GuessDetailOddsBean.DataListBean) arguments.getSerializable("MATCHINFOBYBMATCHIDBEAN");
        }
        /*数据实时推送*/
        subscription = ((GuessDetailActivity) getActivity()).getDataManager().getRxBus().events.observeOn(AndroidSchedulers.mainThread())
                .if__5(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Only competition pushes are handled; other bus events, such as the
                        // dismiss flag string this dialog posts, pass through untouched.
                        if (event instanceof DetailOddsPushBean.CompetitionListBean) {
                            DetailOddsPushBean.CompetitionListBean competitionListBean = (DetailOddsPushBean.CompetitionListBean) event;
                            // Pushes for other competitions are ignored. On a match the new odds
                            // go into oddsBean, so later stake changes and the bet use them. With
                            // odds 1.5 and betAmount 10, the win label shows the unformatted
                            // product 15.0, while the odds label gets one decimal.
                            if (oddsBean.competitionId == competitionListBean.competitionId) {
                                oddsBean.odds = competitionListBean.odds;
                                tv_guessbetting_odds.setText(String.format("%.1f", competitionListBean.odds));//更新赔率
                                tv_guessbetting_win.setText(competitionListBean.odds * betAmount + "");//更新可赢金额
                            }
                        }
                    }
                });
    }

    /**
     * 获取到管理类
     */
    @Override
    public void onAttach(Activity activity) {
        // Casts the host to GuessDetailActivity, so this dialog can only be attached to that
        // activity.
        super.onAttach(activity);
        userManager = ((GuessDetailActivity) activity).getDataManager();
    }

    @Override
    public void break__2() {
        // Calls super first, then puts a dismiss listener on the dialog, so closing it by any path
        // posts the string DIALOGDISMISSFLAG on the RxBus for other subscribers.
        super.break__2();
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //通知弹窗已关闭
                getManager().getRxBus().post("DIALOGDISMISSFLAG");
            }
        });

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        //加载布局
        View view = View.inflate(getContext(), R.layout.diaog_guess_betting, null);
        //绑定
        ButterKnife.bind(this, view);
        //设置选择十个金币下注
        rb_guessbottom_left.setChecked(true);
        // Views are bound and the 10-coin button is checked before the change listener is set, so
        // that first check does not run the listener; the first win label uses the default
        // betAmount of 10.
        dialog.setContentView(view);
        //给数据填充
        tv_guessbetting_teamname.setText(oddsBean.teamName);
        tv_guessbetting_type.setText(oddsBean.competitionTypeName);
        // The odds label shows the raw value here, while pushed updates format it to one decimal.
        tv_guessbetting_odds.setText("" + oddsBean.odds);
        //确认下注显示可赢金额
        tv_guessbetting_win.setText(String.format("%.1f", betAmount * oddsBean.odds));
        //下注金额事件监听
        rg_guessbottom_betting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A clearCheck from btn_quit reports -1, which matches no case and leaves
                // betAmount unchanged.
                switch (checkedId) {
                    case R.id.rb_guessbottom_left://10金币
                        // Clearing the custom field fires the text watcher, which blanks the win
                        // label; the label is then rewritten with the preset stake, so this order
                        // must hold.
                        et_guessbetting_inputodds.setText(null);
                        betAmount = 10;
                        //确认下注显示可赢金额
                        tv_guessbetting_win.setText(String.format("%.1f", betAmount * oddsBean.odds));
                        break;
                    case R.id.rb_guessbottom_right://50金币
                        et_guessbetting_inputodds.setText(null);
                        // With odds 1.5 the label below becomes 50 * 1.5 = 75.0.
                        betAmount = 50;
                        //确认下注显示可赢金额
                        tv_guessbetting_win.setText(String.format("%.1f", betAmount * oddsBean.odds));
                        break;
                }
            }
        });
        //自定义金额监听
        et_guessbetting_inputodds.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String customAmount = s.toString();//自定义金额
                // A non-empty custom amount replaces betAmount even while a preset button stays
                // checked, so the typed value is what placeBet sends; 20 at odds 1.5 shows 30.0.
                if (!TextUtils.isEmpty(customAmount)) {
                    betAmount = Integer.parseInt(customAmount);
                    //确认下注显示可赢金额
                    tv_guessbetting_win.setText(String.format("%.1f", betAmount * oddsBean.odds));
                } else {
                    // Emptying the field keeps the previous betAmount and only blanks the win
                    // label.
                    tv_guessbetting_win.setText(null);
                }
            }
        });
    }

    /*数据携带*/
    public static GuessDetailBottomFragment newInstance(GuessDetailOddsBean.DataListBean oddsBean) {
        // Stores the odds entry under the key that onCreate reads back.
        Bundle oddsBundle = new Bundle();
        oddsBundle.putSerializable("MATCHINFOBYBMATCHIDBEAN", oddsBean);
        GuessDetailBottomFragment fragment = new GuessDetailBottomFragment();
        fragment.setArguments(oddsBundle);
        return fragment;
    }

    /**
     * Stake in coins, shared by the radio listener, the text watcher, the push handler and
     * placeBet; it starts at 10 to match the button checked in setupDialog.
     */
    int betAmount = 10;//下注金额 默认10金币

    /**
     * 获取投注信息事件监听
     */
    @OnClick({R.id.iv_guessbetting_close, R.id.rb_guessbottom_left, R.id.rb_guessbottom_right, R.id.btn_quit, R.id.btn_betting})
    public void onClick(View v) {
        // The radio buttons reach this handler in addition to the group's change listener, and
        // here they only hide the keyboard.
        switch (v.getId()) {
            case R.id.iv_guessbetting_close://关闭弹窗
                do__17(false);
                break;
            case R.id.btn_quit://清除金额选择
                // Unchecks both presets without resetting betAmount; the win label is blanked only
                // when no custom amount is typed, because a typed amount still drives the stake.
                rg_guessbottom_betting.clearCheck();
                if (TextUtils.isEmpty(et_guessbetting_inputodds.getText())) {
                    tv_guessbetting_win.setText(null);
                }
                break;
            case R.id.btn_betting://投注确认
                // Without a logged-in user the login screen opens and nothing is sent; the bet
                // call below reads the user's token, so this check must come first.
                if (userManager.getAccount().getUser() == null) {//判断是否登录
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                    return;
                }
                String etBetAmount = et_guessbetting_inputodds.getText().toString().trim();//下注金额
                //如果选择自定义并且自定义金额为空，则提示输入数字框
                if (!TextUtils.isEmpty(etBetAmount) || !(rb_guessbottom_right.isChecked() || rb_guessbottom_left.isChecked())) {
                    // Reached when a custom amount is typed or no preset is checked. Then the
                    // field must be non-empty and at least 10, so 5 is refused with
                    // input_amount_err while 10 passes. With a preset checked and the field empty,
                    // the preset betAmount goes straight to placeBet.
                    if (TextUtils.isEmpty(etBetAmount)) {
                        showToast(R.string.input_amount);
                        return;
                    }
                    //如果自定义框内数字小于十提醒不能小于十
                    if (Integer.parseInt(etBetAmount) < 10) {
                        showToast(R.string.input_amount_err);
                        return;
                    }
                }
                ((GuessBettingPresenter) presenter).placeBet(oddsBean.competitionId,
                        betAmount,
                        userManager.getAccount().getUser().token,
                        userManager.getAccount().getUserId());
                break;
            case R.id.rb_guessbottom_left:
            case R.id.rb_guessbottom_right:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard, which the custom amount field may have opened, when a
                // preset is tapped.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
        }
    }

    /**
     * 返回数据展示
     */
    @Override
    public void showData() {
        // Fills the balance label from the presenter's getBalance, which follows the loadBalance
        // request made in requestData.
        tv_guessbetting_balance.setText(((GuessBettingPresenter) presenter).getBalance());
    }

    /**
     * 下注成功
     */
    @Override
    public void onSuccess() {
        showToast(R.string.guess_success);
        do__17(false);//关闭对话框
    }

    /**
     * 网络状态不佳
     */
    @Override
    public void onNetworkError() {
        showToast(R.string.net_work_not_good);
    }

    /**
     * 错误码
     */
    @Override
    public void onError(ApiErrorDesc apiErrorDesc) {
        // do__17(false) runs before the toast for every error code; the close button and onSuccess
        // make the same call.
        do__17(false);
        // Maps each known code to its own string resource; any other code shows the generic
        // api_error text.
        switch (apiErrorDesc.code) {
            case 0x01:
                showToast(R.string.anomaly_just);
                break;
            case 500:
                showToast(R.string.anomaly_just_succor);
                break;
            case 0x02:
                showToast(R.string.time_outtime);
                break;
            case 1001:
                showToast(R.string.main_bet_alert1001);
                break;
            case 1002:
                showToast(R.string.time_failure);
                break;
            case 1003:
                showToast(R.string.guess_betting_tip_mallethourse);
                break;
            case 13:
                showToast(R.string.guess_tip_suspect_expired);
                break;
            case 22:
                showToast(R.string.guess_tip_expired);
                break;
            default:
                showToast(R.string.api_error);
                break;

        }
    }

    /**
     * Requests the balance with the current user's token and id; showData reads the result back
     * through getBalance.
     */
    @Override
    public void requestData() {
        ((GuessBettingPresenter) presenter).loadBalance(userManager.getAccount().getUser().token, userManager.getAccount().getUserId());
    }

    @Override
    public void class__2() {
        super.class__2();
    }

    @Override
    public void onDestroy() {
        // Stops the RxBus subscription before the base teardown, so later odds pushes no longer
        // touch this fragment's views.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
