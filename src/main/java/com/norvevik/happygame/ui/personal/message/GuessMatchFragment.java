/*
 * Shows a game's guess-match screen as two lists: a series list in its own RecyclerView and a
 * single-match list in the refreshing list the base class provides, both built from lists owned by
 * the presenter. onViewReady resets paging and asks for the first page of single matches.
 * onRefreshFinished then finds the match whose bMatchId equals the presenter's first match id,
 * scrolls to it, and asks for series matches when few single matches came back. Pulling to refresh
 * pages through single matches, while the list's load-more pages through series matches. Two
 * popups filter by game code and by match types; the filter state lives in static fields of
 * GuessMatchListPresenter and in the static matchTypeIds, and any real change to either reruns
 * onViewReady.
 */
package com.norvevik.happygame.ui.personal.message;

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
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.guess.guesscenter.GuessBunchPlayActivity;
import com.norvevik.happygame.ui.guess.guesscenter.MatchTypeAdapter;
import com.norvevik.happygame.ui.guess.guesscenter.TeamSearchActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.GameNames;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.DateHeaderDecoration;
import com.norvevik.happygame.widget.MainSlideView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Turns the presenter's view callbacks into UI updates; mRefreshLayout, mRecyclerView,
 * layoutManager, adapter, presenter and activity are inherited from the base refresh fragment and
 * are used throughout.
 */
public class GuessMatchFragment extends BaseRefreshRecyclerFragment<GuessCenterByActionDataBean.DataBean.SingleMatchListBean, GuessMatchContract.Presenter> implements GuessMatchContract.View2 {
    @BindView(R.id.iv_guessmatch_title_back)
    ImageView mIvGuessmatchTitleBack;
    @BindView(R.id.tv_guessmatch_title_game_name)
    TextView mTvGuessmatchTitleGameName;
    @BindView(R.id.iv_guessmatch_title_match_filter)
    ImageView mIvGuessmatchTitleMatchFilter;
    @BindView(R.id.iv_guessmatch_title_team_search)
    ImageView mIvGuessmatchTitleTeamSearch;
    @BindView(R.id.rv_guessmatch_series)
    RecyclerView mRvGuessMatchSeries;
    @BindView(R.id.iv_guessmatch_scroll_to_current)
    ImageView mIvGuessMatchScrollToCurrent;
    @BindView(R.id.rl_guessmatch_bunch_play)
    RelativeLayout mRlGuessMatchBunchPlay;
    @BindView(R.id.tv_guessmatch_bunch_play_sum)
    TextView mTvGuessMatchBunchPlaySum;
    /**
     * Retry button inside the network error view; its click reruns onViewReady only when a network
     * is available, and otherwise shows a timeout toast.
     */
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button btn_refresh;
    /**
     * Container of the floating buttons; the scroll listener animates it in when scrolling stops
     * and out while dragging.
     */
    @BindView(R.id.ll_guessmatch_float_button)
    LinearLayout mLlGuessMatchFloatButton;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout rl_netconnet_error;

    /**
     * Comma-separated ids of the chosen match types, passed to every presenter load; null means no
     * type filter. Being static, it is shared by every instance and outlives a fragment until
     * onCreate clears it.
     */
    private static String matchTypeIds = null;
    /**
     * Snapshot of matchTypeIds taken as the match filter opens; applyMatchFilter compares against
     * it to decide whether a reload is needed.
     */
    private String copiedMatchTypeIds;
    private GuessSeriesAdapter seriesAdapter;
    private View emptyView;
    private View footerView;
    private PopupWindow gameFilterPopup;
    private MainSlideView gameFilterSlideView;
    private PopupWindow matchFilterPopup;
    private RecyclerView matchFilterList;
    private TextView matchFilterSure;
    private MatchTypeAdapter matchFilterAdapter;
    /**
     * position of the current match in the single match list
     */
    private int firstIndex = 0;
    /**
     * Index into presenter.getGameTypes() of the game now applied; refreshGameName and the game
     * popup's sure button keep it inside that list.
     */
    private int selectedGameIndex;
    /**
     * game to filter
     */
    private String gameCode;
    /**
     * Game index chosen in the slide view but not yet confirmed; it becomes selectedGameIndex only
     * when the sure button is tapped.
     */
    private int pendingGameIndex = 0;

