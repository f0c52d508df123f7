/*
 * Betting tab of a match detail screen. It lists the match's competitions in a pull-to-refresh
 * RecyclerView whose data and loading come from a GuessDetailView presenter, and opens a bottom
 * betting sheet when an option is tapped. The same sheet opens for a random pick, started by a
 * button or by shaking the phone. Bunch-play picks are kept across screens as a comma-joined id
 * string in SharedPrefs under "bunch_play_data_list". That string is read to decide whether to
 * add, replace or refuse a pick (at most 8 ids), and to show the count badge. Shake detection runs
 * only once the intro flag is set, data is loaded and no bottom sheet is open; each path that
 * opens the sheet or leaves the page stops it.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.guess.GuessDetailBetPushCompetitionDataBean.CompetitionListBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean.DataListBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayDialog;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayHintDialog;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.ShakeDetector;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.DrawableDividerDecoration;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * @desc 竞猜详情投注页面
 */


public class GuessDetailBetFragment extends BaseRefreshRecyclerFragment implements GuessDetailContract.CompetitionCallback {
    /**
     * Its list is the presenter's competition groups; every change to selection, odds or
     * bunch-play state ends in notifyDataSetChanged on it.
     */
    private GuessDetailBetAdapter mBetAdapter;
    private ShakeDetector mShakeDetector;
    private Vibrator mVibrator;

    /**
     * Non-null only while a bottom betting sheet is open. Several methods check it to stop a
     * second sheet opening and to keep shake detection off.
     */
    private GuessDetailBottomFragment mBottomFragment;
    private Bundle mArguments;

    private Dialog mShakeDialog;
    /**
     * Match id from the MatchInfoByBMatchIdBean argument, passed to every loadCompetitions call
     * together with the static game code.
     */
    private int mBMatchId;

    /**
     * Set only in onCompetitionsLoaded to the presenter's groups; randomBet reads it, so it stays
     * null until the first load finishes.
     */
    private List<List<DataListBean>> mBetDataList;
    private View mEmptyView;

    @BindView(R.id.rl_guesscenter_bunch_play)
    RelativeLayout mRlBunchPlay;
    @BindView(R.id.tv_guesscenter_bunch_play_sum)
    TextView mTvBunchPlaySum;
    @BindView(R.id.iv_guessdetailbet_random_bet)
    ImageView mIvRandomBet;
    @BindView(R.id.ll_guessdetailbet_float_button)
    LinearLayout mLlFloatButton;
    private LinearLayout mEmptyRootView;
    private MatchInfoByBMatchIdBean mMatchInfo;

    @Override
    protected Presenter createPresenter() {
        // The base class stores this as presenter; the rest of the fragment casts it to
        // GuessDetailContract.GuessDetailView.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guessdetailbet;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // 适配器初始化
        mBetAdapter = new GuessDetailBetAdapter(activity, R.layout.item_guessdetail_betting, ((GuessDetailContract.GuessDetailView) presenter).getCompetitionGroups());
        // The empty view must already be inflated here; onCreateView creates it before calling the
        // base onCreateView.
        mBetAdapter.setEmptyView(mEmptyView);
        return mBetAdapter;
    }

    /**
     * 创建Presenter
     *
     * @return Presenter
     */
    protected GuessDetailContract.GuessDetailView newPresenter() {
        // The presenter is a GuessFunDetailFragment added through addFragmentWithArgs with this
        // fragment's own arguments, so it sees the same match bundle.
        return addFragmentWithArgs(GuessFunDetailFragment.class, getArguments());
    }

