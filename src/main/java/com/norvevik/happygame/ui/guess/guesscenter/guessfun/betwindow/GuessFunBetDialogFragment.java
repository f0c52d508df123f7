/*
 * Shows a bet dialog for a match guessing screen, where the number parsed from the
 * COMPETITIONOBJECT argument picks the mode: 1 to 3 choose a hero, team or player from a list, 4
 * bets on one other option, and 5 bets into a bonus pool. That number decides which arguments
 * onCreate reads, which layout getLayoutId returns and which setup path setupDialog runs. Both
 * setup paths end in setupCommonView, which wires the amount field and the plus and minus buttons
 * so that betMoney and the projected earnings stay in step. onViewReady asks the presenter for the
 * balance, and onBalanceRequestFinished stores it as whole coins. confirmBet compares that balance
 * with betMoney before calling requestBet, and the presenter's replies come back through the view
 * callbacks, which refresh adapters, show messages or close the dialog.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessFunBetTypeDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseDialogFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.ClickFilter;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.ui.dialog.RechargeDialog;
import com.norvevik.happygame.widget.ContinueLongClickImageView;
import com.jakewharton.rxbinding.view.RxView;
import com.sohu.cyan.android.sdk.util.CollectionUtil;
import rx.functions.Action1;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 猜场次 下注弹窗
 */

public class GuessFunBetDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        GuessFunBetContract.GuessFunBetView, RechargeDialog.RechargeListener {

    @BindView(R.id.iv_guessfun_bet_close)
    ImageView mIvClose;
    @BindView(R.id.iv_guessfun_bet_minus)
    ContinueLongClickImageView mIvMinus;
    @BindView(R.id.et_guessfun_bet_input)
    EditText mEtInput;
    @BindView(R.id.iv_guessfun_bet_plus)
    ContinueLongClickImageView mIvPlus;
    @BindView(R.id.tv_guessfun_bet_type)
    TextView mTvBetType;
    @BindView(R.id.tv_guessfun_bet_odds)
    TextView mTvOdds;
    @BindView(R.id.tv_guessfun_bet_other_earn)
    TextView mTvEarn;
    @BindView(R.id.tv_guessfun_bet_other_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_guessfun_bet_confirm)
    TextView mTvBetConfirm;
    /**
     * Only set for types 1 to 3, and only when the list argument is non-empty; otherwise it stays
     * null, which is why setupSelectView and onBetSuccess check it before use.
     */
    private List<GuessFunDetailDataBean.DataListBean> competitionTypeList;//赛事播报数据集合
    /**
     * Only set for types 4 and 5; setupOtherView takes the odds, the competition id and the labels
     * from it when it is non-null.
     */
    private GuessFunDetailDataBean.DataListBean selectedBean;//所选内容
    /**
     * Bet-type caption chosen per type in setupCommonView; the select-pager confirm puts it back
     * into the bottom-left label after the chooser caption replaced it.
     */
    private String typeText = "";//下注类型 string
    /**
     * Prompt shown in the caption while the user is choosing; it is also appended to the "nothing
     * selected" message.
     */
    private String selectTypeText;//选择类型 string
    /**
     * Odds as text; every earnings figure is betMoney times Float.parseFloat of this value, and
     * while it is empty no earnings are computed.
     */
    private String oddsText = "";//用户点选按钮对应的玩法的赔率
    /**
     * Starts at 100, the same minimum confirmBet accepts; the plus and minus buttons move it in
     * steps of 10 within 0 to 99999, while typed text can set any int.
     */
    private int betMoney = 100;//下注金额
    /**
     * Whole coins after truncation; it stays 0 until onBalanceRequestFinished runs, so a confirm
     * before then takes the recharge path for any bet of 100 or more.
     */
    private int balance;//余额
    /**
     * 0 means nothing is chosen yet, and onClick refuses to place a bet while it is 0.
     */
    private int competitionId;//玩法ID
    /**
     * Values 1 to 5 drive every switch here; any other value leaves layout id 0 and runs no setup
     * path.
     */
    private int competitionType;//玩法类型
    private boolean singleField;//单场
    /**
     * Pool total, read only for type 5 and shown in the pool total label.
     */
    private int labelSum;//奖池总和
    private ContentAdapter contentAdapter;
    private TypeAdapter typeAdapter;
    /**
     * Counts consecutive non-empty edits of the search text; the edit that makes it 1 (the first
     * character after an empty field) deselects every type tab, and clearing the text sets it back
     * to 0.
     */
    private int keyCount = 0;
    /**
     * Looked up in setupOtherView only, so it stays null for types 1 to 3;
     * onBalanceRequestFinished checks for that.
     */
    private TextView bonusPoolBalanceView;

    @Override
    protected Presenter createPresenter() {
        // The presenter built here is the one cast to GuessFunBetPresenter in every later call.
        return createGuessFunBetPresenter();
    }

