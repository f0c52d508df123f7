/*
 * Runs a multi-match bet slip: a list of the chosen matches, plus a footer with the match count,
 * combined odds, balance, stake and projected gain, and controls to change the stake and place the
 * bet. The chosen competition ids persist in SharedPrefs under "bunch_play_data_list" as one
 * comma-joined string. onResume reads that string and asks the presenter to load match data, and
 * the presenter's callbacks redraw everything through refreshViewDisplayStatus. Removing a row,
 * dropping stopped matches, clearing the slip and a successful bet each rewrite that string and
 * the presenter's list before redrawing. A bet passes network, count, stopped-match, login,
 * minimum and balance checks before submitBet sends the stored ids with the stake, and failure
 * codes become toasts or the recharge dialog followed by a reload.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessBunchPlayDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.dialog.BunchPlayHelpDialog;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayCleanHintDialog;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayHintDialog;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayOverdueHintDialog;
import com.norvevik.happygame.ui.dialog.RechargeDialog;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.personal.MyGameActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.ContinueLongClickImageView;
import android.support.v7.widget.DividerItemDecoration;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Fragment side of the bet-slip contract: the presenter owns the data list and the network
 * requests, and calls back into onLoadBunchPlayData*, onBalanceRequestFinished and onBet* so this
 * class can redraw.
 */
public class GuessBunchPlayFragment extends BaseLazyFragment implements GuessBunchContract.GuessBunchListener {