    /**
     * 初始化
     *
     * @param matchInfoByBMatchId MatchInfoByBMatchId
     * @return 初始化完成的Fragment
     */
    public static GuessDetailBetFragment newInstance(MatchInfoByBMatchIdBean matchInfoByBMatchId) {
        // The only shown way to set the "MATCHINFOBYBMATCHID" argument that onCreate reads without
        // a null check.
        GuessDetailBetFragment guessDetailBetFragment = new GuessDetailBetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCHINFOBYBMATCHID", matchInfoByBMatchId);
        guessDetailBetFragment.setArguments(bundle);
        return guessDetailBetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArguments = getArguments();
        mMatchInfo = mArguments.getParcelable("MATCHINFOBYBMATCHID");
        mBMatchId = mMatchInfo.bMatchId;
        // Stores the game code in a static field on GuessDetailActivity; the refresh listener and
        // onViewReady read it from there when loading.
        GuessDetailActivity.EXTRA_GAME_CODE = mMatchInfo.gameCode;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The empty view gets its own hint text. Its root is hidden in onViewCreated and shown
        // again in onCompetitionsLoaded, so the empty hint only appears after a load has finished.
        mEmptyView = inflater.inflate(R.layout.fragment_base_data_empty, container, false);
        ((TextView) mEmptyView.findViewById(R.id.tv_base_data_empty_hint)).setText(R.string.guessdetail_empty);

        mEmptyRootView = (LinearLayout) mEmptyView.findViewById(R.id.ll_base_data_empty_root_view);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On entering the tab, shake detection starts only if the intro has been seen (flag true),
        // groups are loaded, no bottom sheet is open and the detector exists. On leaving, it is
        // stopped.
        if (getUserVisibleHint()) {
            // 进入当前页面
            Boolean isFirstOpenShake = SharedPrefs.getBoolean("GUESSDETAILBETFIRSTOPENSHAKE", false);
            if (activity != null && isFirstOpenShake && ((GuessDetailContract.GuessDetailView) presenter).getCompetitionGroups().size() > 0 &&
                    mBottomFragment == null && mShakeDetector != null) {
                mShakeDetector.start();
            }
        } else {
            // 离开页面
            if (null != mShakeDetector) {
                mShakeDetector.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bunch-play count can change on other screens such as GuessBunchPlayActivity, so it
        // is reread from SharedPrefs each time the page resumes.
        refreshBunchPlaySum();
    }

    @Override
    public void onStart() {
        super.onStart();

        Boolean isFirstOpenShake = SharedPrefs.getBoolean("GUESSDETAILBETFIRSTOPENSHAKE", false);
        // Same start conditions as setUserVisibleHint, applied when the fragment becomes visible
        // again; onStop stops the detector to match.
        if (isFirstOpenShake && ((GuessDetailContract.GuessDetailView) presenter).getCompetitionGroups().size() > 0 &&
                mBottomFragment == null && mShakeDetector != null) {
            mShakeDetector.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mShakeDetector) {
            mShakeDetector.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The detector and vibrator are created here, after the view exists, which is why the
        // lifecycle methods above check mShakeDetector for null.
        mShakeDetector = new ShakeDetector(activity);
        mShakeDetector.setOnShakeListener(new ShakeCallback());
        mVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        Drawable divider = ContextCompat.getDrawable(getContext(), R.color.color8);
        DrawableDividerDecoration drawableDividerDecoration = new DrawableDividerDecoration(activity, 1, divider, 0);
        drawableDividerDecoration.setDividerSize(DensityUtil.dp2px(activity, 8));
        mRecyclerView.addItemDecoration(drawableDividerDecoration);
        final AnimationSet showAnim = (AnimationSet) AnimationUtils.loadAnimation(activity, R.anim.anim_guesscenter_float_button_in);
        final AnimationSet hideAnim = (AnimationSet) AnimationUtils.loadAnimation(activity, R.anim.anim_guesscenter_float_button_out);
        // The floating buttons play the hide animation when the user starts dragging and the show
        // animation when scrolling stops; settling leaves them as they are.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (null != showAnim) {
                            mLlFloatButton.startAnimation(showAnim);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (null != hideAnim) {
                            mLlFloatButton.startAnimation(hideAnim);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Hidden during the first load so the empty hint does not flash before data arrives.
        mEmptyRootView.setVisibility(View.GONE);
        // 添加下拉刷新逻辑
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((GuessDetailContract.GuessDetailView) presenter).loadCompetitions(mBMatchId, GuessDetailActivity.EXTRA_GAME_CODE);
            }
        });

        // 让当前的Fragment处于加载中
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });

        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // starts at most one random bet.
        RxView.clicks(mIvRandomBet)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Logger.log(className, "randomBetClick");
                        // 判断是否登录
                        if (!getAppComponent().getDataComponent().isLoggedIn()) {
                            // 跳转登录Activity
                            startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            Boolean isFirstOpenShake = SharedPrefs.getBoolean("GUESSDETAILBETFIRSTOPENSHAKE", false);
                            // First use shows the shake intro dialog, sets the flag and starts the
                            // detector instead of betting. Once the flag is set, taps bet at once
                            // and the lifecycle methods may start the detector.
                            if (!isFirstOpenShake) {
                                showShakeDialog();
                                SharedPrefs.putBoolean("GUESSDETAILBETFIRSTOPENSHAKE", true);
                                mShakeDetector.start();
                            } else {
                                randomBet();
                            }
                        }
                    }
                });

        mBetAdapter.setBetListener(new GuessDetailBetAdapter.OnBetListener() {
            @Override
            public void onBetClicked(DataListBean itemData, int positionData) {
                if (null != itemData) {
                    showBottomFragment(itemData, positionData, false);
                }
            }

            @Override
            public void onBetListSelected(final List<DataListBean> bunchPlayCompetitionList) {
                // Null or empty option lists are ignored, so no bunch-play dialog opens.
                if (null == bunchPlayCompetitionList || bunchPlayCompetitionList.isEmpty()) {
                    return;
                }
                boolean isAddedBunchPlay = false;
                int bunchPlayCompetitionIdListSize = 0;
                // Decides between replacing, adding or refusing. For example, with stored "3,5,7,"
                // and a competition 5 on this page, isAddedBunchPlay is true. With eight stored
                // ids and none on this page, the limit toast is shown.
                String bunchPlayCompetitionId = SharedPrefs.getString("bunch_play_data_list", null);
                if (!TextUtils.isEmpty(bunchPlayCompetitionId)) {
                    // split drops the trailing empty element, so "3,5,7," gives three ids.
                    List<String> bunchPlayCompetitionIdList = Arrays.asList(bunchPlayCompetitionId.split(","));
                    bunchPlayCompetitionIdListSize = bunchPlayCompetitionIdList.size();
                    for (List<DataListBean> dataListBeen : ((GuessDetailContract.GuessDetailView) presenter).getCompetitionGroups()) {
                        for (DataListBean dataListBean : dataListBeen) {
                            if (bunchPlayCompetitionIdList.contains(String.valueOf(dataListBean.competitionId))) {
                                isAddedBunchPlay = true;
                            }
                        }
                    }
                }

                Logger.log("isAddedBunchPlay:" + isAddedBunchPlay);
                Logger.log("bunchPlayCompetitionIdListSize:" + bunchPlayCompetitionIdListSize);
                if (isAddedBunchPlay) { // 是否已经添加了过串,进行修改
                    // The replace hint dialog appears only until the user confirms it once; after
                    // that, the is_replace_bunch_play flag sends later picks straight to the
                    // bunch-play dialog.
                    boolean isReplaceBunchPlay = SharedPrefs.getBoolean("is_replace_bunch_play", false);
                    if (!isReplaceBunchPlay) { // 过串修改弹窗
                        GuessDetailBetBunchPlayHintDialog guessDetailBetBunchPlayHintDialog = GuessDetailBetBunchPlayHintDialog.newInstance();
                        guessDetailBetBunchPlayHintDialog.show(getActivity().getSupportFragmentManager(), GuessDetailBetBunchPlayHintDialog.class.getSimpleName());
                        guessDetailBetBunchPlayHintDialog.setConfirmListener(new GuessDetailBetBunchPlayHintDialog.OnHintConfirmListener() {
                            @Override
                            public void onConfirm() {
                                SharedPrefs.putBoolean("is_replace_bunch_play", true);
                                showBunchPlayDialog(bunchPlayCompetitionList);
                            }
                        });
                    } else { // 过串修改弹窗
                        showBunchPlayDialog(bunchPlayCompetitionList);
                    }
                } else if (bunchPlayCompetitionIdListSize < 8) { // 是否已经选满8串(不是回退的情况.行走正常流程)
                    showBunchPlayDialog(bunchPlayCompetitionList);
                } else { // 串玩选择已满,提示重新选择串玩(不能进行回退)
                    showToast(activity.getResources().getString(R.string.guess_detail_bet_fragmentadd_bunch_play_overstep_hint));
                }
            }

        });


        mTvBunchPlaySum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    // The text is always a number written by refreshBunchPlaySum, so parseInt does
                    // not meet other input here. The badge is shown only for counts above zero,
                    // and a non-zero count also plays a 300 ms shrink to half size around the
                    // centre.
                    mTvBunchPlaySum.setVisibility(Integer.parseInt(s.toString()) > 0 ? View.VISIBLE : View.GONE);
                    if (Integer.parseInt(s.toString()) > 0) {
                        // 创建一个AnimationSet对象，参数为Boolean型，true表示使用Animation的interpolator，false则是使用自己的
                        AnimationSet animationSet = new AnimationSet(true);
                        // 创建一个缩小动画，参数意义分别为fromX,toX,fromY,toY,pivotXType,pivotXValue,pivotYType,pivotYValue
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        // 设置动画执行的时间
                        scaleAnimation.setDuration(300);
                        // 将创建的ScaleAnimation对象添加到AnimationSet对象中
                        animationSet.addAnimation(scaleAnimation);
                        mTvBunchPlaySum.startAnimation(animationSet);
                    }
                }
            }
        });

        RxView.clicks(mRlBunchPlay)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(activity, GuessBunchPlayActivity.class);
                        // Opens the bunch-play list; on return, onResume refreshes the count
                        // badge.
                        activity.startActivity(intent);
                    }
                });
    }

    /**
     * 添加串玩
     *
     * @param bunchPlayCompetitionList 比赛选项列表
     */
    private void showBunchPlayDialog(List<DataListBean> bunchPlayCompetitionList) {
        // Shows the option dialog for a competition. The chosen option's competitionId is merged
        // into the stored bunch-play list only from the selection callback.
        final GuessDetailBetBunchPlayDialog guessDetailBetBunchPlayDialog = GuessDetailBetBunchPlayDialog.newInstance(bunchPlayCompetitionList);
        guessDetailBetBunchPlayDialog.show(getActivity().getSupportFragmentManager(), GuessDetailBetBunchPlayDialog.class.getSimpleName());
        guessDetailBetBunchPlayDialog.setItemSelectedListener(new GuessDetailBetBunchPlayDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DataListBean dataListBean) {
                // 处理添加串玩后相关显示
                String bunchPlayCompetitionId = SharedPrefs.getString("bunch_play_data_list", null);
                Logger.log("onBunchPlay,bunchPlayCompetitionId:" + bunchPlayCompetitionId);
                if (!TextUtils.isEmpty(bunchPlayCompetitionId)) {
                    // 获取当前串玩的赛事id集合
                    List<String> bunchPlayCompetitionIdList = new ArrayList<>();
                    // Copied into an ArrayList because the Arrays.asList view cannot add or
                    // remove.
                    bunchPlayCompetitionIdList.addAll(Arrays.asList(bunchPlayCompetitionId.split(",")));
                    Logger.log("onBunchPlay,bunchPlayCompetitionIdListSize:" + bunchPlayCompetitionIdList.size());
                    // Removes any stored id that belongs to a competition on this page, so this
                    // match keeps at most one pick. For example, stored "9,4," with 4 on this page
                    // leaves [9]; choosing 6 then stores "6,9,".
                    for (List<DataListBean> dataListBeen : ((GuessDetailContract.GuessDetailView) presenter).getCompetitionGroups()) {
                        for (DataListBean betItem : dataListBeen) {
                            String competitionIds = String.valueOf(betItem.competitionId);
                            if (bunchPlayCompetitionIdList.contains(competitionIds)) {
                                bunchPlayCompetitionIdList.remove(competitionIds);
                            }
                        }
                    }

                    // The limit of 8 is checked after that removal, so replacing this match's pick
                    // still works when the list is already full.
                    if (bunchPlayCompetitionIdList.size() < 8) { // 是否已经选满8串(避免回退历史数据)
                        // 把当前新选择的赛事id添加集合
                        bunchPlayCompetitionIdList.add(0, String.valueOf(dataListBean.competitionId));
                        StringBuilder bunchPlayIdStringBuilder = new StringBuilder();
                        if (bunchPlayCompetitionIdList.size() > 0) {
                            for (String id : bunchPlayCompetitionIdList) {
                                bunchPlayIdStringBuilder.append(id + ",");
                            }
                        }
                        // 把即将存储的串列表存入偏好设置
                        SharedPrefs.putString("bunch_play_data_list", bunchPlayIdStringBuilder.toString());
                        refreshBunchPlaySum();
                    } else {
                        showToast(activity.getResources().getString(R.string.guess_detail_bet_fragmentadd_bunch_play_overstep_hint));
                    }
                } else {
                    // 首次点击添加串玩符号
                    SharedPrefs.putString("bunch_play_data_list", String.valueOf(dataListBean.competitionId) + ",");
                    refreshBunchPlaySum();
                }
            }
        });
    }

    /**
     * 刷新串玩个数
     */
    private void refreshBunchPlaySum() {
        String bunchPlayCompetitionId = SharedPrefs.getString("bunch_play_data_list", null);
        Logger.log("onBunchPlay,bunchPlayCompetitionId:" + bunchPlayCompetitionId);
        int bunchPlaySum = 0;
        if (!TextUtils.isEmpty(bunchPlayCompetitionId)) {
            // Counts ids by splitting on commas; "12,34," gives 2 because the trailing empty piece
            // is dropped. An empty or missing value shows 0.
            bunchPlaySum = Arrays.asList(bunchPlayCompetitionId.split(",")).size();
            if (mTvBunchPlaySum != null) {
                mTvBunchPlaySum.setText(String.valueOf(bunchPlaySum));
            }
        } else {
            if (mTvBunchPlaySum != null) {
                mTvBunchPlaySum.setText(String.valueOf(bunchPlaySum));
            }
        }
        // Also redraws the list so option views can reflect the updated bunch-play state.
        mBetAdapter.notifyDataSetChanged();
    }

    /**
     * 弹出显示摇一摇下注弹窗
     */
    private void showShakeDialog() {
        // 获取Window的X轴直径
        DisplayMetrics display = new DisplayMetrics();
        (activity).getWindowManager().getDefaultDisplay().getMetrics(display);

        mShakeDialog = new Dialog(activity);
        Window window = mShakeDialog.getWindow();
        // requestFeature has to come before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mShakeDialog.setContentView(R.layout.dialog_guessdetailbet_shake);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full screen width measured above and sits at the bottom-left edge.
        params.width = display.widthPixels;
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        mShakeDialog.show();

        ImageView ivGuessDetailBetShakeGive = (ImageView) mShakeDialog.findViewById(R.id.iv_guessdetailbet_shake_give);
        // Both dialog buttons do the same thing: close the dialog and place a random bet.
        ivGuessDetailBetShakeGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShakeDialog.dismiss();
                randomBet();
            }
        });

        ImageView ivGuessDetailBetShakeRandomBet = (ImageView) mShakeDialog.findViewById(R.id.iv_guessdetailbet_shake_random_bet);
        ivGuessDetailBetShakeRandomBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShakeDialog.dismiss();
                randomBet();
            }
        });



    }

    /**
     * 随机下注
     */
    private void randomBet() {
        // 获取随机赛事
        Random datarand = new Random();
        int dataSelectPosition = 0;
        // With one group the index stays 0; with three groups nextInt(3) picks 0 to 2. It needs
        // mBetDataList, which is set in onCompetitionsLoaded.
        if (mBetDataList.size() >= 2) {
            dataSelectPosition = datarand.nextInt(mBetDataList.size());
        }
        Logger.log(className, "dataSelectPosition:" + dataSelectPosition);

        // 获取随机一个选项
        Random typerand = new Random();
        // Picks a random option inside the chosen group; nextInt needs a positive bound, so that
        // group must hold at least one option.
        int competitionTypeSelectPosition = typerand.nextInt(mBetDataList.get(dataSelectPosition).size());
        Logger.log(className, "competitionTypeSelectPosition:" + competitionTypeSelectPosition);

        // 底部下注页面弹窗
        showBottomFragment(mBetDataList.get(dataSelectPosition).get(competitionTypeSelectPosition), dataSelectPosition, true);
    }

    /**
     * 底部弹窗下注界面
     */
    public void showBottomFragment(DataListBean dataListBean, int positionData, boolean isRandomBet) {
        // Only one sheet at a time: a tap, random bet or shake while a sheet is open does nothing.
        if (mBottomFragment != null || dataListBean == null) {
            return;
        }

        Logger.log("popupBottomFragment,competitionId:" + dataListBean.competitionId  + ",position:" + positionData + ",isRandomBet:" + isRandomBet);
        // Marks the option as selected so the list highlights it; the sheet's dismiss callback
        // clears the flag.
        dataListBean.selected = true;
        mBetAdapter.notifyDataSetChanged();
        // 滚动到点击的那个位置
        mRecyclerView.scrollToPosition(positionData);

        mBottomFragment = GuessDetailBottomFragment.newInstance(dataListBean, isRandomBet);
        mBottomFragment.show(((GuessDetailActivity) activity).getSupportFragmentManager(), GuessDetailBottomFragment.class.getSimpleName());
        mBottomFragment.setStateListener(new GuessDetailBottomFragment.FragmentStateListener() {
            @Override
            public void onStateChanged(boolean state, DataListBean dataListBean) {
                if (state) { // 弹窗显示时(出现)
                    // Shake detection is paused while the sheet is visible. On dismiss it restarts
                    // unless SHAKESETUPSWITCH is on, and mBottomFragment is cleared so a new sheet
                    // can open.
                    mShakeDetector.stop();
                } else { // 弹窗消失时
                    if (null != dataListBean) {
                        dataListBean.selected = false;
                        mBetAdapter.notifyDataSetChanged();
                    }
                    if (!SharedPrefs.getBoolean("SHAKESETUPSWITCH", false)) {
                        mShakeDetector.start();
                    }
                    mBottomFragment = null;
                }
            }

        });
    }

    @Override
    public void onViewReady() {
        ((GuessDetailContract.GuessDetailView) presenter).loadCompetitions(mBMatchId, GuessDetailActivity.EXTRA_GAME_CODE);
    }

    @Override
    public void onCompetitionsLoaded() {
        setRefreshing(false);
        mEmptyRootView.setVisibility(View.VISIBLE);
        mBetAdapter.notifyDataSetChanged();
        // From here randomBet has data to pick from.
        mBetDataList = ((GuessDetailContract.GuessDetailView) presenter).getCompetitionGroups();
        mLlFloatButton.setVisibility(mBetDataList.size() > 0 ? View.VISIBLE : View.GONE);
        // The random-bet button is shown only when there are groups and SHAKESETUPSWITCH is off.
        mIvRandomBet.setVisibility(mBetDataList.size() <= 0 || SharedPrefs.getBoolean("SHAKESETUPSWITCH", false) ? View.GONE : View.VISIBLE);

        // Starts shake detection after loading under the same conditions as the lifecycle methods,
        // plus SHAKESETUPSWITCH being off.
        if (mBetDataList.size() > 0 && !SharedPrefs.getBoolean("SHAKESETUPSWITCH", false)) {
            if (SharedPrefs.getBoolean("GUESSDETAILBETFIRSTOPENSHAKE", false) && mBottomFragment == null && null != mShakeDetector) {
                mShakeDetector.start();
            }
        }
    }

    @Override
    public void onOddsPushed() {
        Logger.log("onNotifyChanged");
        // 填充投注列表数据
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBetAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void setTitle(String title) {

    }

    @Override
    public void onCompetitionOddsChanged(CompetitionListBean competitionListBean) {
        Logger.log("onRefreshBetBottomData");
        // New odds are forwarded on the event bus only while a bottom sheet exists and its dialog
        // is showing, so an open sheet can pick them up.
        if (mBottomFragment != null && mBottomFragment.getDialog().isShowing() && competitionListBean != null) {
            Logger.log("onNotifyChanged,rxBusSend");
            getAppComponent().getEventBus().post(competitionListBean);
        }
    }


    private class ShakeCallback implements ShakeDetector.OnShakeListener {
        @Override
        public void onShake() {
            // 关闭摇一摇监听
            mShakeDetector.stop();
            // 开启手机震动
            mVibrator.vibrate(1000);
            // Closes the intro dialog if a shake happens while it is still open.
            if (mShakeDialog != null && mShakeDialog.isShowing()) {
                mShakeDialog.dismiss();
            }
            // 判断是否登录
            if (getAppComponent() != null && getAppComponent().getDataComponent() != null) {
                if (getAppComponent().getDataComponent().isLoggedIn()) {
                    randomBet();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Dismisses and drops the shake dialog before state is saved, so it is not left showing
        // across recreation.
        if (null != mShakeDialog && mShakeDialog.isShowing()) {
            mShakeDialog.dismiss();
            mShakeDialog = null;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