    /**
     * 猜场次 全场玩法详情弹窗
     */
    public static GuessFunBetDialogFragment newInstance(String competitionObject, GuessFunDetailDataBean.DataListBean competitionType) {
        // The three factories differ only in the keys they store. onCreate reads keys according to
        // the parsed COMPETITIONOBJECT value, so a caller must pair this factory with 4, the pool
        // factory with 5, and the list factory with 1 to 3.
        GuessFunBetDialogFragment dialogFragment = new GuessFunBetDialogFragment();
        Bundle args = new Bundle();
        args.putString("COMPETITIONOBJECT", competitionObject);
        args.putSerializable("COMPETITIONTYPE",competitionType);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * 猜场次 投注奖池
     */
    public static GuessFunBetDialogFragment newInstance(String competitionObject, GuessFunDetailDataBean.DataListBean competitionType, int labelSum) {
        GuessFunBetDialogFragment dialogFragment = new GuessFunBetDialogFragment();
        Bundle args = new Bundle();
        args.putString("COMPETITIONOBJECT", competitionObject);
        args.putSerializable("COMPETITIONTYPE",competitionType);
        args.putInt("LABELSUM", labelSum);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * 猜场次 单场or单节数据列表
     */
    public static GuessFunBetDialogFragment newInstance(String competitionObject, List<GuessFunDetailDataBean.DataListBean> competitionTypeList, boolean isSingleField) {
        GuessFunBetDialogFragment dialogFragment = new GuessFunBetDialogFragment();
        Bundle args = new Bundle();
        args.putString("COMPETITIONOBJECT", competitionObject);
        // The cast throws ClassCastException when the passed List implementation is not
        // Serializable.
        args.putSerializable("COMPETITIONTYPELIST", (Serializable) competitionTypeList);
        args.putBoolean("ISSINGLEFIELD", isSingleField);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // competitionType has to be known here, before the layout is built, because getLayoutId
        // and setupDialog both switch on it.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (!TextUtils.isEmpty(bundle.getString("COMPETITIONOBJECT"))) {
                // An empty or missing string skips this block and leaves competitionType at 0; a
                // non-numeric string makes Integer.parseInt throw NumberFormatException.
                competitionType = Integer.parseInt(bundle.getString("COMPETITIONOBJECT"));
                Logger.log("onCreate,competitionObject:" + competitionType);

                switch (competitionType) {
                    case 1://英雄（选择）
                    case 2://战队（选择）
                    case 3://选手（选择）
                        readCompetitionTypeList(bundle);
                        break;
                    case 4://其他玩法
                        readCompetitionType(bundle);
                        break;
                    case 5://奖池
                        readCompetitionType(bundle);
                        //投注奖池
                        labelSum = bundle.getInt("LABELSUM");
                        break;
                }
            }
        }
    }

    /**
     * 获取玩法类型列表
     *
     * @param bundle 传递玩法列表的bundle
     */
    private void readCompetitionTypeList(Bundle bundle) {
        // When the list is missing or empty, competitionTypeList stays null and singleField stays
        // false.
        if (!CollectionUtil.isEmpty((List<?>) bundle.getSerializable("COMPETITIONTYPELIST"))) {
            competitionTypeList = (List<GuessFunDetailDataBean.DataListBean>) bundle.getSerializable("COMPETITIONTYPELIST");
            singleField = bundle.getBoolean("ISSINGLEFIELD");
            Logger.log("onCreate,competitionTypeListSize:" + competitionTypeList.size());
            Logger.log("onCreate,isSingleField:" + singleField);
        }
    }

    /**
     * 获取玩法类型
     *
     * @param bundle 传递玩法的bundle
     */
    private void readCompetitionType(Bundle bundle) {
        // A missing bean leaves selectedBean null, and competitionId then stays 0.
        if (bundle.getSerializable("COMPETITIONTYPE") != null) {
            selectedBean = (GuessFunDetailDataBean.DataListBean) bundle.getSerializable("COMPETITIONTYPE");
        }
    }

    @Override
    public int getLayoutId() {
        // Stays 0 for a type outside 1 to 5.
        int layoutId = 0;
        switch (competitionType) {
            case 1://英雄
            case 2://战队
            case 3://选手
                layoutId = R.layout.fragment_guessfun_bet_heroplayerteam;
                break;
            case 4://其他玩法
            case 5://投注奖池
                layoutId = R.layout.fragment_guessfun_bet_other;
                break;
        }
        return layoutId;
    }

    protected GuessFunBetContract.GuessFunBetPresenter createGuessFunBetPresenter() {
        return addFragment(GuessFunBetPresenter.class);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Together with setCancelable(false), the dialog can only be closed by the close button or
        // by code calling dismiss.
        dialog.setCanceledOnTouchOutside(false); //点击外部不会消失
        dialog.setCancelable(false);//屏蔽返回键
        switch (competitionType) {
            case 1: //英雄
            case 2: //战队
            case 3: //选手
                setupSelectView(dialog);
                break;
            case 4: //其他玩法
            case 5: //投注奖池
                setupOtherView(dialog);
                break;
        }
    }

