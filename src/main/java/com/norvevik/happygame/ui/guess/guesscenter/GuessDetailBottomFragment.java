/*
 * Shows a bottom sheet for staking on one competition entry: it shows the entry's image, title,
 * label and odds, lets the user set a whole-number stake through an edit box and plus/minus
 * buttons, keeps the predicted gain in step with stake and odds, and submits the bet through a
 * BetTrace presenter. newInstance stores the entry and a random-bet flag in the arguments that
 * onCreate reads back, onAttach captures the app component, and setupDialog builds and fills the
 * view. onViewReady asks the presenter for the balance, which onBalanceRequestFinished stores for
 * the confirm check. Event-bus pushes rewrite the odds on the same entry object, and the
 * presenter's callbacks report how the bet ended.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessDetailBetPushCompetitionDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseBottomSheetFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.component.ApplicationComponent;
import com.norvevik.happygame.ui.dialog.RechargeDialog;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.ClickFilter;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.ContinueLongClickImageView;

import rx.Subscription;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 竞猜详情界面底部填写投注页面
 */
public class GuessDetailBottomFragment extends BaseBottomSheetFragment implements RechargeDialog.RechargeListener ,BetTraceContract.View2{

    private static final String TAG = "GuessDetailBottomFragment";

    @BindView(R.id.iv_guessdetailbottom_team_img)
    ImageView mIvTeamImg;
    @BindView(R.id.tv_guessdetailbottom_competition_type_name)
    TextView mTvCompetitionTypeName;
    @BindView(R.id.tv_guessdetailbottom_betdetail)
    TextView mTvBetDetail;
    @BindView(R.id.tv_guessdetailbottom_odds)
    TextView mTvBetOdds;
    @BindView(R.id.tv_guessdetailbottom_gain)
    TextView mTvGain;
    @BindView(R.id.tv_guessdetailbottom_gain_rate)
    TextView mTvGainRate;
    @BindView(R.id.et_guessdetailbottom_input)
    EditText mEtInput;
    @BindView(R.id.tv_guessdetailbottom_balance)
    TextView mTvBalance;

    @BindView(R.id.iv_guessdetailbottom_minus)
    ContinueLongClickImageView mIvMinus;
    @BindView(R.id.iv_guessdetailbottom_plus)
    ContinueLongClickImageView mIvPlus;

    /**
     * The one stake value read by the confirm checks and gain display; the buttons, the text
     * watcher and the random-bet preference all write it.
     */
    private int betMoney = 100; //默认投注额为100

    /**
     * Shared by the UI setup, the event-bus handler and the confirm path, so an odds push changes
     * what later gain calculations use.
     */
    private GuessFunDetailDataBean.DataListBean dataListBean;

    private ApplicationComponent appComponent;// 全局数据
    private Subscription subscription;
    public interface FragmentStateListener {
        void onStateChanged(boolean isShow, GuessFunDetailDataBean.DataListBean dataListBean);
    }

    private FragmentStateListener listener;
    private boolean isRandomBet;  //用于判断是否是摇一摇进入的、true、是、false、否
    /**
     * Whole-unit part of the last fetched balance; it stays 0 until onBalanceRequestFinished runs,
     * so a confirm before then takes the recharge path.
     */
    private int balance;
    @Override
    protected Presenter createPresenter() {
      // The presenter comes from createBetPresenter, and later code casts the inherited presenter
      // field to BetTraceContract.Presenter.
      return  createBetPresenter();
    }

