/*
 * Shows the hot-guess list for one match date, with a horizontal date picker above it, an
 * empty-data view and a network-error view. onViewReady handles visibility, swipe and date
 * changes. When offline it clears the presenter's items and shows the error view; when online it
 * asks the presenter to load data for matchDate. The presenter answers through onHotDataLoaded or
 * onHotDataError, which stop the spinner, report the date count and, on success, rebuild the
 * picker. The adapter renders the presenter's own item list, so notifyDataSetChanged shows
 * whatever the presenter put there. A team tap requests a comparison that ends in an analysis
 * dialog. A bet tap opens a bet dialog, or the login screen when the user is logged out.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunDialogs;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.DrawableDividerDecoration;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.norvevik.happygame.widget.HorizontalPicker;

import java.util.List;

public class GuessHotFragment extends BaseLazyFragment implements GuessHotContract.GuessHotView {

    @BindView(R.id.erl_guess_hot_refresh)
    ExactRefreshLayout mErlGuessHotRefresh;

    @BindView(R.id.rv_guess_hot_data_list)
    RecyclerView mRvGuessHotDataList;

    @BindView(R.id.picker_date)
    HorizontalPicker mPickerDate;

    @BindView(R.id.ll_base_data_empty_root_view)
    LinearLayout mLlBaseDataEmptyRootView;

    /**
     * Built over the presenter's hot-item list in onViewCreated, so the presenter owns the rows
     * this adapter shows.
     */
    private GuessHotAdapter adapter;

    /**
     * Row position from the latest team tap. It is stored before loadTeamCompare so that
     * onTeamCompareLoaded can read it when the result arrives.
     */
    private int clickedPosition;


    /**
     * The groups that came with the latest team tap. Like clickedPosition, they are stored before
     * the request and handed to the analysis dialog.
     */
    private List<List<GuessFunDetailDataBean.DataListBean>> selectedGroups;

    /**
     * Inflated in onCreateView and given to the adapter as its empty view when a load finds no
     * network.
     */
    private View emptyView;

    private Button refreshButton;

    /**
     * Picker index of the presenter's competition date. If no date in the list matches, it keeps
     * its previous value.
     */
    private int currentDatePosition;

    /**
     * Date sent with every loadGuessHot call. It starts empty and is later set from the
     * presenter's competition date or from the picked date.
     */
    private String matchDate = "";

    /**
     * Receives the number of available dates after a load, or 0 after an error.
     */
    private OnCountChangedListener countListener;

    /**
     * Exists only between onResume and onPause.
     */
    private rx.Subscription busSubscription;

    public static GuessHotFragment newInstance() {
        Bundle args = new Bundle();
        GuessHotFragment fragment = new GuessHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_hot;
    }

    protected GuessHotContract.GuessHotPresenterApi getPresenter() {
        return addFragment(GuessHotPresenter.class);
    }


    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    /**
     * Each time the fragment becomes visible, the data is reloaded. The load is posted to the
     * current thread's looper, so it runs after this callback returns and not inside it. Becoming
     * hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            Logger.log("setUserVisibleHint,isVisibleToUser:" + isVisibleToUser);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    //加载数据
                    onViewReady();
                }
            });

        }
    }

    @Override
    public void onViewReady() {
        Logger.log("onFirstLoadingData:");
        // Offline: stop the spinner and hide both the picker and the empty-data view, so the error
        // view is the only thing shown.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            mErlGuessHotRefresh.setRefreshing(false);
            if (mPickerDate.getVisibility() == View.VISIBLE) {
                mPickerDate.setVisibility(View.GONE);
            }
            if (mLlBaseDataEmptyRootView.getVisibility() == View.VISIBLE) {
                mLlBaseDataEmptyRootView.setVisibility(View.GONE);
            }
            // This list is the adapter's own data, so clearing it leaves the adapter with no rows,
            // and it then displays emptyView.
            if (((GuessHotContract.GuessHotPresenterApi) presenter).getHotItems().size() > 0) {
                ((GuessHotContract.GuessHotPresenterApi) presenter).getHotItems().clear();
            }
            Logger.log("emptyViewCount:" + adapter.getEmptyViewCount());

            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();

        } else {
            //调用接口
            mErlGuessHotRefresh.setRefreshing(true);
            // The spinner set just above stays on until onHotDataLoaded or onHotDataError turns it
            // off.
            Logger.log("matchData:" + matchDate);
            ((GuessHotContract.GuessHotPresenterApi) presenter).loadGuessHot(matchDate);
        }

    }

    @Override
    public void onHotDataLoaded() {
        mErlGuessHotRefresh.setRefreshing(false);
        List<Long> dateList = ((GuessHotContract.GuessHotPresenterApi) presenter).getDateList();
        int dateListSize = dateList.size();
        if (countListener != null) {
            countListener.onCountChanged(dateListSize);
        }

        if (dateListSize > 0) {
            if (mPickerDate.getVisibility() == View.GONE) {
                mPickerDate.setVisibility(View.VISIBLE);
            }
            if (mLlBaseDataEmptyRootView.getVisibility() == View.VISIBLE) {
                mLlBaseDataEmptyRootView.setVisibility(View.GONE);
            }
            long l1 = ((GuessHotContract.GuessHotPresenterApi) presenter).getCompetitionDate();
            String[] dates = new String[dateListSize];
            for (int i = 0; i < dateListSize; i++) {
                Long date = dateList.get(i);
                String dateFormat = DateUtils.formatDate(date, "MM月dd日");
                dates[i] = dateFormat;
                // The Long is unboxed here, so the two values are compared by number and not by
                // reference.
                if (l1 == date) {
                    matchDate = DateUtils.formatDateOnly(l1);
                    Logger.log("onRefreshFinish,matchData:" + matchDate);
                    currentDatePosition = i;
                }
            }
            Logger.log("onRefreshFinish,dateCurrentPosition:" + currentDatePosition);
            Logger.log("dataArrayLength:" + dates.length);
            mPickerDate.setValues(dates);
            // If selecting the item fires the selected listener, matchDate already equals that
            // date, so the equality check there starts no second load.
            mPickerDate.setSelectedItem(currentDatePosition);
        } else {
            //dateList为空数据
            if (mPickerDate.getVisibility() == View.VISIBLE) {
                mPickerDate.setVisibility(View.GONE);
            }
            if (mLlBaseDataEmptyRootView.getVisibility() == View.GONE) {
                mLlBaseDataEmptyRootView.setVisibility(View.VISIBLE);
            }
        }
        // Runs in both branches, because the presenter may have replaced the rows either way.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHotDataError() {
        mErlGuessHotRefresh.setRefreshing(false);
        if (countListener != null) {
            countListener.onCountChanged(0);
        }
    }

    @Override
    public void onTeamCompareLoaded() {
        // Logged-in counts as false when there is no data component. The stored clickedPosition
        // and selectedGroups are paired with the presenter's comparison results.
        GuessFunDialogs.showHotAnalysis(getAppComponent().getDataComponent() != null ? getAppComponent().getDataComponent().isLoggedIn() : false, getActivity(), clickedPosition, selectedGroups, ((GuessHotContract.GuessHotPresenterApi) presenter).getDzsl(), ((GuessHotContract.GuessHotPresenterApi) presenter).getTeamResults());
    }

    @Override
    public void onTeamCompareError() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置刷新颜色
        mErlGuessHotRefresh.setColorSchemeResources(R.color.colorPrimary);

        //设置RecyclerView分割线
        Drawable divider = ContextCompat.getDrawable(activity, R.color.color8);
        DrawableDividerDecoration drawable = new DrawableDividerDecoration(activity, 1, divider, 0);
        // The inset is 16dp converted to pixels for this device's density.
        drawable.setDividerInset(DensityUtil.dp2px(activity, 16.0F));
        mRvGuessHotDataList.addItemDecoration(drawable);
        //添加头部日期选择

        mPickerDate.setOnItemSelectedListener(new HorizontalPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Logger.log("onItemClicked,index:" + index);
                String date = DateUtils.formatDateOnly(((GuessHotContract.GuessHotPresenterApi) presenter).getDateList().get(index));
                if (!matchDate.equals(date)) {
                    matchDate = date;
                    onViewReady();
                }
            }
        });

        // Runs the same logic as the selected listener. If a click and a selection land on the
        // same entry, only the first one changes matchDate and reloads.
        mPickerDate.setOnItemClickedListener(new HorizontalPicker.OnItemClickedListener() {
            @Override
            public void onItemClicked(int index) {
                Logger.log("onItemClicked,index:" + index);
                String date = DateUtils.formatDateOnly(((GuessHotContract.GuessHotPresenterApi) presenter).getDateList().get(index));
                if (!matchDate.equals(date)) {
                    matchDate = date;
                    onViewReady();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Wraps the presenter's list directly instead of a copy, so later changes to that list
        // appear after a notify call.
        adapter = new GuessHotAdapter(((GuessHotContract.GuessHotPresenterApi) presenter).getHotItems());
        mRvGuessHotDataList.setLayoutManager(manager);
        mRvGuessHotDataList.setAdapter(adapter);
        adapter.setListener(new GuessHotAdapter.ClickListener() {
            @Override
            public void onTeamsClick(int position, List<List<GuessFunDetailDataBean.DataListBean>> groups, String teamAId, String teamBId) {
                //无网络点击弹框
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(activity.getString(R.string.str_time_out));
                    return;
                }
                //调用接口获取赛事对比的数据
                CommonUtils commonUtils = getAppComponent().getDataComponent();
                // In every branch the tapped position and groups are stored before the request.
                // The token and device token are sent only when a data component exists, the user
                // is logged in and both values are non-empty; in every other case both arguments
                // are empty strings.
                if (commonUtils == null) {
                    clickedPosition = position;
                    selectedGroups = groups;
                    ((GuessHotContract.GuessHotPresenterApi) presenter).loadTeamCompare(teamAId, teamBId, "", "");
                } else {
                    //判断是否登录，如果登录了那就传入token 和设备token
                    commonUtils = getAppComponent().getDataComponent();
                    boolean loggedIn = commonUtils.isLoggedIn();
                    if (!loggedIn) {
                        clickedPosition = position;
                        selectedGroups = groups;
                        ((GuessHotContract.GuessHotPresenterApi) presenter).loadTeamCompare(teamAId, teamBId, "", "");
                    } else {
                        String token = commonUtils.getLoginData().token;
                        String deviceToken = commonUtils.getDeviceToken();
                        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(deviceToken)) {
                            clickedPosition = position;
                            selectedGroups = groups;
                            ((GuessHotContract.GuessHotPresenterApi) presenter).loadTeamCompare(teamAId, teamBId, "", "");
                        } else {
                            clickedPosition = position;
                            selectedGroups = groups;
                            ((GuessHotContract.GuessHotPresenterApi) presenter).loadTeamCompare(teamAId, teamBId, token, deviceToken);
                        }
                    }
                }
            }

            @Override
            public void onItemClick(int competitionType, boolean isMoreCompetition, String competitionObject, List<GuessFunDetailDataBean.DataListBean> innerCompetitionList, GuessFunDetailDataBean.DataListBean moreCompetition, int position) {
                // Bet actions need a login: with no data component, or when not logged in, the tap
                // opens LoginActivity. competitionType 1 shows the detail sheet for
                // moreCompetition, and 2 opens a bet dialog; any other type does nothing.
                if (getAppComponent().getDataComponent() != null) {
                    boolean loggedIn = getAppComponent().getDataComponent().isLoggedIn();
                    if (!loggedIn) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        switch (competitionType) {
                            case 1:
                                //点击了标题
                                if (moreCompetition != null) {
                                    GuessFunDialogs.showDetailBottom(getActivity(), moreCompetition);
                                }
                                break;
                            case 2:
                                //点击了竞猜
                                if (isMoreCompetition) {
                                    if ("5".equals(competitionObject)) {
                                        //弹出选择框
                                        if (moreCompetition != null) {
                                            GuessFunDialogs.showBetDialogAt(getActivity(), competitionObject, moreCompetition, position);
                                        }
                                    } else if ("3".equals(competitionObject)) {
                                        // The list dialog opens only if the group has at least one
                                        // bean.
                                        if (innerCompetitionList.size() > 0) {
                                            GuessFunDialogs.showBetDialogList(getActivity(), competitionObject, innerCompetitionList, true);
                                        }
                                    } else if ("4".equals(competitionObject)) {
                                        GuessFunDialogs.showBetDialog(getActivity(), competitionObject, moreCompetition);
                                    }
                                } else {
                                    // Outside more-competition rows, "4" opens a single-bet dialog
                                    // and every other code opens a list dialog flagged false.
                                    if ("4".equals(competitionObject)) {
                                        //弹出选择框
                                        Logger.log("competitionObject:" + competitionObject);
                                        if (moreCompetition != null) {
                                            GuessFunDialogs.showBetDialog(getActivity(), competitionObject, moreCompetition);
                                        }
                                    } else {
                                        Logger.log("competitionObject:" + competitionObject + ",competitionTypeListSize:" + innerCompetitionList.size());
                                        if (innerCompetitionList.size() > 0) {
                                            GuessFunDialogs.showBetDialogList(getActivity(), competitionObject, innerCompetitionList, false);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        mRvGuessHotDataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children, first stays 0 and pull-to-refresh stays enabled.
                int first = 0;
                if (mRvGuessHotDataList != null && mRvGuessHotDataList.getChildCount() != 0) {
                    View view = mRvGuessHotDataList.getChildAt(0);
                    first = view.getTop();
                }
                // Refresh is enabled only while the first attached child's top is not above the
                // list's top edge, so a downward drag in the middle of the list scrolls it instead
                // of refreshing.
                mErlGuessHotRefresh.setEnabled(first >= 0);
            }
        });

        mErlGuessHotRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe takes the same path as becoming visible, including the offline check.
                onViewReady();
            }
        });

        // Unlike onViewReady, this calls the presenter directly and does not turn on the refresh
        // spinner.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(activity.getString(R.string.str_time_out));
                } else {
                    ((GuessHotContract.GuessHotPresenterApi) presenter).loadGuessHot(matchDate);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The view is not attached to the container here; the adapter shows it as its empty view.
        // It is inflated before onViewCreated so that refreshButton exists when its click handler
        // is set.
        emptyView = inflater.inflate(R.layout.fragment_base_netconnect_error, container, false);
        refreshButton = (Button) emptyView.findViewById(R.id.btn_base_netconnet_error_refresh);

        if (view != null) {
            // Binding here fills the annotated fields before onViewCreated uses them.
            ButterKnife.bind(this, view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only while resumed. Posting that exact string to the bus reloads the current
        // date, and every other event is ignored.
        busSubscription = getAppComponent().getEventBus().toObservable().subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof String && o.equals("ON_LOAD_COMPETITION_BONUSPOOL_DATA")) {
                    Logger.log("receive_rxBus");
                    ((GuessHotContract.GuessHotPresenterApi) presenter).loadGuessHot(matchDate);
                }
            }
        });
    }

    @Override
    public void onPause() {
        if (busSubscription != null) {
            // Unsubscribing before super.onPause means no reload arrives while paused. Nulling the
            // field keeps repeated pauses from unsubscribing twice.
            busSubscription.unsubscribe();
            busSubscription = null;
        }
        super.onPause();
    }

    public void setCountListener(OnCountChangedListener listener) {
        this.countListener = listener;
    }

    public interface OnCountChangedListener {
        /**
         * size is the number of picker dates, or 0 after a failed load.
         */
        void onCountChanged(int size);
    }
}