    /**
     * 初始化 英雄、战队、选手
     */
    private void setupSelectView(Dialog dialog) {
        // The hero/team/player layout holds two pagers: the info pager shows the current choice
        // with the order area, and the select pager shows the chooser grid, search box and type
        // tabs.
        final LinearLayout infoPager = dialog.findViewById(R.id.ll_guessfun_bet_hero_player_team_info_pager);
        final ImageView heroImage = dialog.findViewById(R.id.iv_item_guessfun_bet_hero_player_team_img);
        final TextView typeLabel = dialog.findViewById(R.id.tv_guessfun_select_type);
        TextView boText = dialog.findViewById(R.id.tv_guessfun_bet_bo);
        final LinearLayout selectPager = dialog.findViewById(R.id.ll_guessfun_bet_hero_player_team_select_pager);
        final EditText searchEdit = dialog.findViewById(R.id.et_guessfun_bet_search);
        final RecyclerView typeRecycler = dialog.findViewById(R.id.rv_guessfun_bet_hero_player_team_type);
        RecyclerView contentRecycler = dialog.findViewById(R.id.rv_guessfun_bet_hero_player_team_content);
        switch (competitionType) {
            case 1: //英雄
                selectTypeText = activity.getResources().getString(R.string.guessfun_bet_select_type_hero);
                break;
            case 2: //战队
                selectTypeText = activity.getResources().getString(R.string.guessfun_bet_select_type_team);
                break;
            case 3: //选手
                selectTypeText = activity.getResources().getString(R.string.guessfun_bet_select_type_player);
                break;
        }
        String bo = "";
        if (!CollectionUtil.isEmpty(competitionTypeList)) {
            // The first entry supplies the type name and the bo value for the whole header, so
            // every entry is treated as sharing them.
            GuessFunDetailDataBean.DataListBean dataListBean = competitionTypeList.get(0);
            if (!TextUtils.isEmpty(dataListBean.competitionTypeName)) {
                TextView typeName = dialog.findViewById(R.id.tv_guessfun_bet_competition_type_name);
                typeName.setText(dataListBean.competitionTypeName);
            }
            if (singleField) {//单场
                // bo must be numeric or Integer.parseInt throws; values other than 1 to 5 fall
                // back to the guessdetail_bo0 string.
                switch (Integer.parseInt(dataListBean.bo)) {
                    default:
                        bo = activity.getResources().getString(R.string.guessdetail_bo0);
                        break;
                    case 1:
                        bo = activity.getResources().getString(R.string.guessdetail_bo1);
                        break;
                    case 2:
                        bo = activity.getResources().getString(R.string.guessdetail_bo2);
                        break;
                    case 3:
                        bo = activity.getResources().getString(R.string.guessdetail_bo3);
                        break;
                    case 4:
                        bo = activity.getResources().getString(R.string.guessdetail_bo4);
                        break;
                    case 5:
                        bo = activity.getResources().getString(R.string.guessdetail_bo5);
                        break;
                }
                boText.setText(bo);
            } else { //单节
                boText.setText("");
            }
        }

        //初始化选择英雄、战队、选手详情页内容区
        if (!CollectionUtil.isEmpty(competitionTypeList)) {
            // If several entries are flagged, the last one found wins.
            int selectedPosition = -1;
            double oddsMax = 0.0;
            for (int i = 0; i < competitionTypeList.size(); i++) {
                if (competitionTypeList.get(i).selected) {
                    Logger.log("selectedPosition:" + i);
                    selectedPosition = i;
                }
            }
            if (selectedPosition > -1) {//选择了其中的一个
                // A pre-selected entry fills the odds, the competition id, the label and the
                // image, so the user can confirm without opening the chooser.
                GuessFunDetailDataBean.DataListBean dataListBean = competitionTypeList.get(selectedPosition);
                if (!TextUtils.isEmpty(dataListBean.odds)) {
                    oddsText = dataListBean.odds;
                }
                competitionId = dataListBean.competitionId;
                typeLabel.setText(dataListBean.label);
                ImageLoader.loadStringAnimated(activity, dataListBean.img).into(heroImage);
            } else { //没有选择任何一个
                // With nothing chosen, the caption shows the prompt and the odds line shows the
                // highest odds in the list, while competitionId stays 0 so a bet is refused until
                // a choice is confirmed.
                typeLabel.setText(selectTypeText);
                for (int i = 0; i < competitionTypeList.size(); i++) {
                    if (!TextUtils.isEmpty(competitionTypeList.get(i).odds)) {
                        double odds = Double.parseDouble(competitionTypeList.get(i).odds);
                        Logger.log("odds:" + odds);
                        if (odds > oddsMax) {
                            oddsMax = odds;
                        }
                    }
                }
                // Prints between two and three decimals, for example 2.5 as "2.50", 1.875 as
                // "1.875" and 0 as "0.00"; US symbols keep '.' as the separator, which
                // Float.parseFloat in setupCommonView needs.
                DecimalFormat decimalFormat = new java.text.DecimalFormat("0.###", new java.text.DecimalFormatSymbols(java.util.Locale.US));
                decimalFormat.setMinimumFractionDigits(2);
                oddsText = decimalFormat.format(oddsMax);
            }
        }

        //初始化 下单区
        setupCommonView(dialog);

        //重新选择详情页内容区
        GridLayoutManager contentLayoutManager = new GridLayoutManager(activity, 3);
        contentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecycler.setLayoutManager(contentLayoutManager);
        contentAdapter = new ContentAdapter(activity, R.layout.item_guessfun_bet_hero_player_team_content, ((GuessFunBetContract.GuessFunBetPresenter) presenter).getDetailList());
        contentRecycler.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: tapping an item marks it and clears all others, and tapping
                // the item that is already selected returns before any refresh; for example, with
                // item 1 selected, tapping item 2 clears 1, marks 2 and redraws.
                int count = contentAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    GuessFunDetailDataBean.DataListBean dataListBean = contentAdapter.getItem(i);
                    if (i == position) {
                        if (dataListBean.selected) {
                            return;
                        }
                        dataListBean.selected = true;
                    } else {
                        if (dataListBean.selected) {
                            dataListBean.selected = false;
                        }
                    }
                }
                contentAdapter.notifyDataSetChanged();
            }
        });

        // throttleFirst drops further taps within 500 ms of one that got through. A tap switches
        // from the info pager to the chooser and puts the prompt back in the caption.
        RxView.clicks(heroImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setTypeText(selectTypeText);
                if (infoPager.getVisibility() == View.VISIBLE) {
                    infoPager.setVisibility(View.GONE);
                }
                if (selectPager.getVisibility() == View.GONE) {
                    selectPager.setVisibility(View.VISIBLE);
                }
                // In single-field mode the search box and type tabs are hidden and the full list
                // is handed to the presenter as the filtered list, with no search or type
                // filtering.
                if (singleField) {//单场单节
                    if (searchEdit.getVisibility() == View.VISIBLE) {
                        searchEdit.setVisibility(View.GONE);
                    }
                    if (typeRecycler.getVisibility() == View.VISIBLE) {
                        typeRecycler.setVisibility(View.GONE);
                    }
                    if (!CollectionUtil.isEmpty(competitionTypeList)) {
                        ((GuessFunBetContract.GuessFunBetPresenter) presenter).setFilteredDetailList(competitionTypeList);
                    }
                } else { //系列赛
                    // Series mode: search text, type tabs and the detail list given to the
                    // presenter all feed the chooser grid.
                    searchEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every change, including the empty text after clearing, is sent to
                            // the presenter's search, so clearing the box restores the unfiltered
                            // results as far as searchDetailList does.
                            String keyWord = s.toString();
                            Logger.log("keyWord:" + keyWord);
                            if (!TextUtils.isEmpty(keyWord)) {
                                keyCount++;
                                Logger.log("keyCount:" + keyCount);
                                // Typing a keyword drops any type tab selection, so search and
                                // type filtering are not shown as active together.
                                if (keyCount == 1) {
                                    int count = typeAdapter.getItemCount();
                                    for (int i = 0; i < count; i++) {
                                        GuessFunBetTypeDataBean dataBean = typeAdapter.getItem(i);
                                        if (dataBean.selected) {//取消所有选中
                                            dataBean.selected = false;
                                        }
                                    }
                                    typeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                keyCount = 0;
                            }
                            ((GuessFunBetContract.GuessFunBetPresenter) presenter).searchDetailList(keyWord);
                        }
                    });
                    // Four-column tab grid over the presenter's bet-type list;
                    // onBetTypeListChanged redraws it.
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    typeRecycler.setLayoutManager(layoutManager);

                    typeAdapter = new TypeAdapter(R.layout.item_guessfun_bet_hero_player_team_tab, ((GuessFunBetContract.GuessFunBetPresenter) presenter).getBetTypeList());
                    typeRecycler.setAdapter(typeAdapter);
                    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Clearing the text fires afterTextChanged with an empty string, which
                            // resets keyCount and runs an empty search before this tab is marked.
                            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {//清空关键字
                                searchEdit.setText("");
                            }
                            // Same single-selection rule as the chooser grid: re-tapping the
                            // selected tab does nothing.
                            int count = typeAdapter.getItemCount();
                            for (int i = 0; i < count; i++) {
                                GuessFunBetTypeDataBean dataBean = typeAdapter.getItem(i);
                                if (i == position) {//点选的
                                    if (dataBean.selected) {
                                        return;
                                    }
                                    dataBean.selected = true;
                                } else {
                                    if (dataBean.selected) {
                                        dataBean.selected = false;
                                    }
                                }
                            }
                            typeAdapter.notifyDataSetChanged();
                        }
                    });

                    typeAdapter.setListener(new TypeAdapter.OnTypeSelectedListener() {
                        @Override
                        public void onTypeSelected(String betTypeName) {
                            Logger.log("onItenSelected,typeName:" + betTypeName);
                            ((GuessFunBetContract.GuessFunBetPresenter) presenter).filterDetailListByType(betTypeName, competitionId);
                        }
                    });
                    ((GuessFunBetContract.GuessFunBetPresenter) presenter).setDetailList(competitionTypeList);
                }
            }
        });
        TextView select_confirm = dialog.findViewById(R.id.tv_guessfun_bet_select_confirm);
        select_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scans the whole grid; when more than one item is flagged, the last flagged item
                // sets competitionId, the odds, the image and the labels.
                int count = contentAdapter.getItemCount();
                boolean selected = false;
                for (int i = 0; i < count; i++) {
                    GuessFunDetailDataBean.DataListBean dataListBean = contentAdapter.getItem(i);
                    if (dataListBean.selected) {//有一个选中了就往下走
                        selected = true;
                        competitionId = dataListBean.competitionId;
                        oddsText = dataListBean.odds;

                        ImageLoader.loadStringAnimated(activity, dataListBean.img).into(heroImage);
                        typeLabel.setText(dataListBean.label);
                        mTvOdds.setText(activity.getResources().getString(R.string.guessdetail_odds_info) + dataListBean.odds);
                        // Projected earnings are the amount times the odds, for example 100 times
                        // "1.85" shows "185.00".
                        mTvEarn.setText(String.format("%.2f", betMoney * Float.parseFloat(dataListBean.odds)));
                    }
                }

                // With nothing chosen the user gets a message ending in the prompt text and stays
                // on the chooser.
                if (!selected) {//一个都没选
                    sendStringEvent(activity.getResources().getString(R.string.guessfun_bet_not) + selectTypeText);
                } else {
                    // Restores the bet-type caption that the image tap replaced with the prompt.
                    setTypeText(typeText);
                    if (searchEdit.getVisibility() == View.VISIBLE) {//清空关键字
                        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                            searchEdit.setText("");
                        }
                    }
                    if (selectPager.getVisibility() == View.VISIBLE) {
                        selectPager.setVisibility(View.GONE);
                    }
                    if (infoPager.getVisibility() == View.GONE) {
                        infoPager.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * 初始化 通用普通项、投注奖池
     */
    private void setupOtherView(Dialog dialog) {
        Logger.log("initAllSeriesOtherGuessTypeData");

        LinearLayout otherInfoLayout = dialog.findViewById(R.id.ll_guessfun_bet_other_info);
        LinearLayout otherEarnAndBalance = dialog.findViewById(R.id.ll_guessfun_bet_other_earn_and_balance);

        LinearLayout bonusPoolInfo = dialog.findViewById(R.id.ll_guessfun_bet_bonus_pool_info);
        LinearLayout bonusPoolMathAndBalance = dialog.findViewById(R.id.ll_guessfun_bet_bonus_pool_math_and_balance);

        // Kept in a field because onBalanceRequestFinished writes the pool balance into it later.
        bonusPoolBalanceView = dialog.findViewById(R.id.tv_guessfun_bet_bonus_pool_balance);

        // odds and competitionId come only from the bean; without one, competitionId stays 0 and
        // confirmation is refused.
        if (selectedBean != null) {//获得赔率、ID
            if (!TextUtils.isEmpty(selectedBean.odds)) {
                oddsText = selectedBean.odds;
            }
            competitionId = selectedBean.competitionId;
        }

        // The other-option mode shows the option info and the earnings and balance row and hides
        // both pool sections.
        if (competitionType == 4) {//其他玩法
            if (bonusPoolInfo.getVisibility() == View.VISIBLE) {
                bonusPoolInfo.setVisibility(View.GONE);
            }
            if (bonusPoolMathAndBalance.getVisibility() == View.VISIBLE) {
                bonusPoolMathAndBalance.setVisibility(View.GONE);
            }

            if (otherInfoLayout.getVisibility() == View.GONE) {
                otherInfoLayout.setVisibility(View.VISIBLE);
            }
            if (otherEarnAndBalance.getVisibility() == View.GONE) {
                otherEarnAndBalance.setVisibility(View.VISIBLE);
            }

            if (selectedBean != null) {
                //玩法类型
                TextView betTypeOtherView = dialog.findViewById(R.id.tv_guessfun_bet_other_competition_name);
                if (!TextUtils.isEmpty(selectedBean.competitionTypeName)) {
                    String betTypeName = selectedBean.competitionTypeName;
                    betTypeOtherView.setText(betTypeName);
                }
                //选项文字
                TextView betTextOtherView = dialog.findViewById(R.id.tv_guessfun_bet_other_label);
                if (!TextUtils.isEmpty(selectedBean.label)) {
                    String betText = selectedBean.label;
                    betTextOtherView.setText(betText);
                }
            }
        } else if (competitionType == 5) {//投注奖池
            // The pool mode is the reverse: pool info and pool balance are shown, and the option
            // info and earnings row are hidden.
            if (otherInfoLayout.getVisibility() == View.VISIBLE) {
                otherInfoLayout.setVisibility(View.GONE);
            }
            if (otherEarnAndBalance.getVisibility() == View.VISIBLE) {
                otherEarnAndBalance.setVisibility(View.GONE);
            }

            if (bonusPoolInfo.getVisibility() == View.GONE) {
                bonusPoolInfo.setVisibility(View.VISIBLE);
            }
            if (bonusPoolMathAndBalance.getVisibility() == View.GONE) {
                bonusPoolMathAndBalance.setVisibility(View.VISIBLE);
            }

            if (selectedBean != null) {
                //玩法类型
                TextView betTypeOtherView = dialog.findViewById(R.id.tv_guessfun_bet_bonus_pool_bet_competition_type);
                if (!TextUtils.isEmpty(selectedBean.competitionTypeName)) {
                    CompetitionTypeText.setGuessFunDetailText(dialog.getContext(), betTypeOtherView, selectedBean);
                }

                TextView allLabelSum = dialog.findViewById(R.id.tv_guessfun_bet_bonus_pool_label_sum);
                // Builds "(" + the all-gold label + labelSum + the coin unit + ")", so a labelSum
                // of 5000 puts 5000 between the two strings.
                allLabelSum.setText(String.valueOf("(") + getString(R.string.str_desc_glod_all) + labelSum + getString(R.string.account_gold) + String.valueOf(")"));

                //选项文字
                TextView betTextOtherView = dialog.findViewById(R.id.tv_guessfun_bet_bonus_pool_label);
                if (!TextUtils.isEmpty(selectedBean.label)) {
                    String betText = selectedBean.label;
                    betTextOtherView.setText(betText);
                }

                TextView childLabel = dialog.findViewById(R.id.tv_guessfun_bet_bonus_pool_child_label);

                // childLabel is cast to int before display, inside parentheses with the coin unit.
                childLabel.setText(String.valueOf("(") + String.valueOf((int) selectedBean.childLabel) + activity.getString(R.string.guessdetail_gold_coin) + String.valueOf(")"));
            }
        }

        // Runs last so the odds and id taken from the bean above are already set when earnings are
        // computed.
        setupCommonView(dialog);
    }

    private void setupCommonView(Dialog dialog) {
        switch (competitionType) {
            case 1://选择英雄
                typeText = activity.getResources().getString(R.string.guessfun_bet_type_hero);
                break;
            case 2://选择战队
                typeText = activity.getResources().getString(R.string.guessfun_bet_type_team);
                break;
            case 3://选择选手
                typeText = activity.getResources().getString(R.string.guessfun_bet_type_player);
                break;
            case 4://其他
                typeText = activity.getResources().getString(R.string.guessfun_bet_type_other);
                break;
            case 5://投注奖池
                typeText = activity.getResources().getString(R.string.guessfun_bet_type_bonus_pool);
                break;
        }
        // The same caption is restored later by the select-pager confirm in types 1 to 3.
        setTypeText(typeText);
        // With no odds, the odds and earnings labels keep their layout text.
        if (!TextUtils.isEmpty(oddsText)) {
            mTvOdds.setText(activity.getResources().getString(R.string.guessdetail_odds_info) + oddsText);
            mTvEarn.setText(String.format("%.2f", betMoney * Float.parseFloat(oddsText)));
        }

        // Long-press repeat for minus, with the same rule as a click: 30 becomes 20, and 7 shows
        // 0. betMoney is changed before setText, so the watcher parses the same value; in the
        // below-10 case only the text changes and the watcher then sets betMoney to 0.
        mIvMinus.setLongClickRepeatListener(new ContinueLongClickImageView.RepeatListener() {
            @Override
            public void onRepeat() {
                if (betMoney > 0) {
                    Logger.log("repeatAction,mIvMinus");
                    mEtInput.setText(betMoney >= 10 ? String.valueOf(betMoney -= 10) : String.valueOf(0));
                    mEtInput.setSelection(mEtInput.getText().length());
                }
            }
        });

        mIvPlus.setLongClickRepeatListener(new ContinueLongClickImageView.RepeatListener() {
            @Override
            public void onRepeat() {
                // Long-press plus: 99980 becomes 99990, and 99995 shows 99999, with the watcher
                // then setting betMoney to 99999.
                if (betMoney < 99999) {
                    Logger.log("repeatAction,mIvPlus");
                    mEtInput.setText(betMoney <= 99989 ? String.valueOf(betMoney += 10) : String.valueOf(99999));
                    mEtInput.setSelection(mEtInput.getText().length());
                }
            }
        });

        // The initial text is set before the watcher below is added, so this setText does not run
        // the earnings update; the cursor is placed after the last digit.
        mEtInput = dialog.findViewById(R.id.et_guessfun_bet_input);
        mEtInput.setText(String.valueOf(betMoney));
        mEtInput.setSelection(mEtInput.getText().length());
        //当点击输入框时候的获取光标事件
        mEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("onClick:");
                if (mEtInput.getText() != null) {
                    // Moves the cursor to the end of the trimmed text on every tap.
                    mEtInput.setSelection(mEtInput.getText().toString().trim().length());
                }
            }
        });

        //输入键盘事件
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text means an amount of 0; otherwise Integer.parseInt sets betMoney, and
                // it throws NumberFormatException for text that is not an int.
                String keyResult = s.toString().trim();
                Logger.log("keyResult:" + keyResult);
                if (!TextUtils.isEmpty(keyResult)) {
                    if (betMoney != Integer.parseInt(keyResult)) {
                        betMoney = Integer.parseInt(keyResult);
                    }
                } else {
                    betMoney = 0;
                }
                Logger.log("afterTextChanged,betMoney:" + betMoney);
                // The pool mode has no earnings row; the string comparison is the same test as
                // competitionType != 5.
                if (!String.valueOf(competitionType).equals("5")) {//若不为投注奖池
                    if (!TextUtils.isEmpty(oddsText) && betMoney > 0) {
                        // For example 250 with odds "1.85" shows "462.50"; an amount of 0 or
                        // missing odds shows "0".
                        mTvEarn.setText(String.format("%.2f", betMoney * Float.parseFloat(oddsText)));
                    } else {
                        mTvEarn.setText("0");
                    }

                }

            }
        });
    }

    /**
     * ButterKnife routes clicks on these four views here; the long-press repeat listeners in
     * setupCommonView are separate.
     */
    @OnClick({R.id.iv_guessfun_bet_close, R.id.iv_guessfun_bet_minus, R.id.iv_guessfun_bet_plus, R.id.tv_guessfun_bet_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guessfun_bet_close://关闭
                dismiss();
                break;
            case R.id.iv_guessfun_bet_minus://-
                // Click minus and plus follow the same clamping as the long-press listeners.
                if (betMoney > 0) {
                    Logger.log("minus");
                    mEtInput.setText(betMoney >= 10 ? String.valueOf(betMoney -= 10) : String.valueOf(0));
                    mEtInput.setSelection(mEtInput.getText().length());
                }

                break;
            case R.id.iv_guessfun_bet_plus://+
                if (betMoney < 99999) {
                    Logger.log("plus");
                    mEtInput.setText(betMoney <= 99989 ? String.valueOf(betMoney += 10) : String.valueOf(99999));
                    mEtInput.setSelection(mEtInput.getText().length());
                }
                break;
            case R.id.tv_guessfun_bet_confirm://确定点击事件
                Logger.log("competitionId:" + competitionId);
                // 0 remains when types 1 to 3 have no confirmed choice, or types 4 and 5 had no
                // bean.
                if (competitionId == 0) {//未选择下单内容
                    sendStringEvent(activity.getResources().getString(R.string.guessfun_bet_not_select));
                    return;
                }
                confirmBet();
                break;
        }
    }

    /**
     * 请求确认下注
     */
    private void confirmBet() {
        //快速点击过滤
        if (!ClickFilter.isFastClick()) {
            return;
        }
        //网络状态
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // Without a network the timeout message is shown and no request is made.
            sendStringEvent(activity.getResources().getString(R.string.str_time_out));
            return;
        } else {
            //登录拦截
            CommonUtils commonUtils = getAppComponent().getDataComponent();
            // When the user is not logged in, or no data component is available, confirmBet does
            // nothing and shows no message.
            if (commonUtils != null && commonUtils.isLoggedIn()) {
                //空值限制
                if (TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
                    // An empty field and an amount under 100 give the same minimum-amount message;
                    // betMoney alone would read 0 for an empty field.
                    sendStringEvent(activity.getResources().getString(R.string.guessbetting_min_limit));
                    return;
                }
                //最小值限制
                if (betMoney < 100) {
                    sendStringEvent(activity.getResources().getString(R.string.guessbetting_min_limit));
                    return;
                }
                //余额<投注额弹出充值框
                if (betMoney > balance) {//余额< 当前投注额
                    dismiss();
                    showRechargeDialog();
                } else {//余额 >= 当前投注额
                    //下单请求
                    LoginData loginData = commonUtils.getLoginData();
                    // The login token and device token go with competitionId and the amount; the
                    // presenter answers through onBetSuccess, onBetFailed or onBetError.
                    String deviceToken = commonUtils.getDeviceToken();
                    ((GuessFunBetContract.GuessFunBetPresenter) presenter).requestBet(competitionId, betMoney, loginData.token, deviceToken);
                }
            }
        }
    }

    @Override
    public void onViewReady() {
        // The balance is only requested when login data exists; otherwise balance stays 0 and the
        // balance label keeps its layout text.
        CommonUtils commonUtils = getAppComponent().getDataComponent();
        if (commonUtils != null) {
            String deviceToken = commonUtils.getDeviceToken();
            LoginData loginData = commonUtils.getLoginData();
            if (loginData != null) {
                //当前登录用户的token
                String token = loginData.token;
                //猜场次详情请求
                ((GuessFunBetContract.GuessFunBetPresenter) presenter).requestBalance(token, deviceToken);
            }
        }
    }

    @Override
    public void onBalanceRequestFinished() {
        //猜场次详情返回 获取余额
        if (!TextUtils.isEmpty(((GuessFunBetContract.GuessFunBetPresenter) presenter).getBalance())) {
            String presenterBetType = ((GuessFunBetContract.GuessFunBetPresenter) presenter).getBalance();
            // The display keeps two decimals, for example "1234.5" shows as "1234.50", while the
            // stored balance is cut to whole coins, so "1234.99" stores 1234.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String balanceStr = decimalFormat.format(Float.parseFloat(presenterBetType));
            Logger.log("balance:" + balanceStr);
            // The pool layout gets the bare number in its own view, while the other layouts get
            // the number followed by the coin unit.
            if (String.valueOf(competitionType).equals("5")) {
                if (bonusPoolBalanceView != null) {
                    bonusPoolBalanceView.setText(balanceStr);
                }
            } else {
                if (mTvBalance != null) {
                    mTvBalance.setText(balanceStr + " " + getString(R.string.account_gold));
                }
            }
            //向下取整
            BigDecimal bigDecimal = new BigDecimal(presenterBetType);
            // ROUND_DOWN truncates toward zero, so a bet equal to the whole-coin part still passes
            // the balance check in confirmBet.
            balance = Integer.parseInt(bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).toString());
            Logger.log("mBalance:" + balance);
        }
    }

    @Override
    public void onBetTypeListChanged() {
        // The presenter calls this after it rebuilds the bet-type list, and the tab grid redraws
        // from it.
        Logger.log("onSortCompetitionTypeDataFinish," + "SortCompetitionTypeSize:" + ((GuessFunBetContract.GuessFunBetPresenter) presenter).getBetTypeList().size());
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetailListChanged() {
        // The presenter calls this after search, type filtering or a list reset, and the chooser
        // grid redraws from it.
        Logger.log("onRefreshCompetitionTypeDataFinish," + "CompetitionTypeDataSize:" + ((GuessFunBetContract.GuessFunBetPresenter) presenter).getDetailList().size());
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRechargeConfirmed() {

    }


    /**
     * 下注 前的弹窗
     */
    private void showRechargeDialog() {
        // Shown on the activity's fragment manager, because the calling paths may dismiss this
        // dialog first.
        RechargeDialog rechargeDialog = RechargeDialog.newInstance();
        rechargeDialog.show(getActivity().getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
    }

    private void setTypeText(String typeText) {
        //左下角投注类型
        mTvBetType.setText(typeText);
    }

    @Override
    public void onBetFailed(BaseBean<Object> objectBaseBean) {
        // The dialog always closes first; the code then picks the message, except 1002, which
        // opens the recharge dialog instead.
        dismiss();
        int betCode = objectBaseBean.code;
        switch (betCode) {
            case 1://系统异常
                sendStringEvent(activity.getResources().getString(R.string.system_error));
                break;
            case 2://参数不合法
                sendStringEvent(activity.getResources().getString(R.string.invalid_param));
                break;
            case 13://用户不存在
                sendStringEvent(activity.getResources().getString(R.string.user_not_exist));
                break;
            case 22://用户未登录
                sendStringEvent(activity.getResources().getString(R.string.user_not_login));
                break;
            case 80://过于频繁
                sendStringEvent(activity.getResources().getString(R.string.str_desc_frequent));
                break;
            case 500://内部错误
                sendStringEvent(activity.getResources().getString(R.string.internal_server_error));
                break;
            case 1001://禁止投注
                sendStringEvent(activity.getResources().getString(R.string.forbid_betting));
                break;
            case 1002://没有足够的下注金币
                showRechargeDialog();
                break;
            case 1003://超过投注金额限制
                sendStringEvent(activity.getResources().getString(R.string.reached_limit));
                break;
            case 1004://超过用户当天投注限制次数
                sendStringEvent(activity.getResources().getString(R.string.reached_over));
                break;
            case 32001://账号被锁定
                sendStringEvent(activity.getResources().getString(R.string.this_account_has_been_locked));
                break;
            case 32002://竞猜不存在或已失效
                sendStringEvent(activity.getResources().getString(R.string.the_quiz_is_invalid_or_does_not_exist));
                break;
            case 32003://该竞猜已暂停
                sendStringEvent(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                break;
            default://其他异常
                sendStringEvent(activity.getResources().getString(R.string.unkown_error));
                break;
        }
    }

    @Override
    public void onBetSuccess() {//下注成功
        // A success message is shown, then the local selection is cleared, the dialog closes and,
        // in pool mode only, a refresh event is posted.
        sendStringEvent(activity.getResources().getString(R.string.guessdetail_betting_success));

        //清除本地选中状态
        if (competitionType == 1 || competitionType == 2 || competitionType == 3) {
            // Clears the selected flags on the list entries so no entry is still marked as chosen.
            if (competitionTypeList != null && competitionTypeList.size() > 0) {
                for (int i = 0; i < competitionTypeList.size(); i++) {
                    if (competitionTypeList.get(i).selected) {
                        competitionTypeList.get(i).selected = false;
                    }
                }
            }
        }
        dismiss();
        //投注奖池请求后告知fragment刷新数据
        sendBonusPoolRefresh();
    }

    /**
     * Posts only for type 5 and only while attached to an activity.
     */
    private void sendBonusPoolRefresh() {
        if (getActivity() != null) {
            if (competitionType == 5) {
                Logger.log("send_RxBus");
                // The string is the event a listening screen uses to reload bonus pool data.
                getAppComponent().getEventBus().post("ON_LOAD_COMPETITION_BONUSPOOL_DATA");
            }
        }
    }

    @Override
    public void onBetError() {
        // A failure with no server code gets the generic unknown-error message before the dialog
        // closes.
        sendStringEvent(activity.getResources().getString(R.string.unkown_error));
        dismiss();
    }
}
