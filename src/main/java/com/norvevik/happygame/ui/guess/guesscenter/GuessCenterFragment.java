/*
 * Shows one game's matches in two lists: a horizontal-free vertical list of series matches on top
 * and a paged list of single matches below, grouped under date headers. Loading goes through the
 * presenter: setGameCode, loadData, pull-to-refresh and load-more call it with gameCode and the
 * type filter in matchTypeIds. The presenter answers through the onXxxLoaded and onLoadError
 * callbacks, which refresh both adapters over the presenter's own lists. A filter popup edits the
 * static GuessCenterPresenter.matchTypeList and selectedMatchTypeCount, and confirming it rebuilds
 * matchTypeIds and reloads only when the filter changed. firstIndex marks the row the list scrolls
 * to, and the floating button returns there.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.DateHeaderDecoration;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 竞猜中心
 */

public class GuessCenterFragment extends BaseRefreshRecyclerFragment
        implements GuessCenterByActionContract.GuessCenterByActionListener {

    /**
     * Retry button inside the network error layout; its click reloads only when the network is
     * available, otherwise it shows the time-out toast.
     */
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button btn_refresh;
    /**
     * Error container that loadData shows when offline and hides again once a load starts with the
     * network up.
     */
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout rl_netconnet_error;

    /**
     * Floating button that scrolls back to firstIndex; onScrolled shows it only while firstIndex
     * lies outside the visible rows.
     */
    @BindView(R.id.iv_guesscenter_scroll_to_current)
    ImageView mIvScrollToCurrent;
    /**
     * Holds the floating buttons; animated out when a drag starts and back in when scrolling
     * stops, and hidden while offline.
     */
    @BindView(R.id.ll_guesscenter_float_button)
    LinearLayout mLlGuesscenterFloatButton;
    /**
     * Tapping it opens GuessBunchPlayActivity.
     */
    @BindView(R.id.rl_guesscenter_bunch_play)
    RelativeLayout mRlGuesscenterBunchPlay;
    /**
     * Shows how many ids are stored under "bunch_play_data_list"; its TextWatcher hides it
     * whenever the count is empty or not above zero.
     */
    @BindView(R.id.tv_guesscenter_bunch_play_sum)
    TextView mTvGuesscenterBunchPlaySum;
    /**
     * Series list above the main list, hidden whenever the presenter's series list is empty.
     */
    @BindView(R.id.rv_guesscenter_series)
    RecyclerView mRvGuesscenterSeries;

    /**
     * Kept because the popup is not shown at tap time: it opens later in onMatchClassListLoaded,
     * which needs this view to drop down from.
     */
    private View anchorView;

    /**
     * Built once in initFilterPopup and reused for every opening.
     */
    private PopupWindow filterPopup;
    /**
     * Adapter over the static GuessCenterPresenter.matchTypeList, so changes the presenter makes
     * to that list appear here after notifyDataSetChanged; item 0 acts as the "all types" entry.
     */
    private MatchTypeAdapter filterAdapter;
    private RecyclerView filterRecyclerView;
    private TextView filterSureView;

    private View emptyView;
    private View footerView;
    private SeriesMatchAdapter seriesAdapter;
    /**
     * Row of the single-match list whose bMatchId equals the presenter's getFirstBMatchId; when no
     * row matches, the previous value stays.
     */
    private int firstIndex = 0;//默认首条滚动至首行
    /**
     * Static, so the filter is shared by every instance and outlives this one; null means item 0
     * ("all") is selected, otherwise the selected ids are joined with commas.
     */
    private static String matchTypeIds = null;//筛选赛事类型
    /**
     * Snapshot of matchTypeIds taken when the popup opens; applyFilterSelection compares against
     * it to decide whether to reload.
     */
    private String copiedMatchTypeIds;//打开筛选前的赛事类型id

    /**
     * While empty, loadData and showFilterPopup(View) do nothing.
     */
    private String gameCode;

    @Override
    protected Presenter createPresenter() {
        return createGuessCenterPresenter();
    }

    public void setGameCode(String gameCode) {
        Logger.debug("thisGameCode:"+this.gameCode+",gameCode:"+gameCode);
        // Three cases: first non-empty assignment loads without touching the filter; a different
        // code clears the filter and loads; the same code does nothing. Passing null or "" over an
        // existing code stores it, and loadData then returns at once because the code is empty.
        if (!TextUtils.isEmpty(this.gameCode)) {
            if (!this.gameCode.equals(gameCode)) {
                this.gameCode = gameCode;
                // The filter belongs to the old game, so the static ids, the selection count and
                // the type list are all cleared before loading the new game.
                matchTypeIds = null;
                GuessCenterPresenter.selectedMatchTypeCount = 0;
                GuessCenterPresenter.matchTypeList.clear();
                ((GuessCenterByActionContract.GuessCenterByActionView) presenter).resetFirstBMatchId();
                loadData();
            }
        } else {
            this.gameCode = gameCode;
            ((GuessCenterByActionContract.GuessCenterByActionView) presenter).resetFirstBMatchId();
            loadData();
        }
    }

    public void showFilterPopup(View anchorView) {
        // Only records the anchor and asks the presenter for the type list; the popup appears when
        // the presenter calls onMatchClassListLoaded, and not at all while gameCode is empty.
        this.anchorView = anchorView;
        if (!TextUtils.isEmpty(gameCode)) {
            ((GuessCenterByActionContract.GuessCenterByActionView) presenter).loadMatchClassList(gameCode);
        }
    }

    public void openTeamSearch() {
        startActivity(new Intent(activity, TeamSearchActivity.class));
    }

    public static GuessCenterFragment newInstance() {
        // The bundle is empty, so a game code must come later through setGameCode unless a caller
        // puts "GUESSCENTERGAMECODE" into the arguments before onCreate.
        Bundle args = new Bundle();
        GuessCenterFragment fragment = new GuessCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guesscenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // An empty or missing value leaves gameCode as it was.
            if (!TextUtils.isEmpty(bundle.getString("GUESSCENTERGAMECODE"))) {
                gameCode = bundle.getString("GUESSCENTERGAMECODE");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty and footer views are inflated here so the load callbacks can attach them to
        // the adapter later.
        emptyView = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);

        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.tv_base_data_empty_hint);
        // Replaces the default text of the shared empty layout with this screen's message.
        emptyTextView.setText(R.string.guesscenter_empty);
        initFilterPopup(inflater, container);

        // Binds the @BindView fields to the layout view produced by the base class.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The series list gets its own adapter and layout manager here; both adapters are built on
        // the lists the presenter returns, and the callbacks refresh them through
        // notifyDataSetChanged rather than handing over new data.
        seriesAdapter = new SeriesMatchAdapter(activity, R.layout.item_guesscenter_match_series,
                ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSeriesMatchList());
        LinearLayoutManager seriesLayoutManager = new LinearLayoutManager(activity);
        seriesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGuesscenterSeries.setLayoutManager(seriesLayoutManager);
        mRvGuesscenterSeries.setAdapter(seriesAdapter);

        // This adapter, returned to the base class, backs mRecyclerView and its load-more paging.
        return new GuessCenterMatchAdapter(activity, R.layout.item_guesscenter_match,
                ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList());
    }

    protected GuessCenterByActionContract.GuessCenterByActionView createGuessCenterPresenter() {
        return addFragment(GuessCenterPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showDivider = false;
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRecyclerView.setBackground(ContextCompat.getDrawable(activity, R.color.color8));

        // The decoration groups rows whose header ids are equal under one date header. Both
        // callbacks clamp the position into the list and use the row's matchDate as "yyyy-MM-dd".
        mRecyclerView.addItemDecoration(new DateHeaderDecoration(((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList(),
                activity, new DateHeaderDecoration.DateHeaderCallback() {
            @Override
            public String getHeaderId(int itemPos) {
                // Clamping example: with 5 rows, position 7 becomes 4. With 0 rows, position
                // becomes -1; size > -1 holds but size > 0 fails, so "-1" is returned.
                if (itemPos < 0) {
                    itemPos = 0;
                } else if (itemPos >= ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size()) {
                    itemPos = ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() - 1;
                }
                if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() > itemPos
                        && ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() > 0) {
                    long date = ((GuessCenterByActionContract.GuessCenterByActionView) presenter)
                            .getSingleMatchList().get(itemPos).matchDate;
                    if (date != 0) {//未设置日期时此字段为0
                        Date customDate = new Date(date);
                        String dateString = DateUtils.formatDate(date, "yyyy-MM-dd");
                        String weekString = DateUtils.getWeekdayName(customDate);
                        return String.valueOf(dateString);
                    }
                }
                // "-1" is the id for an empty list or a row with no date.
                return "-1";
            }

            @Override
            public String getHeaderTitle(int itemPos) {
                if (itemPos < 0) {
                    itemPos = 0;
                } else if (itemPos >= ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size()) {
                    itemPos = ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() - 1;
                }

                if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() > itemPos
                        && ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() > 0) {
                    long date = ((GuessCenterByActionContract.GuessCenterByActionView) presenter)
                            .getSingleMatchList().get(itemPos).matchDate;
                    if (date != 0) {
                        Date customDate = new Date(date);
                        String dateString = DateUtils.formatDate(date, "yyyy-MM-dd");
                        String weekString = DateUtils.getWeekdayName(customDate);
                        return String.valueOf(dateString);
                    }
                }
                return "";
            }
        }));

        // Posted to the refresh layout's queue so it runs after the rest of this setup; it turns
        // the spinner on and hides the error view.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                rl_netconnet_error.setVisibility(View.GONE);
            }
        });
        /*刷新网络加载数据*/
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A retry while offline only shows a toast, so the error layout stays in place.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    loadData();
                } else {
                    showToast(activity.getString(R.string.str_time_out));
                }
            }
        });

        /*setOnRefreshListener*/
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down pages upward. loadData sets nextPageBean.pageIndex to 1, so the first
                // pull after a load calls reloadMatches; once pageIndex passes 1, a pull loads
                // earlier matches while hasNext is true and just stops the spinner when it is
                // false.
                if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getNextPageBean().pageIndex > 1) {
                    if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getNextPageBean().hasNext) {
                        setRefreshing(true);
                        ((GuessCenterByActionContract.GuessCenterByActionView) presenter).loadMatchesAbove(matchTypeIds, gameCode);
                    } else {
                        setRefreshing(false);
                    }
                } else {
                    setRefreshing(true);
                    ((GuessCenterByActionContract.GuessCenterByActionView) presenter).reloadMatches(matchTypeIds, gameCode);
                }
            }
        });

        /*setRequestLoadMoreListener*/
        adapter.openLoadMore(((GuessCenterByActionContract.GuessCenterByActionView) presenter).getPageBean().pageSize, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getPageBean().pageIndex > 1) {
                    if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getPageBean().hasNext) {
                        ((GuessCenterByActionContract.GuessCenterByActionView) presenter).loadMoreMatchesBelow(matchTypeIds, gameCode);
                    }
                } else {
                    ((GuessCenterByActionContract.GuessCenterByActionView) presenter).loadFirstMatchesBelow(matchTypeIds, gameCode);
                }
            }
        });

        /*判定回到当前位置按钮是否隐藏*/
        if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() >= 1) {
            mIvScrollToCurrent.setVisibility(View.VISIBLE);
        } else {
            mIvScrollToCurrent.setVisibility(View.GONE);
        }

        /*设置滚动时控件动画*/
        final AnimationSet floatButtonInAnim = (AnimationSet) AnimationUtils
                .loadAnimation(activity, R.anim.anim_guesscenter_float_button_in);
        final AnimationSet floatButtonOutAnim = (AnimationSet) AnimationUtils
                .loadAnimation(activity, R.anim.anim_guesscenter_float_button_out);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RecyclerView state 0 is idle (buttons slide in), 1 is dragging (buttons slide
                // out); state 2, settling, is ignored.
                switch (newState) {
                    case 0:
                        if (floatButtonInAnim != null) {
                            mLlGuesscenterFloatButton.startAnimation(floatButtonInAnim);
                        }
                        break;
                    case 1:
                        if (floatButtonOutAnim != null) {
                            mLlGuesscenterFloatButton.startAnimation(floatButtonOutAnim);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // The test means firstVisible <= firstIndex <= lastVisible. With firstIndex 5,
                // rows 3 to 8 visible hides the button; rows 6 to 10 visible shows it.
                if (firstVisible - firstIndex < 1 && firstIndex - lastVisible < 1) {
                    mIvScrollToCurrent.setVisibility(View.GONE);
                } else {
                    mIvScrollToCurrent.setVisibility(View.VISIBLE);
                }
            }
        });
        /*点击浮动框至首行*/
        RxView.clicks(mIvScrollToCurrent).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Logger.debug("firstIndex:" + firstIndex);
                mRecyclerView.scrollToPosition(firstIndex);
            }
        });
        /*点击浮动框进入合买彩金界面*/
        RxView.clicks(mRlGuesscenterBunchPlay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent bunchPlayIntent = new Intent(activity, GuessBunchPlayActivity.class);
                activity.startActivity(bunchPlayIntent);
            }
        });
        /*合买数量文字改变*/
        mTvGuesscenterBunchPlaySum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the count, including "0" from updateBunchPlayCount, decides
                // visibility: positive shows it, empty or zero hides it.
                mTvGuesscenterBunchPlaySum.setVisibility(!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume, so the badge reflects ids added or removed on another screen.
        updateBunchPlayCount();
    }

    private void updateBunchPlayCount() {
        // The count is the number of pieces after splitting on commas: "12,15,20" gives 3. A
        // missing or empty value gives 0, and each setText is skipped while the view is not bound.
        String bunchPlayGuessIds = SharedPrefs.getString("bunch_play_data_list", null);
        if (!TextUtils.isEmpty(bunchPlayGuessIds)) {
            List guessIdList = Arrays.asList(bunchPlayGuessIds.split(","));
            if (mTvGuesscenterBunchPlaySum != null) {
                mTvGuesscenterBunchPlaySum.setText(String.valueOf(guessIdList.size()));
            }
        } else {
            if (mTvGuesscenterBunchPlaySum != null) {
                mTvGuesscenterBunchPlaySum.setText(String.valueOf(0));
            }
        }
    }

    @Override
    public void loadData() {
        // Nothing happens until a game code is set. Offline, both lists and the float buttons are
        // hidden and the error layout shown; online, the reverse, then a fresh first-page load
        // with the current filter.
        if (!TextUtils.isEmpty(gameCode)) {
            resetAdapterData();
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                // The spinner is stopped here because no request is sent that would stop it
                // through a callback.
                setRefreshing(false);
                if (mRvGuesscenterSeries.getVisibility() == View.VISIBLE) {
                    mRvGuesscenterSeries.setVisibility(View.GONE);
                }
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (mLlGuesscenterFloatButton.getVisibility() == View.VISIBLE) {
                    mLlGuesscenterFloatButton.setVisibility(View.GONE);
                }
                if (rl_netconnet_error.getVisibility() == View.GONE) {
                    rl_netconnet_error.setVisibility(View.VISIBLE);
                }
            } else {
                if (rl_netconnet_error.getVisibility() == View.VISIBLE) {
                    rl_netconnet_error.setVisibility(View.GONE);
                }
                if (mRvGuesscenterSeries.getVisibility() == View.GONE) {
                    mRvGuesscenterSeries.setVisibility(View.VISIBLE);
                }
                if (mRecyclerView.getVisibility() == View.GONE) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                if (mLlGuesscenterFloatButton.getVisibility() == View.GONE) {
                    mLlGuesscenterFloatButton.setVisibility(View.VISIBLE);
                }
                // Both page indexes go back to 1, so the next pull-down reloads and the next
                // load-more fetches the first page below.
                setRefreshing(true);
                ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getPageBean().pageIndex = 1;
                ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getNextPageBean().pageIndex = 1;
                ((GuessCenterByActionContract.GuessCenterByActionView) presenter).reloadMatches(matchTypeIds, gameCode);
            }
        }
    }

    @Override
    public void onMatchesLoaded() {
        setRefreshing(false);
        mRefreshLayout.setVisibility(View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
        mRvGuesscenterSeries.setVisibility(((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSeriesMatchList().size() < 1 ? View.GONE : View.VISIBLE);
        if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() < 1
                && ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSeriesMatchList().size() < 1) {
            adapter.setEmptyView(emptyView);
        }
        //定位到指定赛事所在位置
        int firstBMatchId = ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getFirstBMatchId();
        // An id of 0 or less, or an empty list, keeps the previous firstIndex.
        if (firstBMatchId > 0 && ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() > 0) {
            for (int i = 0; i < ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size(); i++) {
                if (((GuessCenterByActionContract.GuessCenterByActionView) presenter)
                        .getSingleMatchList().get(i).bMatchId == firstBMatchId) {
                    firstIndex = i;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Passing true keeps load-more enabled for the next page below.
        adapter.notifyDataChangedAfterLoadMore(true);
        mRecyclerView.scrollToPosition(firstIndex);
        //加载数据集合不足10条,进行下页请求
        if (((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() < 10
                && ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getPageBean().pageIndex < 2) {
            ((GuessCenterByActionContract.GuessCenterByActionView) presenter).loadFirstMatchesBelow(matchTypeIds, gameCode);
        }
    }

    @Override
    public void onLoadError() {
        setRefreshing(false);
        mRefreshLayout.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);
        seriesAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreMatchesBelowLoaded() {
        setRefreshing(false);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRvGuesscenterSeries.setVisibility(((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSeriesMatchList().size() < 1 ? View.GONE : View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
        // No further page disables load-more and adds the footer; otherwise load-more stays
        // enabled.
        if (!((GuessCenterByActionContract.GuessCenterByActionView) presenter).getPageBean().hasNext) {
            adapter.notifyDataChangedAfterLoadMore(false);
            adapter.addFooterView(footerView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(true);
        }
        Logger.debug("firstIndexBMatchId:" + ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getFirstBMatchId());
    }

    @Override
    public void onMatchesAboveLoaded() {
        setRefreshing(false);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRvGuesscenterSeries.setVisibility(((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSeriesMatchList().size() < 1 ? View.GONE : View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        int firstBMatchId = ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getFirstBMatchId();
        if (firstBMatchId > 0 && ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size() > 0) {
            for (int i = 0; i < ((GuessCenterByActionContract.GuessCenterByActionView) presenter).getSingleMatchList().size(); i++) {
                if (((GuessCenterByActionContract.GuessCenterByActionView) presenter)
                        .getSingleMatchList().get(i).bMatchId == firstBMatchId) {
                    firstIndex = i;
                    Logger.debug("bMatchId == " + "bMatchId,i:" + i);
                    break;
                }
            }
        }
        Logger.debug("firstIndexBMatchId:" + firstBMatchId + ",firstIndex:" + firstIndex);
    }

    @Override
    public void onMatchClassListLoaded() {
        // The snapshot is taken just before the popup opens, so applyFilterSelection can tell
        // whether the user changed anything.
        copiedMatchTypeIds = matchTypeIds;
        Logger.debug("copyMatchTypeId:" + copiedMatchTypeIds);
        showFilterPopup();
    }

    private void showFilterPopup() {
        // notifyDataSetChanged runs because the presenter has just refilled the shared type list.
        filterPopup.showAsDropDown(anchorView, 0, 0);
        filterAdapter.notifyDataSetChanged();
        dimBackground();
    }

    @SuppressWarnings("unchecked")
    private void initFilterPopup(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_guesscenter_match_filter, container, false);
        filterRecyclerView = (RecyclerView) view.findViewById(R.id.rv_guesscenter_match_filter_matchcontent);
        GridLayoutManager filterGridLayoutManager = new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false);
        filterRecyclerView.setLayoutManager(filterGridLayoutManager);
        filterSureView = (TextView) view.findViewById(R.id.tv_guesscenter_match_filter_sure);
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 154));
        filterPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });

        filterAdapter = new MatchTypeAdapter(R.layout.item_guesscenter_match_filter, GuessCenterPresenter.matchTypeList);
        filterRecyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item 0 ("all") excludes the others and the selection count never drops below 1.
                // Tapping a selected item 0 clears it only when another item is also selected;
                // otherwise the toast is shown.
                if (position == 0) {
                    if (GuessCenterPresenter.matchTypeList.get(position).isSelect) {
                        if (GuessCenterPresenter.selectedMatchTypeCount <= 1) {
                            Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            GuessCenterPresenter.matchTypeList.get(0).isSelect = false;
                            GuessCenterPresenter.selectedMatchTypeCount--;
                        }
                    } else {
                        // Selecting item 0 first raises the count, then clears each other selected
                        // item. Example: items 2 and 3 selected (count 2): item 0 makes 3,
                        // clearing 2 makes 2, clearing 3 makes 1, leaving only item 0.
                        for (int i = 0; i < GuessCenterPresenter.matchTypeList.size(); i++) {
                            if (i == 0) {
                                GuessCenterPresenter.matchTypeList.get(0).isSelect = true;
                                GuessCenterPresenter.selectedMatchTypeCount++;
                            } else {
                                if (GuessCenterPresenter.matchTypeList.get(i).isSelect) {
                                    if (GuessCenterPresenter.selectedMatchTypeCount <= 1) {
                                        Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        GuessCenterPresenter.matchTypeList.get(i).isSelect = false;
                                        GuessCenterPresenter.selectedMatchTypeCount--;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Toggles any other item, refusing to clear the last selected one.
                    if (GuessCenterPresenter.matchTypeList.get(position).isSelect) {
                        if (GuessCenterPresenter.selectedMatchTypeCount <= 1) {
                            Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            GuessCenterPresenter.matchTypeList.get(position).isSelect = false;
                            GuessCenterPresenter.selectedMatchTypeCount--;
                        }
                    } else {
                        GuessCenterPresenter.matchTypeList.get(position).isSelect = true;
                        GuessCenterPresenter.selectedMatchTypeCount++;
                    }

                    // Choosing a specific type clears "all". Example: only item 0 selected (count
                    // 1), tap item 2: count becomes 2, then item 0 is cleared and count returns to
                    // 1.
                    if (GuessCenterPresenter.matchTypeList.get(0).isSelect) {
                        if (GuessCenterPresenter.selectedMatchTypeCount <= 1) {
                            Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            GuessCenterPresenter.matchTypeList.get(0).isSelect = false;
                            GuessCenterPresenter.selectedMatchTypeCount--;
                        }
                    }
                }
                Logger.debug(className, "selectMatchClassSum:" + GuessCenterPresenter.selectedMatchTypeCount);
                // The early returns skip this refresh, since nothing changed in those cases.
                filterAdapter.notifyDataSetChanged();
            }
        });

        RxView.clicks(filterSureView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                applyFilterSelection();
            }
        });
    }

    private void applyFilterSelection() {
        // With item 0 unselected, the ids of selected items other than item 0 are joined in list
        // order and the trailing comma dropped: ids 7 and 9 give "7,9". With item 0 selected the
        // filter is null. When nothing is collected, matchTypeIds keeps its old value; an empty
        // type list leaves the popup open.
        StringBuilder stringBuilder = new StringBuilder();
        if (GuessCenterPresenter.matchTypeList.size() > 0) {
            if (!GuessCenterPresenter.matchTypeList.get(0).isSelect) {
                for (int i = 0; i < GuessCenterPresenter.matchTypeList.size(); i++) {
                    if (i != 0 && GuessCenterPresenter.matchTypeList.get(i).isSelect) {
                        stringBuilder.append(GuessCenterPresenter.matchTypeList.get(i).matchTypeId + ",");
                    }
                }
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    matchTypeIds = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                }
            } else {
                matchTypeIds = null;
            }
            Logger.debug(className, "matchTypeId:" + matchTypeIds);
            // Reloads only when the filter changed: null to null just closes, null to "7" reloads,
            // "7,9" to "7,9" just closes, "7,9" to "7" or to null reloads.
            if (TextUtils.isEmpty(copiedMatchTypeIds)) {
                if (TextUtils.isEmpty(matchTypeIds)) {
                    filterPopup.dismiss();
                } else {
                    loadData();
                    filterPopup.dismiss();
                }
            } else {
                if (!TextUtils.isEmpty(matchTypeIds)) {
                    if (copiedMatchTypeIds.equals(matchTypeIds)) {
                        filterPopup.dismiss();
                    } else {
                        loadData();
                        filterPopup.dismiss();
                    }
                } else {
                    loadData();
                    filterPopup.dismiss();
                }
            }
        }
    }

    private void dimBackground() {
        // Halves the whole window's alpha while the popup is shown; restoreBackground sets it back
        // to 1 from the dismiss listener.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.5f;
        window.setAttributes(layoutParams);
    }

    private void restoreBackground() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }
}