    /**
     * The two keys written here must match the keys onCreate reads.
     */
    public static GuessDetailBottomFragment newInstance(GuessFunDetailDataBean.DataListBean data,boolean isRandomBet) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MATCHINFOBYBMATCHID", data);
        bundle.putBoolean("ISRANDOMBET", isRandomBet );
        GuessDetailBottomFragment fragment = new GuessDetailBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataListBean = (GuessFunDetailDataBean.DataListBean) arguments.getSerializable("MATCHINFOBYBMATCHID");
            isRandomBet = arguments.getBoolean("ISRANDOMBET");
        }
        //监听rxBus推送的赔率更新,刷新赔率
        subscription = ((BaseActivity) getActivity())
                .getAppComponent()
                .getEventBus()
                .toObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object rxData) {
                        Logger.log("rxBus:");
                        // Only pushes of CompetitionListBean are handled; other bus events are
                        // ignored.
                        if (rxData instanceof GuessDetailBetPushCompetitionDataBean.CompetitionListBean) {
                            Logger.log("rxBus,instanceof:");
                            GuessDetailBetPushCompetitionDataBean.CompetitionListBean pushData = (GuessDetailBetPushCompetitionDataBean.CompetitionListBean) rxData;
                            //和Bottom Sheet界面同一场次赔率的更新
                            if ((String.valueOf(dataListBean.competitionId)).equals(pushData.competitionId) && !TextUtils.isEmpty(pushData.odds)) {
                                // competitionId on the entry is turned into a String before
                                // comparison because the push carries it as text; the odds string
                                // is parsed as a float for the gain, e.g. stake 100 and odds
                                // "1.85" give "185.00" and a rate of "185.00%".
                                dataListBean.odds = pushData.odds;
                                Logger.log("call,odds:" + dataListBean.odds);
                                mTvBetOdds.setText(dataListBean.odds); //更新赔率
                                //计算预测打赏
                                mTvGain.setText(String.format("%.2f", betMoney * Float.parseFloat(dataListBean.odds))); //修正预测打赏金额
                                //预测收益率
                                mTvGainRate.setText((String.format("%.2f", Float.parseFloat(dataListBean.odds) * 100)) + "%");
                            }
                        }
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // appComponent is read later by onClick and onViewReady, so both rely on attach having run
        // first.
        appComponent = ((BaseActivity) activity).getAppComponent();
    }


    /**
     * 当前Fragment显示时，通知状态监听者
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume");
        if (listener != null) {
            listener.onStateChanged(true, dataListBean);
        }
    }

    /**
     * 当前Fragment隐藏时，通知状态监听者
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG, "onPause");
        if (listener != null) {
            listener.onStateChanged(false, dataListBean);
        }
    }

    /**
     * The listener gets true from onResume and false from onPause, each time with the current
     * entry.
     */
    public void setStateListener(FragmentStateListener listener) {
        this.listener = listener;
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // activity is an inherited field; binding must happen before any of the bound fields below
        // are used.
        View contentView = View.inflate(activity, R.layout.fragment_guessdetailbottom_betting, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // The team image is loaded from the entry's img string, with the placeholder shown until
        // it arrives.
        ImageLoader.loadStringWithPlaceholderTransformed(activity, dataListBean.img, R.mipmap.ic_teamlogo).into(mIvTeamImg); //主图
        CompetitionTypeText.setGuessFunDetailText(activity, mTvCompetitionTypeName, dataListBean);  //Title
        mTvBetDetail.setText(dataListBean.label);  //投注文案描述
        mTvBetOdds.setText(dataListBean.odds); // 赔率
        // For a shake-started bet, the saved seekbar amount (default 100) replaces the default
        // stake, but only while the SHAKESETUPSWITCH preference is false.
        if (isRandomBet && !(SharedPrefs.getBoolean("SHAKESETUPSWITCH", false))) {
            betMoney = SharedPrefs.getInt("SHAKESETUPSEEKBARPROGRESS", 100);
            Logger.log("IsRandomBet:" + isRandomBet + ",betMoney:" + betMoney);
        }
        // The text watcher is added further down, so this first setText does not trigger it and
        // the gain has to be worked out here by hand.
        mEtInput.setText(String.valueOf(betMoney)); //下注金额

        mEtInput.setSelection(mEtInput.getText().length()); //光标移到结尾
        //计算预测打赏
        if (TextUtils.isEmpty(dataListBean.odds) || betMoney <= 0) {
            mTvGain.setText(String.valueOf(betMoney)); //预测打赏金额
        } else {
            // With a stake of 0 or less, or empty odds, the gain shows the plain stake instead;
            // otherwise it is stake times odds to two decimals, e.g. 50 × 2.1 → "105.00".
            mTvGain.setText(String.format("%.2f", betMoney * Float.parseFloat(dataListBean.odds))); //预测打赏金额
        }
        //预测收益率
        if (!TextUtils.isEmpty(dataListBean.odds)) {
            mTvGainRate.setText((String.format("%.2f", Float.parseFloat(dataListBean.odds) * 100)) + "%");
        }
        // ContinueLongClickImageView calls onRepeat while the button is held, repeating the same
        // 10-step change as a single tap.
        mIvMinus.setLongClickRepeatListener(new ContinueLongClickImageView.RepeatListener() {
            @Override
            public void onRepeat() {
                //数据检测，最小值为0
                if (betMoney > 0) {
                    Logger.log("repeatAction,mIvMinus");
                    // From 5 the text becomes "0" without changing betMoney here; the text watcher
                    // then parses "0" and sets betMoney to 0.
                    mEtInput.setText(betMoney >= 10 ? (String.valueOf(betMoney -= 10)) : (String.valueOf(0))); //下注金额
                    mEtInput.setSelection(mEtInput.getText().length()); //光标移到结尾
                }
            }
        });
        mIvPlus.setLongClickRepeatListener(new ContinueLongClickImageView.RepeatListener() {
            @Override
            public void onRepeat() {
                //数据检测，用户输入金额最大值为 99999
                if (betMoney < 99999) {
                    Logger.log("repeatAction,mIvPlus");
                    // Up to 99989 the stake rises by 10; above that, e.g. 99995, the text is set
                    // to "99999" and the watcher brings betMoney to that cap.
                    mEtInput.setText(betMoney <= 99989 ? (String.valueOf(betMoney += 10)) : (String.valueOf(99999))); //下注金额
                    mEtInput.setSelection(mEtInput.getText().length()); //光标移到结尾
                }
            }
        });
        //输入页面点击光标自动移到结尾
        mEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("onClick:");
                if (mEtInput.getText() != null) {
                    // The cursor goes to the length of the trimmed text, which is the end of the
                    // box whenever the text has no surrounding spaces.
                    mEtInput.setSelection(mEtInput.getText().toString().trim().length());
                }
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, from typing or from the buttons, passes through here, so
                // betMoney always follows the box; an empty box counts as a stake of 0.
                String keyResult = s.toString().trim();
                Logger.log(TAG, "keyResult:" + keyResult);
                //输入框输入监听，修改betMoney
                if (!(TextUtils.isEmpty(keyResult))) {
                    if (betMoney != Integer.parseInt(keyResult)) {
                        betMoney = Integer.parseInt(keyResult);
                    }
                } else {
                    betMoney = 0;
                }
                Logger.log(TAG, "afterTextChanged,betMoney:" + betMoney);

                //计算预测打赏
                if (TextUtils.isEmpty(dataListBean.odds) || betMoney <= 0) {
                    mTvGain.setText(String.valueOf(betMoney)); //预测打赏金额
                } else {
                    mTvGain.setText(String.format("%.2f", betMoney * Float.parseFloat(dataListBean.odds))); //预测打赏金额
                }
            }
        });
    }

    @OnClick({R.id.iv_guessdetailbottom_minus, R.id.iv_guessdetailbottom_plus, R.id.tv_guessdetailbottom_confirm_bet})
    public void onClick(View view) {
        // Minus and plus keep betMoney between 0 and 99999 by steps of 10 and write the new value
        // into the box, whose watcher then refreshes the gain.
        switch (view.getId()) {
            case R.id.iv_guessdetailbottom_minus:
                //数据检测，最小值为0
                if (betMoney > 0) {
                    Logger.log(TAG, "minus");
                    mEtInput.setText(betMoney >= 10 ? (String.valueOf(betMoney -= 10)) : (String.valueOf(0))); //下注金额
                    mEtInput.setSelection(mEtInput.getText().length()); //光标移到结尾
                }
                break;
            case R.id.iv_guessdetailbottom_plus:
                //数据检测，用户输入金额最大值为 99999
                if (betMoney < 99999) {
                    Logger.log(TAG, "plus");
                    mEtInput.setText(betMoney <= 99989 ? (String.valueOf(betMoney += 10)) : (String.valueOf(99999))); //下注金额
                    mEtInput.setSelection(mEtInput.getText().length()); //光标移到结尾
                }
                break;
            // The confirm checks run in order (network, login, empty box, stake below 100, stake
            // above balance), and the first failing one stops the bet; the whole path runs only
            // when ClickFilter.isFastClick() returns true.
            case R.id.tv_guessdetailbottom_confirm_bet:
                //【请勿重复点击】
                if (ClickFilter.isFastClick()) {
                    //网络判断
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        sendStringEvent(activity.getResources().getString(R.string.str_time_out));
                        return;
                    }
                    //未登录
                    if (!appComponent.getDataComponent().isLoggedIn()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    //未输入
                    String betValue = mEtInput.getText().toString().trim();
                    if (TextUtils.isEmpty(betValue)) {
                        sendStringEvent(activity.getResources().getString(R.string.guessbetting_min_limit));
                        return;
                    }
                    //过小
                    if (betMoney < 100) {
                        sendStringEvent(activity.getResources().getString(R.string.guessbetting_min_limit));
                        return;
                    }
                    //金额不足 -> 充值
                    if (betMoney > balance) {
                        // The sheet is dismissed before the recharge dialog is shown, so the user
                        // returns to the detail screen and not to this form.
                        dismissSheet();
                        showRechargeDialog();
                        return;
                    }
                    // The bet is placed with the entry's competitionId, the stake, the login token
                    // and the device token; the result comes back through onBetTraceSuccess,
                    // onBetTraceFailed or onBetTraceError.
                    Logger.log("onClick,competitionId:" + dataListBean.competitionId + ",betMoney:" + betMoney);
                    ((BetTraceContract.Presenter) presenter).placeBetTrace(dataListBean.competitionId,betMoney,appComponent.getDataComponent().getLoginData().token,appComponent.getDataComponent().getDeviceToken());

                }
                break;
        }
    }


    @Override
    public void onBalanceRequestFinished() {
        // The balance string is shown to two decimals, and only its whole part is kept for the
        // comparison, e.g. "123.75" shows "123.75" and sets balance to 123, so a stake of 125 goes
        // to recharge.
        if(((BetTraceContract.Presenter) presenter).getBalance() != null){
            String  data = ((BetTraceContract.Presenter) presenter).getBalance();
            DecimalFormat df=new DecimalFormat("0.00");
            mTvBalance.setText(df.format(Float.parseFloat(data)));
            BigDecimal amount = new BigDecimal(data);
            balance = Integer.parseInt(amount.setScale(0, BigDecimal.ROUND_DOWN).toString());
        }
    }

    @Override
    public void onBetTraceSuccess() {
        // On success the message is sent before the sheet is dismissed.
        sendStringEvent(activity.getResources().getString(R.string.guessdetail_betting_success));
        dismissSheet();
        resetBetState();
    }

    private void resetBetState() {
    }

    private void showRechargeDialog() {
        RechargeDialog.newInstance().show(getActivity().getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
    }

    @Override
    public void onBetTraceError() {
        Logger.log("onBettingError:");
        dismissSheet();
        sendStringEvent(activity.getResources().getString(R.string.unkown_error));
    }

    /**
     * 投注失败回调
     *
     * @param baseBean
     */
    @Override
    public void onBetTraceFailed(BaseBean<Object> baseBean) {
        Logger.log("onBettingError,code:" + baseBean.code);
        dismissSheet();
        // Server result codes map to string resources; code 1002 opens the recharge dialog instead
        // of a message, and any unlisted code falls to the unknown-error message.
        switch (baseBean.code) {
            case 1:  //系统错误
                sendStringEvent(activity.getResources().getString(R.string.system_error));
                break;
            case 2:  //无效参数
                sendStringEvent(activity.getResources().getString(R.string.invalid_param));
                break;
            case 13:  //用户不存在
                sendStringEvent(activity.getResources().getString(R.string.user_not_exist));
                break;
            case 22: //用户未登录
                sendStringEvent(activity.getResources().getString(R.string.user_not_login));
                break;
            case 80:   //当前操作频繁，稍后再试
                sendStringEvent(activity.getResources().getString(R.string.str_desc_frequent));
                break;
            case 500:  //服务器内部错误
                sendStringEvent(activity.getResources().getString(R.string.internal_server_error));
                break;
            case 1001:  //赛事不能投注
                sendStringEvent(activity.getResources().getString(R.string.forbid_betting));
                break;
            case 1002:  //投注金额不足
                showRechargeDialog();
                break;
            case 1003:  //已达到投注上限
                sendStringEvent(activity.getResources().getString(R.string.reached_limit));
                break;
            case 1004:  //已超出投注上限
                sendStringEvent(activity.getResources().getString(R.string.reached_over));
                break;
            case 32001:  //该账户已被锁定
                sendStringEvent(activity.getResources().getString(R.string.this_account_has_been_locked));
                break;
            case 32002:  //竟猜问题不存在或已失效
                sendStringEvent(activity.getResources().getString(R.string.the_quiz_is_invalid_or_does_not_exist));
                break;
            case 32003:  //该竟猜问题已停止
                sendStringEvent(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                break;
            default:
                sendStringEvent(activity.getResources().getString(R.string.unkown_error));
                break;
        }
    }

    protected BetTraceContract.Presenter createBetPresenter() {
        // addFragment is given the presenter class, and its result is cast to the contract type
        // the rest of this class uses.
        return (BetTraceContract.Presenter) addFragment(BetTracePresenter.class);
    }

    @Override
    public void onViewReady() {
        // A logged-out user still requests the balance, with a null token and the device token.
        String token = appComponent.getDataComponent().isLoggedIn() ? appComponent.getDataComponent().getLoginData().token : null;
        ((BetTraceContract.Presenter) presenter).requestBalance(token,appComponent.getDataComponent().getDeviceToken());
    }

    @Override
    public void onRechargeConfirmed() {

    }

    @Override
    public void onDestroy() {

        // The bus subscription is cancelled before the fragment is destroyed so that later odds
        // pushes stop reaching this fragment's views and entry.
        if(subscription != null){
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }
}