    @BindView(R.id.iv_guessbunchplay_back)
    ImageView mIvGuessbunchplayBack;
    @BindView(R.id.iv_guessbunchplay_help)
    ImageView mIvGuessbunchplayHelp;
    @BindView(R.id.tv_guessbunchplay_clean)
    TextView mTvGuessbunchplayClean;
    @BindView(R.id.rl_guess_bunch_play_enpty)
    LinearLayout mRlGuessBunchPlayEnpty;
    @BindView(R.id.btn_guess_bunch_play_goto_guesscenter)
    Button mBtnGuessBunchPlayGotoGuesscenter;
    @BindView(R.id.ll_guess_bunch_play_goto_myguess)
    LinearLayout mLlGuessBunchPlayGotoMyguess;
    @BindView(R.id.rl_guessbunchplay_content)
    RelativeLayout mRlGuessBunchplayContent;
    @BindView(R.id.rv_guessbunchplay_data)
    RecyclerView mRvGuessbunchplayData;
    /**
     * Inflated on its own in onCreateView and attached to the adapter as a footer, so the stake
     * and odds controls scroll below the last match row.
     */
    private View footerView;
    private GuessBunchPlayAdapter adapter;
    /**
     * Set in onViewCreated. onResume and checkBetConditions call isLoggedIn on it without a null
     * check, so both depend on onViewCreated having run first.
     */
    private CommonUtils loginHelper;
    TextView matchSumView;
    TextView oddsSumView;
    TextView balanceView;
    TextView gainView;
    TextView gainRateView;
    EditText inputView;
    TextView confirmBetView;
    ContinueLongClickImageView minusView;
    ContinueLongClickImageView plusView;
    /**
     * Whole-number part of the account balance, set only in onBalanceRequestFinished. Until a
     * balance arrives it stays 0, so any stake of 100 or more opens the recharge dialog instead of
     * submitting.
     */
    private int maxBetMoney;
    /**
     * Current stake. Its start value of 100 equals the minimum that checkBetConditions accepts.
     * The TextWatcher keeps it in step with the input text, and the plus and minus controls keep
     * it within 0..99999.
     */
    private int betMoney = 100;
    /**
     * Product of every row's odds, rounded to two decimals and recomputed in
     * refreshViewDisplayStatus. It is 0 when the list is empty or no row carries odds, and the
     * gain text then falls back to the bare stake.
     */
    private double odds;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guessbunchplay;
    }

    /**
     * The code everywhere casts the inherited presenter field to GuessBunchView, and
     * createPresenter hands the base class this object.
     */
    protected GuessBunchContract.GuessBunchView createBunchPlayPresenter() {
        return addFragment(GuessBunchPlayPresenter.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The footer comes from its own layout, so its views are looked up by id here; @BindView
        // only binds against the fragment's layout passed to ButterKnife below.
        footerView = inflater.inflate(R.layout.item_guessbunchplay_footerview, container, false);
        matchSumView = (TextView) footerView.findViewById(R.id.tv_guessbunchplay_match_sum);
        minusView = (ContinueLongClickImageView) footerView.findViewById(R.id.iv_guessbunchplay_minus);
        plusView = (ContinueLongClickImageView) footerView.findViewById(R.id.iv_guessbunchplay_plus);
        inputView = (EditText) footerView.findViewById(R.id.et_guessbunchplay_input);
        oddsSumView = (TextView) footerView.findViewById(R.id.tv_guessbunchplay_odds_sum);
        balanceView = (TextView) footerView.findViewById(R.id.tv_guessbunchplay_balance);
        gainView = (TextView) footerView.findViewById(R.id.tv_guessbunchplay_gain);
        gainRateView = (TextView) footerView.findViewById(R.id.tv_guessbunchplay_gain_rate);
        confirmBetView = (TextView) footerView.findViewById(R.id.tv_guessdetailbottom_confirm_bet);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginHelper = getAppComponent().getDataComponent();
        mRvGuessbunchplayData.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // The adapter is built on the list returned by the presenter's getDataList(). That is the
        // same list the close handler, the overdue cleanup and clearBunchPlayList edit before
        // calling notifyDataSetChanged through refreshViewDisplayStatus.
        adapter = new GuessBunchPlayAdapter(activity, R.layout.item_guess_bunch_play, ((GuessBunchContract.GuessBunchView)presenter).getDataList());
        adapter.addFooterView(footerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGuessbunchplayData.setLayoutManager(layoutManager);
        mRvGuessbunchplayData.setAdapter(adapter);
        adapter.setListener(new GuessBunchPlayAdapter.Listener() {
            @Override
            public void onCloseClick(int position) {
                // Removes the row from the shared list, then rebuilds the persisted id string with
                // a trailing comma, for example ids 12 and 15 become "12,15,". An empty list
                // stores "", which loadBunchPlayData treats as no selection.
                List<GuessBunchPlayDataBean.DataListBean> bunchPlayDataList = ((GuessBunchContract.GuessBunchView)presenter).getDataList();
                bunchPlayDataList.remove(position);
                Logger.log("onItemClose,bunchPlayDataListSize:" + bunchPlayDataList.size());

                StringBuilder stringBuilder = new StringBuilder();
                if (bunchPlayDataList.size() > 0) {
                    for (GuessBunchPlayDataBean.DataListBean dataListBean : bunchPlayDataList) {
                        stringBuilder.append(dataListBean.competitionId + ",");
                    }
                }
                SharedPrefs.putString("bunch_play_data_list",stringBuilder.toString());
                refreshViewDisplayStatus();
            }

            @Override
            public void onArrowClick(GuessBunchPlayDataBean.DataListBean item) {
                //已经结束的比赛不能跳转
                if (activity.getResources().getString(R.string.game_code_hearthstone).equals(item.gameCode) && item.canBet == 0) {

                } else if (activity.getString(R.string.game_code_hearthstone).equals(item.gameCode) && item.r != -1) {

                } else {
                    if (!NetworkUtils.isNetworkAvailable(activity)){
                        Toast.makeText(activity,activity.getString(R.string.str_time_out),Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(activity, GuessDetailActivity.class);
                        intent.putExtra("GUESSDETAILBMATCHID",item.matchId);
                        GuessDetailActivity.EXTRA_GAME_CODE=item.gameCode;
                        activity.startActivity(intent);
                    }
                }
            }
        });

        // Shows the starting stake of 100 with the cursor placed after its last digit.
        inputView.setText(String.valueOf(betMoney));
        inputView.setSelection(inputView.getText().length());
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence keyResult, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence keyResult, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including the setText calls from plus and minus, passes through
                // here, so betMoney always comes from the text; an empty field gives 0. Gain is
                // stake times odds to two decimals, for example 100 at 3.75 shows "375.00". If
                // either value is 0, the gain shows the stake itself.
                String keyResult = editable.toString().trim();
                Logger.logWithTag(className, "keyResult:" + keyResult);
                if (!TextUtils.isEmpty(keyResult)) {
                    if (betMoney != Integer.parseInt(keyResult)) {
                        betMoney = Integer.parseInt(keyResult);
                    }
                } else {
                    betMoney = 0;
                }
                Logger.logWithTag(className, "afterTextChanged,betMoney:" + betMoney);
                if (odds > 0 && betMoney > 0) {
                    gainView.setText(String.format("%.2f", betMoney * odds));
                } else {
                    gainView.setText(String.valueOf(betMoney));
                }
            }
        });
        // throttleFirst passes the first click and drops further clicks for 500 ms. Each accepted
        // click moves the cursor to the end of the trimmed text.
        RxView.clicks(inputView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (inputView.getText()!=null){
                    inputView.setSelection(inputView.getText().toString().trim().length());
                }
            }
        });

        // Long-press repeat steps the stake down by 10. Below 10 the ternary writes "0" without
        // changing betMoney, and the TextWatcher then parses that "0" into betMoney; for example 5
        // becomes 0.
        minusView.setLongClickRepeatListener(new ContinueLongClickImageView.RepeatListener() {
            @Override
            public void onRepeat() {
                if (betMoney > 0) {
                    Logger.log("repeatAction,mIvMinus");
                    inputView.setText(betMoney >= 10 ? String.valueOf(betMoney -= 10) : String.valueOf(0));
                    inputView.setSelection(inputView.getText().length());
                }

            }
        });
        // Mirrors the minus repeat with a 99999 ceiling: 99985 steps to 99995, and the next step
        // writes "99999", which the TextWatcher turns into betMoney.
        plusView.setLongClickRepeatListener(new ContinueLongClickImageView.RepeatListener() {
            @Override
            public void onRepeat() {
                if (betMoney < 99999) {
                    Logger.log("repeatAction,mIvPlus");
                    inputView.setText(betMoney <= 99999 - 10 ? String.valueOf(betMoney += 10) : String.valueOf(99999));
                    inputView.setSelection(inputView.getText().length());
                }
            }
        });
        // A single tap uses the same stepping and floor as the long-press repeat, but is throttled
        // to one step per 500 ms.
        RxView.clicks(minusView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (betMoney > 0) {
                    Logger.logWithTag(className, "minus");
                    inputView.setText(betMoney >= 10 ? String.valueOf(betMoney -= 10) : String.valueOf(0));
                    inputView.setSelection(inputView.getText().length());
                }
            }
        });
        // Tap counterpart of the plus repeat, with the same 99999 ceiling and 500 ms throttle.
        RxView.clicks(plusView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (betMoney < 99999) {
                    Logger.logWithTag(className, "plus");
                    inputView.setText(betMoney <= 99999 - 10 ? String.valueOf(betMoney += 10) : String.valueOf(99999));
                    inputView.setSelection(inputView.getText().length());
                }
            }
        });

        // Closes the hosting activity.
        RxView.clicks(mIvGuessbunchplayBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                activity.finish();
            }
        });

        RxView.clicks(mIvGuessbunchplayHelp).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BunchPlayHelpDialog guessDetailHelpDialog = BunchPlayHelpDialog.newInstance();
                guessDetailHelpDialog.show(getActivity().getSupportFragmentManager(), BunchPlayHelpDialog.class.getSimpleName());

            }
        });

        // Clearing only happens when the confirmation dialog's listener fires; dismissing the
        // dialog leaves the slip as it is.
        RxView.clicks(mTvGuessbunchplayClean).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                GuessDetailBetBunchPlayCleanHintDialog guessDetailBetBunchPlayCleanHintDialog = GuessDetailBetBunchPlayCleanHintDialog.newInstance();
                guessDetailBetBunchPlayCleanHintDialog.show(getActivity().getSupportFragmentManager(), GuessDetailBetBunchPlayCleanHintDialog.class.getSimpleName());
                guessDetailBetBunchPlayCleanHintDialog.setConfirmListener(new GuessDetailBetBunchPlayCleanHintDialog.OnCleanConfirmListener() {
                    @Override
                    public void onConfirm() {
                        clearBunchPlayList();
                    }
                });
            }
        });
        // Finishes this screen and posts a plain string event on the app event bus for whatever
        // listens to switch to the guess center.
        RxView.clicks(mBtnGuessBunchPlayGotoGuesscenter).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                activity.finish();
                getAppComponent().getEventBus().post("guess_bunch_play_fragment_goto_guesscenter");
            }
        });
        // Opens the user's game list when logged in, otherwise the login screen. Nothing happens
        // if loginHelper has not been set yet.
        RxView.clicks(mLlGuessBunchPlayGotoMyguess).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (loginHelper != null) {
                    if (loginHelper.isLoggedIn()) {
                        startActivity(new Intent(activity, MyGameActivity.class));
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                }
            }
        });
        // A bet needs a network and at least two matches. Fewer than two shows a hint toast, even
        // though refreshViewDisplayStatus already marks the button selected in that case.
        RxView.clicks(confirmBetView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showToast(activity.getResources().getString(R.string.str_time_out));
                } else {
                    if (((GuessBunchContract.GuessBunchView)presenter).getDataList().size()<2){
                        showToast(activity.getResources().getString(R.string.guess_bunch_play_fragment_bet_hint));
                    }else {
                        checkBetConditions();
                    }
                }
            }
        });
    }

    /**
     * Stopped matches (canBet 0) are resolved first. If any are present, the overdue dialog
     * appears and confirming only prunes them, so the user must tap confirm again to bet. Without
     * stopped matches the order is: login, non-empty input, minimum of 100, stake not above
     * maxBetMoney (otherwise recharge), then submitBet.
     */
    private void checkBetConditions() {
        boolean isContainsStoped = false;
        List<GuessBunchPlayDataBean.DataListBean> dataList = ((GuessBunchContract.GuessBunchView)presenter).getDataList();
        if (!dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) != null) {
                    if (dataList.get(i).canBet == 0) {
                        isContainsStoped = true;
                    }
                }
            }
        }
        if (isContainsStoped) {
            GuessDetailBetBunchPlayOverdueHintDialog guessDetailBetBunchPlayOverdueHintDialog = GuessDetailBetBunchPlayOverdueHintDialog.newInstance();
            guessDetailBetBunchPlayOverdueHintDialog.show(getActivity().getSupportFragmentManager(), GuessDetailBetBunchPlayHintDialog.class.getSimpleName());
            guessDetailBetBunchPlayOverdueHintDialog.setConfirmListener(new GuessDetailBetBunchPlayOverdueHintDialog.OverdueConfirmListener() {
                @Override
                public void onConfirm() {
                    List<GuessBunchPlayDataBean.DataListBean> dataList = ((GuessBunchContract.GuessBunchView)presenter).getDataList();
                    if (!dataList.isEmpty()) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i) != null) {
                                if (dataList.get(i).canBet == 0) {
                                    // Stepping i back after remove re-checks the element that
                                    // shifted into this index. With canBet values [0, 0, 1], both
                                    // leading rows are removed and the third is kept.
                                    dataList.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                    // Rewrites the persisted ids from the pruned list in the same trailing-comma
                    // format used by the close handler.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < dataList.size(); j++) {
                        stringBuilder.append(dataList.get(j).competitionId + ",");
                    }
                    SharedPrefs.putString("bunch_play_data_list", stringBuilder.toString());

                    refreshViewDisplayStatus();
                }
            });
        } else {
            if (!loginHelper.isLoggedIn()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            if (TextUtils.isEmpty(inputView.getText().toString().trim())) {
                showToast(activity.getResources().getString(R.string.guessbetting_min_limit));
                return;
            }
            if (betMoney < 100) {

                showToast(activity.getResources().getString(R.string.guessbetting_min_limit));
            } else if (betMoney > maxBetMoney) {
                showRechargeDialog();
            } else {
                submitBet();
            }
        }

    }

    /**
     * The ids sent come from SharedPrefs, not from the in-memory list, and the trailing comma is
     * stripped: "12,15," is sent as "12,15". When the stored string is empty, no request is made
     * and no message is shown.
     */
    private void submitBet() {
        //获取竞猜链表的数据
        String competitionId = SharedPrefs.getString("bunch_play_data_list", null);
        if (!TextUtils.isEmpty(competitionId)) {
            Logger.log("onLoadBetting,competitionId:"+competitionId+"&betMoney:"+betMoney);
            if (competitionId.endsWith(",")) {
                competitionId = competitionId.substring(0, competitionId.length() - 1);
            }
            Logger.log("onLoadBetting,substring,competitionId="+competitionId+"&betMoney="+betMoney);
            ((GuessBunchContract.GuessBunchView)presenter).requestBet(competitionId,betMoney);
        }
    }

    @Override
    public void onBetSuccess() {
        // A successful bet empties both the stored ids and the visible list.
        showToast(activity.getResources().getString(R.string.guessdetail_betting_success));
        clearBunchPlayList();
    }

    /**
     * 清除投注列表
     */
    private void clearBunchPlayList() {
        // TextUtils.isEmpty treats null and "" alike, so loadBunchPlayData and submitBet both see
        // no selection after this.
        SharedPrefs.putString("bunch_play_data_list",null);
        ((GuessBunchContract.GuessBunchView)presenter).getDataList().clear();
        refreshViewDisplayStatus();
    }

    @Override
    public void onBetError() {
        // onBetError gets only a generic toast. Coded server failures go to onBetFailed instead.
        showToast(activity.getResources().getString(R.string.unkown_error));
    }

    @Override
    public void onBetFailed(BaseBean<Object> betResultEntry) {
        handleResultCode(betResultEntry);
    }

    /**
     * Reloads the slip on every resume, so matches added or removed on other screens show up. The
     * balance is fetched only for a logged-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
        loadBunchPlayData();
        if (loginHelper.isLoggedIn()) {
            ((GuessBunchContract.GuessBunchView)presenter).requestBalance();
        }
    }

    @Override
    public void onViewReady() {

    }

    /**
     * Splitting and rejoining drops empty pieces and the trailing comma, because String.split
     * discards trailing empty strings: "12,15," is requested as "12,15". A stored "," splits to an
     * empty array, so it takes the size-0 branch and only redraws.
     */
    public void loadBunchPlayData() {
        String competitionId = SharedPrefs.getString("bunch_play_data_list", null);
        Logger.log("onFirstLoadingData,competitionId:" + competitionId);
        if (!TextUtils.isEmpty(competitionId)) {
            List<String> competitionIdList = Arrays.asList(competitionId.split(","));
            if (competitionIdList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String item : competitionIdList) {
                    stringBuilder.append(item + ",");
                }
                String result = stringBuilder.toString();
                if (result.endsWith(",")) {
                    result = result.substring(0, result.length() - 1);
                }
                ((GuessBunchContract.GuessBunchView)presenter).requestBunchPlayData(result);
            }else {
                refreshViewDisplayStatus();
            }
        } else {
            refreshViewDisplayStatus();
        }
    }

    /**
     * Successful and failed loads both redraw, so the empty view and footer follow whatever the
     * presenter's list now holds.
     */
    @Override
    public void onLoadBunchPlayDataFinish() {
        Logger.log("onLoadBunchPlayDataFinish:");
        refreshViewDisplayStatus();
    }
    @Override
    public void onLoadBunchPlayDataError() {
        Logger.log("onLoadBunchPlayDataError:");
        refreshViewDisplayStatus();
    }

    /**
     * The balance string is shown with two decimals and truncated toward zero for the stake limit:
     * "1234.56" displays as "1234.56" and sets maxBetMoney to 1234.
     */
    @Override
    public void onBalanceRequestFinished() {
        if (((GuessBunchContract.GuessBunchView)presenter).getBalance() != null) {
            String gameCode = ((GuessBunchContract.GuessBunchView)presenter).getBalance();
            DecimalFormat df = new DecimalFormat("0.00");
            balanceView.setText(df.format(Float.parseFloat(gameCode)));
            maxBetMoney = Integer.parseInt(new BigDecimal(gameCode).setScale(0, BigDecimal.ROUND_DOWN).toString());
        }
    }

    /**
     * Drives all visibility from the list size: content and the clear button when there are rows,
     * the empty view otherwise. It also recomputes odds, gain, odds label and gain rate from the
     * current list and stake.
     */
    private void refreshViewDisplayStatus() {
        String competitionId = SharedPrefs.getString("bunch_play_data_list", null);
        int competitionListsize = ((GuessBunchContract.GuessBunchView)presenter).getDataList().size();
        Logger.log("refreshViewDisplayStatus,bunchPlayData:" + competitionId + ",bunchPlayListSize:" + competitionListsize);
        mRlGuessBunchplayContent.setVisibility(competitionListsize > 0 ? View.VISIBLE : View.GONE);
        mTvGuessbunchplayClean.setVisibility(competitionListsize > 0 ? View.VISIBLE : View.GONE);
        mRlGuessBunchPlayEnpty.setVisibility(competitionListsize > 0 ? View.GONE : View.VISIBLE);
        matchSumView.setText(activity.getResources().getString(R.string.guess_bunch_play_activity_total) + String.valueOf(competitionListsize) + activity.getResources().getString(R.string.guess_bunch_play_activity_total_match));
        // odds is reset before the loop, so an empty list, or rows that all lack odds, leaves it
        // at 0.
        odds = 0;
        if (!((GuessBunchContract.GuessBunchView)presenter).getDataList().isEmpty()) {
            double oddsCount = 1;
            for (GuessBunchPlayDataBean.DataListBean dataListBean : ((GuessBunchContract.GuessBunchView)presenter).getDataList()) {
                if (dataListBean != null) {
                    if (!TextUtils.isEmpty(dataListBean.odds)) {
                        // The running product is multiplied as BigDecimal over decimal strings,
                        // and rows with empty odds count as a factor of 1. odds takes the rounded
                        // product after each row: 1.50 x 2.10 = 3.15, then x 1.33 = 4.1895, which
                        // gives 4.19.
                        oddsCount = new BigDecimal(String.valueOf(oddsCount)).multiply(new BigDecimal(dataListBean.odds)).doubleValue();
                        Logger.log("oddsCount:" + oddsCount);
                        // Locale.US makes the formatted number use a dot, which parseDouble
                        // requires.
                        odds = Double.parseDouble(String.format(Locale.US, "%.2f", oddsCount));
                        Logger.log("mOdds:" + odds);
                    }
                }
            }

        }
        if (odds > 0 && betMoney > 0) {
            gainView.setText(String.format("%.2f",  betMoney*odds));
        } else {
            gainView.setText(String.valueOf(betMoney));
        }
        oddsSumView.setText("x" + String.format("%.2f", odds));
        // Gain rate is odds as a percentage, so odds 4.19 shows "419.00%".
        gainRateView.setText(String.format("%.2f", odds * 100) + "%");
        // Selected state marks the button when fewer than two matches are chosen, the same
        // threshold the confirm handler enforces.
        confirmBetView.setSelected(competitionListsize < 2);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Presenter createPresenter() {
        return createBunchPlayPresenter();
    }

    /**
     * Reached when the stake is above maxBetMoney or the server answers with code 1002.
     */
    private void showRechargeDialog() {
        RechargeDialog.newInstance().show(getActivity().getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
    }

    /**
     * Maps server result codes to messages, with unlisted codes falling to a generic error toast.
     * Every branch then reloads the slip, so matches whose state changed on the server are
     * refreshed.
     */
    private void handleResultCode(BaseBean<Object> betResultEntry) {
        switch (betResultEntry.code) {
            case 1:
                showToast(activity.getResources().getString(R.string.system_error));
                break;
            case 2:
                showToast(activity.getResources().getString(R.string.invalid_param));
                break;
            case 13:
                showToast(activity.getResources().getString(R.string.user_not_exist));
                break;
            case 22:
                showToast(activity.getResources().getString(R.string.user_not_login));
                break;
            case 1001:
                showToast(activity.getResources().getString(R.string.forbid_betting));
                break;
            case 1002:
                showRechargeDialog();
                break;
            case 1003:
                showToast(activity.getResources().getString(R.string.reached_limit));
                break;
            case 1004:
                showToast(activity.getResources().getString(R.string.reached_over));
                break;
            case 32001:
                showToast(activity.getResources().getString(R.string.this_account_has_been_locked));
                break;
            case 32002:
                showToast(activity.getResources().getString(R.string.the_quiz_is_invalid_or_does_not_exist));
                break;
            case 32003:
                showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                break;
            case 80:
                showToast(activity.getResources().getString(R.string.str_desc_frequent));
                break;
            case 500:
                showToast(activity.getResources().getString(R.string.internal_server_error));
                break;
            default:
                showToast(activity.getResources().getString(R.string.unkown_error));
                break;
        }
        loadBunchPlayData();
    }
}
