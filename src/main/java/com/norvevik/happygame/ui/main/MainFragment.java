/*
 * Hosts the main screen: a four-page pager (information, guess center, video list, match list)
 * under a tab strip, plus a title bar whose game name opens a drop-down popup for picking a game
 * category. The presenter loads the game-type list once the view is ready. loadGameCode then takes
 * the committed entry and pushes its code into the title, DataBaseFragment's static shared code
 * and each child page. Separately, when the page becomes visible with a logged-in user, it asks
 * the presenter for the last bet result and, if any record exists, shows a WinPromptDialog whose
 * button jumps to the guess-center page.
 */
package com.norvevik.happygame.ui.main;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.bean.info.LastBetResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.match.MatchListFragment;
import com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment;
import com.norvevik.happygame.ui.dialog.WinPromptDialog;
import com.norvevik.happygame.ui.guess.guesscenter.GuessCenterFragment;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.information.InfoFragment;
import com.norvevik.happygame.ui.information.video.VideoListFragment;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.GameNames;
import com.norvevik.happygame.widget.GuessContainerViewPager;
import com.norvevik.happygame.widget.MainSlideView;

import rx.functions.Action1;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainFragment extends BaseLazyFragment implements MainContract.MainView {

    @BindView(R.id.tv_main_title_game_name)
    TextView mTvMainTitleGameName;
    @BindView(R.id.ll_main_title_match_filter_and_team_search)
    LinearLayout mLlMainTitleMatchFilterAndTeamSearch;
    @BindView(R.id.iv_main_title_match_filter)
    ImageView mIvMainTitleMatchFilter;
    @BindView(R.id.iv_main_title_team_search)
    ImageView mIvMainTitleTeamSearch;
    @BindView(R.id.tl_main_tabs)
    TabLayout mTlMainTabs;
    @BindView(R.id.vp_main_pager)
    GuessContainerViewPager mVpMainPager;
    private GuessCenterFragment guessCenterFragment;
    private WinPromptDialog winPromptDialog;
    private PopupWindow filterPopup;
    private TextView filterConfirmView;
    private MainSlideView filterSlideView;
    /**
     * Index into the presenter's game-type list of the game that is committed and shown in the
     * title. loadGameCode resets it to 0 when it lies past the end of the list.
     */
    private int selectedGameIndex = 0;
    /**
     * Set by slide callbacks and copied into selectedGameIndex only when the confirm button is
     * clicked.
     */
    private int slideSelectedIndex = 0;//当前正在选择的项目索引
    /**
     * Stays empty when the game-type list is empty; otherwise it holds the code of the entry at
     * selectedGameIndex.
     */
    private String currentGameCode = "";
    /**
     * Set in onViewCreated; setUserVisibleHint ignores visibility changes until this is true.
     */
    private boolean viewCreated;
    /**
     * Holds 1 while a last-bet-result request is in flight and 0 otherwise. It stops onResume and
     * setUserVisibleHint from both starting a request, and both presenter callbacks reset it.
     */
    private int loginRequested = 0;
    private InfoFragment informationFragment;

    @Override
    protected Presenter createPresenter() {
        return createMainPresenter();
    }

    public static MainFragment newInstance() {
        Bundle bundle = new Bundle();
        MainFragment ballFragment = new MainFragment();
        ballFragment.setArguments(bundle);
        return ballFragment;
    }

    /**
     * The presenter is MainPresenterImpl, which is itself a lifecycle fragment, obtained through
     * addFragment with its class. This method is protected, so a subclass can override it.
     */
    protected MainContract.MainPresenter createMainPresenter() {
        return addFragment(MainPresenterImpl.class);
    }

    private VideoListFragment videoFragment;
    private MatchListFragment matchDatabaseFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The game filter popup is built from its own layout and kept for the fragment's lifetime;
        // the slide view and confirm button are taken from that layout, not from the fragment
        // view.
        View popupContentView = inflater.inflate(R.layout.dialog_main_game_filtrate, container, false);
        filterSlideView = (MainSlideView) popupContentView.findViewById(R.id.sv_main_game_filter_dialog_content);
        filterConfirmView = (TextView) popupContentView.findViewById(R.id.tv_main_game_filter_dialog_sure);
        // The popup spans the full width and is 160 dp tall. The transparent background drawable,
        // together with focusable and outside-touchable, lets a tap outside or the back key
        // dismiss it.
        filterPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 160));
        filterPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        // Fills the @BindView fields through MainFragment$$ViewBinder; those fields are null
        // before this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets a default for the shared static game code before the list arrives; loadGameCode
        // overwrites it once a non-empty list loads.
        DataBaseFragment.sharedGameCode = "lol";
        viewCreated = true;

        informationFragment = InfoFragment.newInstance();
        guessCenterFragment = GuessCenterFragment.newInstance();
         videoFragment = VideoListFragment.newInstance();
        matchDatabaseFragment=MatchListFragment.newInstance();
        // List order fixes the page positions: 0 information, 1 guess center, 2 video, 3 match
        // list. Position 1 is relied on below for the title buttons and for the dialog's jump.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(informationFragment);
        fragments.add(guessCenterFragment);
        fragments.add(videoFragment);
        fragments.add(matchDatabaseFragment);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), activity, fragments);
        mVpMainPager.setAdapter(mainPagerAdapter);
        mTlMainTabs.setupWithViewPager(mVpMainPager);
        mTlMainTabs.setTabMode(TabLayout.MODE_FIXED);
        // With four pages the farthest neighbour is 3 away, so a limit of 4 keeps every page
        // alive.
        mVpMainPager.setOffscreenPageLimit(4);
        // getTabAt returns a tab for every index below getTabCount, and each default tab is
        // replaced by the adapter's custom title view.
        for (int i = 0, tabsCount = mTlMainTabs.getTabCount(); i < tabsCount; i++) {
            TabLayout.Tab tab = mTlMainTabs.getTabAt(i);
            tab.setCustomView(mainPagerAdapter.createTabView(i));
        }
        // A zero height hides the selection indicator; the custom tab views show the selection
        // instead.
        mTlMainTabs.setSelectedTabIndicatorHeight(0);
        mTlMainTabs.setScrollPosition(mTlMainTabs.getSelectedTabPosition(), 1, true);
        // The filter and team-search buttons become VISIBLE only when position 1 is selected and
        // the bar is currently GONE; every other case gives GONE. For example, swiping from page 0
        // to page 1 shows the bar, and moving on to page 2 hides it.
        mLlMainTitleMatchFilterAndTeamSearch.setVisibility(
                (mTlMainTabs.getSelectedTabPosition() == 1 && mLlMainTitleMatchFilterAndTeamSearch.getVisibility() == View.GONE)
                        ? View.VISIBLE : View.GONE);
        mVpMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                mLlMainTitleMatchFilterAndTeamSearch.setVisibility(
                        (position == 1 && mLlMainTitleMatchFilterAndTeamSearch.getVisibility() == View.GONE)
                                ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (filterPopup != null) {
            // Every dismissal path (outside tap, back key, title toggle or confirm) passes through
            // here, so the title's selected state and the window alpha are always restored.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTvMainTitleGameName.setSelected(false);
                    undimWindow();
                }
            });
        }

        // throttleFirst lets only the first click in each 500 ms window through, so a fast double
        // tap cannot show and dismiss the popup at once. The toggle does nothing while the
        // game-type list is empty.
        RxView.clicks(mTvMainTitleGameName).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                if ((((MainContract.MainPresenter) presenter).getGameTypes().size() > 0) && filterPopup != null) {
                    if (filterPopup.isShowing()) {
                        filterPopup.dismiss();
                    } else {
                        Logger.log("gameCodeListSelectedIndex:" + selectedGameIndex);
                        // Seeds the slider with the committed index so the picker opens on the
                        // game that is currently shown.
                        filterSlideView.setSeletion(selectedGameIndex);
                        filterPopup.showAsDropDown(mTvMainTitleGameName, 0, 0);
                        mTvMainTitleGameName.setSelected(true);
                        dimWindow();
                    }
                }
            }
        });

        if (filterSlideView != null) {
            filterSlideView.setOnSlideViewListener(new MainSlideView.OnSlideViewListener() {
                @Override
                public void onSelected(int position, String gameShortName) {
                    // Position 0 is ignored and keeps the previous pending index; a position p
                    // greater than 0 maps to index p - 1, so 3 becomes 2.
                    if (position > 0) {
                        slideSelectedIndex = position - 1;
                    }
                    Logger.log("onSelected,slideSelectedIndex:" + slideSelectedIndex);
                }
            });
        }

        RxView.clicks(filterConfirmView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                // For example, with committed index 0 and pending index 2, index 2 is committed
                // and the pages reload. When the two are equal, the popup just closes.
                boolean isGameCodeUpdated = (selectedGameIndex != slideSelectedIndex);
                        /*点击确定选中了不同的游戏时才再加载数据*/
                if (isGameCodeUpdated) {
                    selectedGameIndex = slideSelectedIndex;
                    loadGameCode();
                }
                Logger.log("call,gameCodeListSelectedIndex:" + selectedGameIndex);
                // Dismissing here also runs the dismiss listener, which undims the window.
                filterPopup.dismiss();
            }
        });

        // Both title icons delegate to the guess center fragment; its filter popup is anchored to
        // the title text.
        RxView.clicks(mIvMainTitleMatchFilter).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                if (guessCenterFragment != null) {
                    guessCenterFragment.showFilterPopup(mTvMainTitleGameName);
                }
            }
        });

        RxView.clicks(mIvMainTitleTeamSearch).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                if (guessCenterFragment != null) {
                    guessCenterFragment.openTeamSearch();
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        ((MainContract.MainPresenter) presenter).fetchGameTypes();
    }

    @Override
    public void onGameCodesLoaded() {
        // The slider receives only a non-empty list, but loadGameCode runs in either case.
        if ((((MainContract.MainPresenter) presenter).getGameTypes().size() > 0) && filterSlideView != null) {
            filterSlideView.setItems(((MainContract.MainPresenter) presenter).getGameTypes());
        }
        loadGameCode();
    }

    @Override
    public void onGameCodesError() {
        // The presenter empties its list on error, so loadGameCode takes the empty branch: the
        // title shows the name for an empty code and the child pages keep their previous code.
        loadGameCode();
    }

    /**
     * Reads the presenter's live list and applies the committed game to the title, the static
     * shared code and all four pages. In the empty branch only the title changes.
     */
    private void loadGameCode() {
        List<InfoListGameType.DataListBean> gameTypes = ((MainContract.MainPresenter) presenter).getGameTypes();
        if (gameTypes.isEmpty()) {
            currentGameCode = "";
            mTvMainTitleGameName.setText(GameNames.getGameName(activity, currentGameCode));
        } else {
            // Clamps a stale index, for example index 4 with 3 entries becomes 0.
            if (gameTypes.size() <= selectedGameIndex) {
                selectedGameIndex = 0;
            }
            currentGameCode = gameTypes.get(selectedGameIndex).gameCode;
            mTvMainTitleGameName.setText(GameNames.getGameName(activity, currentGameCode));
            // Static field, so other screens that read DataBaseFragment.sharedGameCode see the new
            // game without a reference to this fragment.
            DataBaseFragment.sharedGameCode = currentGameCode;
            if (informationFragment != null) {
                informationFragment.setCategory(currentGameCode);
            }
            if (guessCenterFragment != null) {
                guessCenterFragment.setGameCode(currentGameCode);
            }
            // 设置当前视频的游戏品类(与资讯同步)
            if (videoFragment != null) {
                videoFragment.setGameCode(currentGameCode);
            }
            if (matchDatabaseFragment != null) {
                matchDatabaseFragment.setGameCode(currentGameCode);
            }

        }
    }

    /**
     * Dims the window behind the filter popup
     * <p>
     * window.setAttributes(lp)设置背景色(0.0-1.0)
     */
    private void dimWindow() {
        // Lowers the alpha of the whole activity window to 0.5 while the popup shows; undimWindow
        // sets it back to 1.0. getActivity() must be attached here.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    private void undimWindow() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume fetches the last bet result only while the page is visible. The cast requires
        // the host activity to be a HomeActivity.
        if (visibleToUser) {
            CommonUtils commonUtils = ((HomeActivity) activity).getAppComponent().getDataComponent();
            // Requires a logged-in user, non-null login data and no request already in flight.
            if ((commonUtils.isLoggedIn()) && (commonUtils.getLoginData() != null) && (loginRequested == 0)) {
                String loginToken = commonUtils.getLoginData().token;
                String deviceToken = commonUtils.getDeviceToken();
                // Set before the call so that a second trigger arriving meanwhile sees 1 and
                // skips.
                loginRequested = 1;
                Logger.log("onResume,fetchLastBetResult");
                ((MainContract.MainPresenter) presenter).fetchLastBetResult(loginToken, deviceToken);
            }
        }
    }

    /**
     * Last value passed to setUserVisibleHint; false until the first call.
     */
    private boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Mirrors the onResume check so that a page becoming visible while already resumed also
        // fetches, but only after onViewCreated has run.
        if (isVisibleToUser && this.visibleToUser && viewCreated) {
            CommonUtils commonUtils = ((HomeActivity) activity).getAppComponent().getDataComponent();
            if ((commonUtils.isLoggedIn()) && (commonUtils.getLoginData() != null) && (loginRequested == 0)) {
                String loginToken = commonUtils.getLoginData().token;
                String deviceToken = commonUtils.getDeviceToken();
                loginRequested = 1;
                ((MainContract.MainPresenter) presenter).fetchLastBetResult(loginToken, deviceToken);
            }
        }
    }

    @Override
    public void onLastBetResultLoaded() {
        // Reset before any early return so that a later resume or visibility change can fetch
        // again.
        loginRequested = 0;
        // No dialog appears when the page is hidden, the result is null, its page is null or
        // totalCount is below 1.
        if (!visibleToUser) {
            return;
        }
        if (((MainContract.MainPresenter) presenter).getLastBetResult() == null) {
            return;
        }
        LastBetResultDataBean lastBetResult = ((MainContract.MainPresenter) presenter).getLastBetResult();
        if (lastBetResult.page == null) {
            return;
        }
        PageBean page = lastBetResult.page;
        if (page.totalCount < 1) {
            return;
        }
        Logger.log("onLoadLastBetResultFinish,totalCount:" + page.totalCount);
        // An existing dialog is dismissed when its user-visible hint is true and otherwise just
        // dropped; in every case a new dialog is built from the latest result.
        if (winPromptDialog != null) {
            if (winPromptDialog.getUserVisibleHint()) {
                winPromptDialog.dismiss();
                winPromptDialog = null;
                winPromptDialog = WinPromptDialog.newInstance(lastBetResult);
            } else {
                winPromptDialog = null;
                winPromptDialog = WinPromptDialog.newInstance(lastBetResult);
            }
        } else {
            winPromptDialog = WinPromptDialog.newInstance(lastBetResult);
        }
        // Shown on the activity's fragment manager with the class simple name as tag; the listener
        // is attached after show.
        winPromptDialog.show(getActivity().getSupportFragmentManager(), WinPromptDialog.class.getSimpleName());
        winPromptDialog.setListener(new WinPromptDialog.OnGuessListener() {
            @Override
            public void onGuessClick() {
                // The pager field is null after unbind. Position 1 is the guess center page, and
                // the pager is moved only if it is not already there.
                if (mVpMainPager != null) {
                    if (mVpMainPager.getCurrentItem() != 1) {
                        mVpMainPager.setCurrentItem(1);
                    }
                }
            }
        });
    }

    @Override
    public void onLastBetResultError() {
        Logger.log("onLoadLastBetResultError");
        // Clears the in-flight flag so the next resume or visibility change retries.
        loginRequested = 0;
    }
}