    @Override
    protected GuessMatchContract.Presenter createPresenter() {
        // Goes through getPresenter, so a subclass that overrides getPresenter changes which
        // presenter the base class holds.
        return getPresenter();
    }

    public GuessMatchFragment() {
    }

    /**
     * The bundle is empty, so gameCode stays null unless a caller adds GAME_CODE; with no
     * gameCode, onViewReady and loadMatchTypes do nothing.
     */
    public static GuessMatchFragment newInstance() {
        Bundle args = new Bundle();
        GuessMatchFragment fragment = new GuessMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guessmatch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static filter fields are cleared first so a newly created screen starts unfiltered,
        // even if an earlier instance left a selection behind.
        super.onCreate(savedInstanceState);
        //清空matchTypeId
        matchTypeIds = null;
        //清空userMatchPre
        GuessMatchListPresenter.selectedMatchTypeCount = 0;
        GuessMatchListPresenter.matchTypeList.clear();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // An empty or missing GAME_CODE is ignored, so gameCode keeps whatever value it
            // already had.
            if (!TextUtils.isEmpty(bundle.getString("GAME_CODE"))) {
                gameCode = bundle.getString("GAME_CODE");
            }
            Logger.d("gameCode:" + gameCode);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty view and the footer are inflated here so that later callbacks can attach them
        // to the adapter without inflating again.
        emptyView = inflater.inflate(R.layout.fragment_guessmatch_empty, container, false);
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);
        ((TextView) emptyView.findViewById(R.id.tv_base_data_empty_hint)).setText(R.string.guesscenter_empty);
        // Both popups are built before the views are bound, so showGameFilter, showMatchFilter and
        // onGameTypesLoaded find them already created.
        initGameFilterPopup(inflater, container);
        initMatchFilterPopup(inflater, container);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Attaches the series adapter to the second RecyclerView, so mRvGuessMatchSeries must
        // already be bound. Both adapters are handed the presenter's lists, and later callbacks
        // only notify them after the presenter reports new data; no data is passed in.
        seriesAdapter = new GuessSeriesAdapter(activity, R.layout.item_guessmatch_series, presenter.getSeriesMatches());
        LinearLayoutManager seriesLayout = new LinearLayoutManager(activity);
        seriesLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGuessMatchSeries.setLayoutManager(seriesLayout);
        mRvGuessMatchSeries.setAdapter(seriesAdapter);
        return new GuessMatchAdapter(activity, R.layout.item_guessmatch_single, presenter.getSingleMatches());
    }

    protected GuessMatchContract.Presenter getPresenter() {
        return addFragment(GuessMatchListPresenter.class);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated runs, so any use of the flag during the base class
        // setup sees false.
        showDivider = false;
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRecyclerView.setBackground(ContextCompat.getDrawable(activity, R.color.color8));
        // Both callbacks return the item's date as yyyy-MM-dd, so a header's id and its title
        // always agree; they differ only in the fallback for missing data.
        mRecyclerView.addItemDecoration(new DateHeaderDecoration(presenter.getSingleMatches(), activity, new DateHeaderDecoration.DateHeaderCallback() {

            // The position is clamped into the list: with 5 matches, position 7 becomes 4 and
            // position -1 becomes 0. With an empty list, position 0 becomes -1 and then fails the
            // size check; that case, and a matchDate of 0, both return "-1".
            @Override
            public String getHeaderId(int position) {
                //when NotifyDataSetChanged position '-1' and Presenter's size equal 0 situations  avoid index crossing
                if (position < 0)
                    position = 0;
                else if (position >= presenter.getSingleMatches().size())//when scrolling position index's corner mark
                    position = presenter.getSingleMatches().size() - 1;

                if (presenter.getSingleMatches().size() > position) {
                    if (presenter.getSingleMatches().size() > 0) {
                        long millisecond = presenter.getSingleMatches().get(position).matchDate;
                        if (millisecond != 0) {
                            String date = DateUtils.formatDate(millisecond, "yyyy-MM-dd");
                            String week = DateUtils.getWeekdayName(new Date(millisecond));
                            return String.valueOf(date);
                        }
                    }
                }
                return "-1";
            }

            // Same clamping as getHeaderId, but missing data returns an empty title instead of
            // "-1".
            @Override
            public String getHeaderTitle(int position) {
                //when NotifyDataSetChanged position '-1' and Presenter's size equal 0 situations  avoid index crossing
                if (position < 0)
                    position = 0;
                else if (position >= presenter.getSingleMatches().size()) //when scrolling position index's corner mark
                    position = presenter.getSingleMatches().size() - 1;

                if (presenter.getSingleMatches().size() > position) {
                    if (presenter.getSingleMatches().size() > 0) {
                        long millisecond = presenter.getSingleMatches().get(position).matchDate;
                        if (millisecond != 0) {
                            String date = DateUtils.formatDate(millisecond, "yyyy-MM-dd");
                            String week = DateUtils.getWeekdayName(new Date(millisecond));
                            return String.valueOf(date);
                        }
                    }
                }
                return "";
            }

        }));
        // Posted so the spinner starts once the refresh layout has been attached and laid out; it
        // also hides the network error view at the start.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                rl_netconnet_error.setVisibility(View.GONE);
            }
        });
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(activity.getString(R.string.str_time_out));
                } else {
                    onViewReady();
                }
            }
        });
        // Only after the first page of singles does the pull gesture fetch further pages. For
        // example, with pageIndex 3 and hasNext false it just stops the spinner, while pageIndex 1
        // reloads the first page.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter.getSinglePage().pageIndex > 1) {
                    if (presenter.getSinglePage().hasNext) {
                        setRefreshing(true);
                        //load more single match
                        presenter.loadMoreSingleMatches(matchTypeIds, gameCode);
                    } else {
                        setRefreshing(false);
                    }
                } else {
                    setRefreshing(true);
                    //load first single match
                    presenter.refreshSingleMatches(matchTypeIds, gameCode);
                }
            }
        });
        // Load-more on the single list uses the series page size and fetches series matches, so
        // series rows continue below the single matches.
        adapter.openLoadMore(presenter.getSeriesPage().pageSize, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging rule as the pull gesture, applied to the series page: past page 1 it
                // loads the next page only while hasNext is true, otherwise it refreshes from the
                // start.
                if (presenter.getSeriesPage().pageIndex > 1) {
                    if (presenter.getSeriesPage().hasNext) {
                        //load more
                        presenter.loadMoreSeriesMatches(matchTypeIds, gameCode);
                    }
                } else {
                    //refresh
                    presenter.refreshSeriesMatches(matchTypeIds, gameCode);
                }
            }
        });
        /** show float button when the first visible item is not the first one*/
        if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() >= 1) {
            // Initial state only; onScrolled decides visibility from then on.
            mIvGuessMatchScrollToCurrent.setVisibility(View.VISIBLE);
        } else {
            mIvGuessMatchScrollToCurrent.setVisibility(View.GONE);
        }
        /** float button animations for scroll idle and dragging*/
        final AnimationSet showFloatButton = (AnimationSet) AnimationUtils.loadAnimation(activity, R.anim.anim_guesscenter_float_button_in);
        final AnimationSet hideFloatButton = (AnimationSet) AnimationUtils.loadAnimation(activity, R.anim.anim_guesscenter_float_button_out);
        //监听滑动状态,显示和隐藏当前时间按钮
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These animations move the container but leave its visibility alone; the settling
            // state plays nothing.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://idle,stop scroll
                        if (showFloatButton != null) {
                            mLlGuessMatchFloatButton.startAnimation(showFloatButton);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:  //scrolling by finger
                        if (hideFloatButton != null)
                            mLlGuessMatchFloatButton.startAnimation(hideFloatButton);
                        break;
                    default:
                        break;
                }
            }

            // The button hides only while firstIndex lies inside the visible range. With first 3
            // and last 8, a firstIndex of 5 hides it and 10 shows it. The casts require the base
            // class's layoutManager to be a LinearLayoutManager.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if ((firstVisiblePosition - firstIndex) < 1 && (firstIndex - lastVisiblePosition) < 1) {
                    mIvGuessMatchScrollToCurrent.setVisibility(View.GONE);
                } else {
                    mIvGuessMatchScrollToCurrent.setVisibility(View.VISIBLE);
                }
            }
        });
        // throttleFirst passes the first tap and drops any further taps in the next 500 ms, which
        // guards against opening or finishing twice; the same applies to every click stream below.
        RxView.clicks(mIvGuessmatchTitleBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                activity.finish();
            }
        });
        // Tapping the title toggles the game popup; it stays shut until game types have loaded.
        RxView.clicks(mTvGuessmatchTitleGameName).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showGameFilter();
            }
        });
        // Only asks for the match types; the popup opens later, when the presenter calls
        // onMatchClassesLoaded.
        RxView.clicks(mIvGuessmatchTitleMatchFilter).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                loadMatchTypes();
            }
        });
        RxView.clicks(mIvGuessmatchTitleTeamSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openTeamSearch();
            }
        });
        // Jumps back to the match that onRefreshFinished located, the same index the floating
        // button's visibility is measured against.
        RxView.clicks(mIvGuessMatchScrollToCurrent).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Logger.d("firstIndex:" + firstIndex);
                mRecyclerView.scrollToPosition(firstIndex);
            }
        });
        RxView.clicks(mRlGuessMatchBunchPlay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(activity, GuessBunchPlayActivity.class);
                activity.startActivity(intent);
            }
        });
        mTvGuessMatchBunchPlaySum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Expects the text to be empty or a decimal integer, which is all that
                // updateBunchPlayCount writes; a count of 0 hides the badge.
                mTvGuessMatchBunchPlaySum.setVisibility(TextUtils.isEmpty(s.toString()) || Integer.parseInt(s.toString()) <= 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounting on every resume updates the badge after returning from
        // GuessBunchPlayActivity, where the stored list may have changed.
        updateBunchPlayCount();
    }

    /**
     * The count is the number of comma-separated pieces: "a,b,c" gives 3. String.split drops
     * trailing empty pieces, so "a,b," gives 2, while ",a" keeps its leading empty piece and gives
     * 2. The view is null-checked because this can run when the bound field is not set.
     */
    private void updateBunchPlayCount() {
        String bunchPlayCache = SharedPrefs.getString("bunch_play_data_list", null);
        if (!TextUtils.isEmpty(bunchPlayCache)) {
            List<String> list = Arrays.asList(bunchPlayCache.split(","));
            if (mTvGuessMatchBunchPlaySum != null){
                mTvGuessMatchBunchPlaySum.setText(String.valueOf(list.size()));
            }
        } else {
            if (mTvGuessMatchBunchPlaySum != null){
                mTvGuessMatchBunchPlaySum.setText(String.valueOf(0));
            }
        }
    }

    @Override
    public void onViewReady() {
        // Without a game code nothing is reset or loaded, so the list keeps its current state.
        if (!TextUtils.isEmpty(gameCode)){
            resetAdapterData();
            //没网络情况
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                // Offline: stops the spinner, hides both lists and the floating buttons, and shows
                // the network error view, whose retry button calls back here.
                setRefreshing(false);//下拉刷新停止转圈
                if (mRvGuessMatchSeries.getVisibility() == View.VISIBLE) {
                    mRvGuessMatchSeries.setVisibility(View.GONE);
                }
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (mLlGuessMatchFloatButton.getVisibility() == View.VISIBLE) {
                    mLlGuessMatchFloatButton.setVisibility(View.GONE);
                }
                if (rl_netconnet_error.getVisibility() == View.GONE) {
                    rl_netconnet_error.setVisibility(View.VISIBLE);
                }
            } else {
                if (rl_netconnet_error.getVisibility() == View.VISIBLE) {
                    rl_netconnet_error.setVisibility(View.GONE);
                }
                //恢复显示
                if (mRvGuessMatchSeries.getVisibility() == View.GONE) {
                    mRvGuessMatchSeries.setVisibility(View.VISIBLE);
                }
                if (mRecyclerView.getVisibility() == View.GONE) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                if (mLlGuessMatchFloatButton.getVisibility() == View.GONE) {
                    mLlGuessMatchFloatButton.setVisibility(View.VISIBLE);
                }
                //刷新数据
                setRefreshing(true);
                // Game types are requested only while the presenter has none, so later reloads
                // reuse the list the game popup is built from.
                if (presenter.getGameTypes().isEmpty()) {
                    presenter.loadGameTypes();
                }
                //load first single match
                presenter.getSeriesPage().pageIndex = 1;
                // Both page indexes go back to 1 so that the load-more listener and
                // onRefreshFinished's series check treat the next series request as a fresh first
                // page; only singles are requested here, and series follow from onRefreshFinished.
                presenter.getSinglePage().pageIndex = 1;
                presenter.refreshSingleMatches(matchTypeIds, gameCode);
            }
        }
    }

    @Override
    public void onRefreshFinished() {
        //refresh single list
        setRefreshing(false);
        // The empty view is set only when both lists are empty, so a screen with just series
        // matches still shows them.
        mRefreshLayout.setVisibility(View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
        mRvGuessMatchSeries.setVisibility(presenter.getSeriesMatches().size() < 1 ? View.GONE : View.VISIBLE);
        if (presenter.getSingleMatches().size() < 1 && presenter.getSeriesMatches().size() < 1) {
            adapter.setEmptyView(emptyView);
        }
        // Locates the first-match id in the single list: with bMatchIds [11, 12, 13] and an id of
        // 12, firstIndex becomes 1. When the id is 0 or below, or is not found, firstIndex keeps
        // its previous value.
        int firstIndexBMatchId = presenter.getFirstMatchId();
        if (firstIndexBMatchId > 0 && presenter.getSingleMatches().size() > 0) {
            for (int i = 0; i < presenter.getSingleMatches().size(); i++) {
                if (presenter.getSingleMatches().get(i).bMatchId == firstIndexBMatchId) {
                    firstIndex = i;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Passing true re-enables load-more after a refresh that onLoadMoreSeriesFinished may have
        // closed.
        adapter.notifyDataChangedAfterLoadMore(true);
        // Scrolls to the located match, so a refresh lands on it instead of the list's top.
        mRecyclerView.scrollToPosition(firstIndex);
        //series data in case less than 10 after single data refresh finished
        if (presenter.getSingleMatches().size() < 10 && presenter.getSeriesPage().pageIndex < 2) {
            //after single refresh,then refresh series match
            presenter.refreshSeriesMatches(matchTypeIds, gameCode);
        }
    }

    @Override
    public void showNetworkError() {
        setRefreshing(false);//下拉刷新停止转圈
        mRefreshLayout.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);
        seriesAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSeriesFinished() {
        setRefreshing(false);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRvGuessMatchSeries.setVisibility(presenter.getSeriesMatches().size() < 1 ? View.GONE : View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
        if (!presenter.getSeriesPage().hasNext) {
            adapter.notifyDataChangedAfterLoadMore(false);
            adapter.addFooterView(footerView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(true);
        }
        Logger.d("firstIndexBMatchId:" + presenter.getFirstMatchId());
    }

    @Override
    public void onLoadMoreSingleFinished() {
        setRefreshing(false);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRvGuessMatchSeries.setVisibility(presenter.getSeriesMatches().size() < 1 ? View.GONE : View.VISIBLE);
        seriesAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        int firstIndexBMatchId = presenter.getFirstMatchId();
        if (firstIndexBMatchId > 0 && presenter.getSingleMatches().size() > 0) {
            for (int i = 0; i < presenter.getSingleMatches().size(); i++) {
                if (presenter.getSingleMatches().get(i).bMatchId == firstIndexBMatchId) {
                    firstIndex = i;
                    Logger.d("bMatchId == bMatchId,i:" + i);
                    break;
                }
            }
        }
        Logger.d("firstIndexBMatchId:" + firstIndexBMatchId + ",firstIndex:" + firstIndex);
    }

    /**
     * show the game filter view
     */
    private void showGameFilter() {
        // Does nothing until game types exist; tapping while the popup is open closes it. The
        // slide view is reset to the applied game so an unconfirmed pick from last time is not
        // shown.
        if (presenter.getGameTypes().size() > 0 && gameFilterPopup != null) {
            if (gameFilterPopup.isShowing()) {
                gameFilterPopup.dismiss();
            } else {
                gameFilterSlideView.setSeletion(selectedGameIndex);
                gameFilterPopup.showAsDropDown(mTvGuessmatchTitleGameName, 0, 0);
                setWindowDimmed(true);
                mTvGuessmatchTitleGameName.setSelected(true);
            }
        }
    }

    /**
     * open team search view
     */
    public void openTeamSearch() {
        // Starts TeamSearchActivity through the fragment rather than the activity.
        Intent intent = new Intent(activity, TeamSearchActivity.class);
        startActivity(intent);
    }

    /**
     * load the match types
     */
    public void loadMatchTypes() {
        // Match types are loaded per game, so there is nothing to fetch without a game code.
        if (!TextUtils.isEmpty(gameCode)) {
            presenter.loadMatchClasses(gameCode);
        }
    }

    /**
     * after loaded match types,then set window dim and show match filter view
     */
    @Override
    public void onMatchClassesLoaded() {
        //copy matchTypeId when open and dismiss matchFilter
        copiedMatchTypeIds = matchTypeIds;
        Logger.d("copyMatchTypeId:" + copiedMatchTypeIds);
        // Because the snapshot is taken before the popup opens, applyMatchFilter compares the
        // user's new choice with the filter in effect at that moment.
        showMatchFilter();
    }

    private void showMatchFilter() {
        // The adapter is notified because the presenter refills the static matchTypeList that it
        // wraps.
        if (matchFilterPopup != null && matchFilterList != null) {
            matchFilterPopup.showAsDropDown(mTvGuessmatchTitleGameName, 0, 0);
            matchFilterAdapter.notifyDataSetChanged();
            setWindowDimmed(true);
        }
    }

    @Override
    public void onGameTypesLoaded() {
        // The slide view is filled only when there are game types; refreshGameName runs either way
        // so the title is always set.
        if (presenter.getGameTypes().size() > 0 && gameFilterSlideView != null) {
            gameFilterSlideView.setItems(presenter.getGameTypes());
        }
        refreshGameName();
    }

    @Override
    public void onGameTypesFailed() {
        // On failure the title still comes from gameCode via GameNames.
        refreshGameName();
    }

    /**
     * refresh gameName
     */
    private void refreshGameName() {
        // With no game list, gameCode is kept and the index reset to 0. Otherwise gameCode is
        // matched in the list: codes [A, B, C] and gameCode B give index 1. If the code is absent,
        // the old index survives and gameCode becomes that entry's code; an index past the end
        // falls back to 0. Each entry's gameCode must be non-null for equals.
        List<InfoListGameType.DataListBean> gameList = presenter.getGameTypes();
        if (gameList.isEmpty()) {
            selectedGameIndex = 0;
            mTvGuessmatchTitleGameName.setText(GameNames.getGameName(activity, gameCode));
        } else {
            if (gameList.size() > selectedGameIndex) {
                for (int i = 0; i < gameList.size(); i++) {
                    if (gameList.get(i).gameCode.equals(gameCode)) {
                        selectedGameIndex = i;
                        break;
                    }
                }
            } else {
                selectedGameIndex = 0;
            }
            gameCode = gameList.get(selectedGameIndex).gameCode;
            mTvGuessmatchTitleGameName.setText(GameNames.getGameName(activity, gameCode));
        }
        Logger.d("gameListSize:" + gameList.size());
        Logger.d("gameCode:" + gameCode);
        Logger.d("gameCodeListSelectedIndex:" + selectedGameIndex);
    }

    /**
     * Dims or restores the whole activity window; the popup dismiss listeners undo the dim.
     */
    private void setWindowDimmed(boolean dim) {
        if (dim) {
            dimWindow();
        } else {
            undimWindow();
        }
    }

    /**
     * init the game filter view
     */
    private void initGameFilterPopup(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Popup is full-width and 160dp high; a background with focusable and outside-touchable
        // lets a tap outside or the back key dismiss it.
        View gameView = inflater.inflate(R.layout.dialog_guessmatch_gamefiltrate, container, false);
        gameFilterSlideView = (MainSlideView) gameView.findViewById(R.id.sv_guessmatch_gamefilter_content);
        TextView sureButton = (TextView) gameView.findViewById(R.id.tv_guessmatch_gamefilter_sure);
        gameFilterPopup = new PopupWindow(gameView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 160));
        gameFilterPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        gameFilterPopup.setFocusable(true);
        gameFilterPopup.setOutsideTouchable(true);
        // A pick at index 3 stores 2; a pick at index 0 leaves pendingGameIndex unchanged, so the
        // last real game picked is what sure applies.
        gameFilterSlideView.setOnSlideViewListener(new MainSlideView.OnSlideViewListener() {
            @Override
            public void onSelected(int index, String content) {
                if (index > 0) {
                    // because 0 is 'all' ,so should index minus 1
                    pendingGameIndex = index - 1;
                }
            }
        });
        /**
         * the sure clickListener
         */
        RxView.clicks(sureButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            // Applies the pick only when it differs from the applied game and lies within the
            // loaded list. Changing game clears the match-type filter and the first-match id,
            // since both belong to the old game, then reloads; the popup closes in every case.
            @Override
            public void call(Void aVoid) {
                if (selectedGameIndex != pendingGameIndex) {
                    if (pendingGameIndex < presenter.getGameTypes().size()) {
                        selectedGameIndex = pendingGameIndex;
                        gameCode = presenter.getGameTypes().get(selectedGameIndex).gameCode;
                        mTvGuessmatchTitleGameName.setText(GameNames.getGameName(activity, gameCode));
                        //changed game,matchType reset 0
                        matchTypeIds = null;
                        //清空userMatchPre
                        GuessMatchListPresenter.selectedMatchTypeCount = 0;
                        GuessMatchListPresenter.matchTypeList.clear();
                        presenter.resetFirstMatchId();//changed game,matchItem refresh to current time
                        onViewReady(); //refresh match list data
                    }
                }
                gameFilterPopup.dismiss();
            }
        });
        // Runs for both the sure button and an outside tap, so the window is always undimmed and
        // the title deselected.
        gameFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowDimmed(false);
                mTvGuessmatchTitleGameName.setSelected(false);
            }
        });
    }

    /**
     * init the match filter view
     */
    private void initMatchFilterPopup(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Match types show in a three-column grid inside a full-width popup 154dp high,
        // dismissible the same way as the game popup.
        View matchView = inflater.inflate(R.layout.dialog_guessmatch_matchfilter, container, false);
        matchFilterList = (RecyclerView) matchView.findViewById(R.id.rv_guessmatch_matchfilter_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false);
        matchFilterList.setLayoutManager(gridLayoutManager);
        matchFilterSure = (TextView) matchView.findViewById(R.id.tv_guessmatch_matchfilter_sure);
        matchFilterPopup = new PopupWindow(matchView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 154));
        matchFilterPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        matchFilterPopup.setFocusable(true);
        matchFilterPopup.setOutsideTouchable(true);

        /**
         * dismiss the matchFilter
         */
        matchFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Only undims; the choice is applied by the sure button alone, so closing any other
            // way leaves matchTypeIds unchanged.
            @Override
            public void onDismiss() {
                setWindowDimmed(false);
            }
        });
        /** init matchFilter */
        matchFilterAdapter = new MatchTypeAdapter(R.layout.item_guesscenter_match_filter, GuessMatchListPresenter.matchTypeList);
        matchFilterList.setAdapter(matchFilterAdapter);
        matchFilterAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            // Entry 0 means no type filter, as applyMatchFilter shows. Clicks keep
            // selectedMatchTypeCount at 1 or more: a deselect that would leave nothing selected
            // shows a toast and returns. Selecting entry 0 clears all the others, and selecting
            // any other entry clears entry 0.
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {
                    if (GuessMatchListPresenter.matchTypeList.get(position).isSelect) {
                        if (GuessMatchListPresenter.selectedMatchTypeCount <= 1) {
                            Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            GuessMatchListPresenter.matchTypeList.get(0).isSelect = false;
                            GuessMatchListPresenter.selectedMatchTypeCount--;
                        }
                    } else {
                        // Entry 0 is counted first, so the count is at least 2 whenever another
                        // entry is still selected. For example, {2, 3} with count 2 becomes {0}
                        // with count 1 after this loop.
                        for (int i = 0; i < GuessMatchListPresenter.matchTypeList.size(); i++) {
                            if (i == 0) {
                                GuessMatchListPresenter.matchTypeList.get(i).isSelect = true;
                                GuessMatchListPresenter.selectedMatchTypeCount++;
                            } else {
                                if (GuessMatchListPresenter.matchTypeList.get(i).isSelect) {
                                    if (GuessMatchListPresenter.selectedMatchTypeCount <= 1) {
                                        Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        GuessMatchListPresenter.matchTypeList.get(i).isSelect = false;
                                        GuessMatchListPresenter.selectedMatchTypeCount--;
                                    }
                                }
                                continue;
                            }
                        }
                    }
                } else {
                    // An entry other than 0 toggles; tapping the only selected entry, for example
                    // {2} with count 1, gives the toast and no change.
                    if (GuessMatchListPresenter.matchTypeList.get(position).isSelect) {
                        if (GuessMatchListPresenter.selectedMatchTypeCount <= 1) {
                            Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            GuessMatchListPresenter.matchTypeList.get(position).isSelect = false;
                            GuessMatchListPresenter.selectedMatchTypeCount--;
                        }
                    } else {
                        GuessMatchListPresenter.matchTypeList.get(position).isSelect = true;
                        GuessMatchListPresenter.selectedMatchTypeCount++;
                    }
                    // Picking a specific type drops entry 0: {0} plus a tap on 2 goes to count 2,
                    // then entry 0 is cleared, leaving {2} with count 1.
                    if (GuessMatchListPresenter.matchTypeList.get(0).isSelect) {
                        if (GuessMatchListPresenter.selectedMatchTypeCount <= 1) {
                            Toast.makeText(activity, R.string.guesscenter_gameselect_phrase, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            GuessMatchListPresenter.matchTypeList.get(0).isSelect = false;
                            GuessMatchListPresenter.selectedMatchTypeCount--;
                        }
                    }
                }
                Logger.d(className, "selectMatchClassSum:" + GuessMatchListPresenter.selectedMatchTypeCount);
                // Redraws every cell because one tap can change several entries.
                matchFilterAdapter.notifyDataSetChanged();
            }
        });
        /**
         * the sure clickListener, 确定按钮
         */
        RxView.clicks(matchFilterSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Selections are edited in place as the user taps; this builds matchTypeIds from
                // them and decides whether to reload.
                applyMatchFilter();
            }
        });
    }

    private void applyMatchFilter() {
        // Items at positions 2 and 4 with ids 3 and 7 build "3,7,"; the trailing comma is cut to
        // give "3,7". Entry 0 selected sets null instead.
        StringBuilder matchTypeIdBuilder = new StringBuilder();
        if (GuessMatchListPresenter.matchTypeList.size() > 0) {
            if (!GuessMatchListPresenter.matchTypeList.get(0).isSelect) {
                for (int i = 0; i < GuessMatchListPresenter.matchTypeList.size(); i++) {
                    if (i != 0 && GuessMatchListPresenter.matchTypeList.get(i).isSelect) {
                        matchTypeIdBuilder.append(GuessMatchListPresenter.matchTypeList.get(i).matchTypeId + ",");
                    }
                }
                if (!TextUtils.isEmpty(matchTypeIdBuilder.toString())) {
                    matchTypeIds = matchTypeIdBuilder.toString().substring(0, matchTypeIdBuilder.length() - 1);
                }
            } else {
                matchTypeIds = null;
            }
            Logger.d(className, "matchTypeId:" + matchTypeIds);
            //open when copyMatchTypeId is null
            if (TextUtils.isEmpty(copiedMatchTypeIds)) {
                //open and dismiss match id not change，dismiss
                if (TextUtils.isEmpty(matchTypeIds)) {
                    matchFilterPopup.dismiss();
                } else {
                    onViewReady();//opened before matchId is null and set a value ,so refresh the page
                    matchFilterPopup.dismiss();
                }
            } else {
                //opened before has matchId ,so when set null ,should to refresh
                if (!TextUtils.isEmpty(matchTypeIds)) {
                    if (copiedMatchTypeIds.equals(matchTypeIds)) {
                        matchFilterPopup.dismiss();
                    } else {
                        onViewReady();//has matchId change ,so refresh and dismiss
                        matchFilterPopup.dismiss();
                    }
                } else {
                    onViewReady();
                    matchFilterPopup.dismiss();//has matchId change null ,so refresh and dismiss
                }
            }
        }
    }

    private void dimWindow() {
        // Uses getActivity() and sets alpha 0.5 on the activity's window, dimming everything
        // behind the popup; undimWindow sets it back to 1.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);
    }

    private void undimWindow() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }

}
