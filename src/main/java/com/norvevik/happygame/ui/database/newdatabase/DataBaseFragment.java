/*
 * Builds a database screen with a horizontal game list, a match gallery at the top, and two
 * optional vote-rank grids for players and teams, each shown only when its integer switch from
 * config equals 1. The fragment only renders: every list lives in the presenter, cast to
 * DatabaseContract.DatabaseView. onViewReady asks the presenter to load data, and the presenter
 * answers through the onXxxLoaded and onXxxDone callbacks, which refresh adapters or rebuild the
 * gallery. Picking a game stores its code in both selectedGameCode and the static sharedGameCode,
 * then reloads matches, which in turn rebuilds the gallery. Rank dialogs that need a login are
 * deferred through two flags, set by strings arriving on the event bus and consumed in onResume.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.corps.VoteRankList;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.database.match.MatchActivity;
import com.norvevik.happygame.ui.database.match.MatchDetailActivity;
import com.norvevik.happygame.ui.database.match.MatchListFragment;
import com.norvevik.happygame.ui.database.newdatabase.battledata.BattleDataActivity;
import com.norvevik.happygame.ui.database.transfer.TransferActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.simulator.SimulatorActivity;
import com.norvevik.happygame.util.AnimUtils;
import com.norvevik.happygame.util.ConfigManager;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.widget.DrawableDividerDecoration;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rainbow.library.CycleGalleryViewPager;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * description：数据库fragment
 */

public class DataBaseFragment extends BaseLazyFragment implements DatabaseContract.LoadingView {
    /**
     * Placeholder pages for the gallery while the presenter has no matches; getCount returns this
     * array's length (3) in that case and instantiateItem indexes it by page position.
     */
    private int[] bannerImages = new int[]{R.mipmap.ic_banner_defualt, R.mipmap.ic_banner_defualt, R.mipmap.ic_banner_defualt};
    /**
     * Static, so the last selected game code is held across every instance of this class; it is
     * written together with selectedGameCode, both on a game-list click and after news types load.
     */
    public static String sharedGameCode;//新闻类型code
    /**
     * Starts empty and stays empty if the news-type list arrives empty, yet loadMatches is still
     * called with it; the filter button also passes it to MatchActivity as the "gameCode" extra.
     */
    private String selectedGameCode = "";
    private VoteRankAdapter playerRankAdapter;//热门玩家适配器
    private VoteRankAdapter teamRankAdapter;//明星战队适配器
    /**
     * Pixel offset from the left edge at which the chosen game item is placed when scrolled to;
     * computed once in onViewCreated.
     */
    private int scrollOffset;//游戏列表滚动偏移量
    private LinearLayoutManager gameListLayoutManager;
    private NewsTypeAdapter gameListAdapter;
    /**
     * Pending-dialog flags armed by event-bus strings. onResume clears each one only after its
     * dialog is actually shown, so a flag stays armed until a resume finds the matching list
     * non-empty.
     */
    private boolean showPlayerRankDialog;
    private boolean showTeamRankDialog;
    /**
     * Only the exact value 1 enables a section; any other value hides it and skips its loading.
     * Both defaults are overwritten in onCreate by loadFunctionSwitches.
     */
    private int playerRankEnabled = 1;// 球星战队|热门球员开关,0关闭，1开启
    private int teamRankEnabled = 1;  // 明星战队|热门球队

    @Override
    protected Presenter createPresenter() {
        // The returned object becomes the presenter field that every callback below casts to
        // DatabaseContract.DatabaseView.
        return providePresenter();
    }

    /**
     * Reads two integer config keys in onCreate, before the view exists, so onViewCreated
     * (visibility and adapters) and onViewReady (which ranks to load) both see the same values.
     */
    private void loadFunctionSwitches() {
        playerRankEnabled = ConfigManager.getInt("rqxs");
        teamRankEnabled = ConfigManager.getInt("mxzd");
        Logger.debug("functionSwitchRQXS:" + playerRankEnabled);
        Logger.debug("functionSwitchMXZD:" + teamRankEnabled);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_databases;
    }

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads the
     * arguments.
     */
    public static DataBaseFragment newInstance() {
        Bundle args = new Bundle();
        DataBaseFragment fragment = new DataBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFunctionSwitches();//首次创建读取功能开关
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 热门球员
        if (playerRankEnabled == 1) {
            // The adapter and grid are built only when the switch is 1; otherwise the section is
            // hidden and setupPlayerRank is not called, so playerRankAdapter is never created.
            if (mLlDatabasePopularityPlayerParentView.getVisibility() == View.GONE)
                mLlDatabasePopularityPlayerParentView.setVisibility(View.VISIBLE);
            setupPlayerRank();
        } else {
            if (mLlDatabasePopularityPlayerParentView.getVisibility() == View.VISIBLE)
                mLlDatabasePopularityPlayerParentView.setVisibility(View.GONE);
        }
        // 明星战队
        if (teamRankEnabled == 1) {
            // Same rule as the player section: setupTeamRank runs only when the team switch is 1.
            if (mLlDatabaseStarTeamParentView.getVisibility() == View.GONE)
                mLlDatabaseStarTeamParentView.setVisibility(View.VISIBLE);
            setupTeamRank();
        } else {
            if (mLlDatabaseStarTeamParentView.getVisibility() == View.VISIBLE)
                mLlDatabaseStarTeamParentView.setVisibility(View.GONE);
        }

        //接收去登录再跳到数据库时，传过来的登录事件
        getAppComponent().getEventBus()
                .toObservable()
                .compose(this.<Object>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // The bus carries any object; only a String equal to one of the two tokens
                        // arms a flag, and every other event is ignored. The dialog itself is
                        // shown later in onResume. The subscription is bound to the fragment
                        // lifecycle and delivered on the main thread.
                        if (event instanceof String) {
                            if ("SHOWPLAYERRANKDIALOG".equals(event.toString())) {
                                //显示 热门球员弹出窗
                                showPlayerRankDialog = true;
                            } else if ("SHOWTEAMRANKDIALOG".equals(event.toString())) {
                                //显示 球队排名弹出窗
                                showTeamRankDialog = true;
                            }
                        }
                    }
                });
        // Half the screen width minus 39dp in pixels. Example: on a 1080-pixel-wide screen where
        // 39dp is 117 px, this gives 540 - 117 = 423, so a selected item starts 423 px from the
        // left.
        scrollOffset = activity.getResources().getDisplayMetrics().widthPixels / 2 - DensityUtil.dp2px(activity, 39.0F);
        // Order matters: click streams are bound first; the gallery is then built from whatever
        // matches the presenter holds now (placeholders if there are none); the game list is built
        // from the current news types.
        bindClickEvents();
        setupGallery();//顶部推荐视图
        setupGameList();//游戏列表视图
    }


    /**
     * 游戏列表
     */
    private void setupGameList() {
        // The adapter is given the presenter's news-type list, and onNewsTypesLoaded refreshes it
        // with notifyDataSetChanged instead of handing over a new list.
        gameListAdapter = new NewsTypeAdapter(activity, R.layout.item_database_game_list, ((DatabaseContract.DatabaseView) presenter).getNewsTypes());
        rvDatabaseGameList.setAdapter(gameListAdapter);
        gameListLayoutManager = new LinearLayoutManager(activity);
        gameListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvDatabaseGameList.setLayoutManager(gameListLayoutManager);
        gameListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click highlights the item, scrolls it to scrollOffset, stores its code in both
                // code fields, then reloads matches with the same arguments onNewsTypesLoaded
                // uses; onMatchesLoaded then rebuilds the gallery.
                gameListAdapter.setSelectedPosition(position);
                gameListLayoutManager.scrollToPositionWithOffset(position, scrollOffset);
                selectedGameCode = (gameListAdapter.getItem(position)).code;
                sharedGameCode = selectedGameCode;
                ((DatabaseContract.DatabaseView) presenter).loadMatches(1, 999, selectedGameCode);
            }
        });
    }

    /**
     * 热门球员
     */
    private void setupPlayerRank() {
        // Shows the presenter's top-player list in a 3-column grid. Scrolling is turned off in
        // both directions so the grid never scrolls on its own, and a tap on any cell, whatever
        // its position, goes to openRankOrLogin.
        playerRankAdapter = new VoteRankAdapter(activity, R.layout.item_voterank, ((DatabaseContract.DatabaseView) presenter).getTopPlayers());
        rvDatabasePlayerRank.setAdapter(playerRankAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvDatabasePlayerRank.setLayoutManager(layoutManager);
        playerRankAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openRankOrLogin();
            }
        });
    }


    /**
     * 明星战队
     */
    private void setupTeamRank() {
        // Mirror of setupPlayerRank for the top-team list; it shares openRankOrLogin, so both
        // grids lead to the same RankActivity.
        teamRankAdapter = new VoteRankAdapter(activity, R.layout.item_voterank, ((DatabaseContract.DatabaseView) presenter).getTopTeams());
        rvDatabaseTeamRank.setAdapter(teamRankAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvDatabaseTeamRank.setLayoutManager(layoutManager);
        teamRankAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openRankOrLogin();
            }
        });
    }


    /**
     * Supplies the presenter through addFragment with DatabasePresenter; createPresenter returns
     * this value.
     */
    protected DatabaseContract.DatabaseView providePresenter() {
        return addFragment(DatabasePresenter.class);
    }

    @Override
    public void onNewsTypesLoaded() {
        // When the list is non-empty, the first game becomes selected and is scrolled to
        // scrollOffset. The adapter is refreshed in every case, and matches are always requested,
        // with an empty code if no types arrived.
        Logger.debug("matchListSize:" + ((DatabaseContract.DatabaseView) (presenter)).getNewsTypes().size());
        if (!((DatabaseContract.DatabaseView) (presenter)).getNewsTypes().isEmpty()) {
            selectedGameCode = (((DatabaseContract.DatabaseView) (presenter)).getNewsTypes().get(0)).code;
            sharedGameCode = selectedGameCode;
            gameListAdapter.setSelectedPosition(0);
            gameListLayoutManager.scrollToPositionWithOffset(0, scrollOffset);
        }
        gameListAdapter.notifyDataSetChanged();
        ((DatabaseContract.DatabaseView) presenter).loadMatches(1, 999, selectedGameCode);
    }

    @Override
    public void onMatchesLoaded() {
        // Sets a brand-new PagerAdapter rather than notifying the old one; getCount and
        // instantiateItem read the presenter's match list at call time.
        setupGallery();//顶部推荐视图
    }

    @Override
    public void onTopPlayersDone() {
        // The adapter wraps the presenter's top-player list, so a refresh is enough to show the
        // new data.
        playerRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTopTeamsDone() {
        // Same as onTopPlayersDone, for the top-team adapter.
        teamRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindKeyDone() {
        // Each key is checked for null on its own, so one label can update while the other keeps
        // its old text. openStartTime must be a numeric string, because Long.valueOf throws
        // NumberFormatException otherwise; the formatted yyyy.MM.dd date is appended after the
        // shared label string.
        if (((DatabaseContract.DatabaseView) (presenter)).getPlayerKey() != null)
            txtDatabaseUpData.setText(activity.getResources().getString(R.string.str_desc_database_run_lottery) +
                    DateUtils.formatDate(Long.valueOf(((DatabaseContract.DatabaseView) (presenter)).getPlayerKey().openStartTime), "yyyy.MM.dd"));

        if (((DatabaseContract.DatabaseView) (presenter)).getTeamKey() != null)
            txtDatabaseBottomData.setText(activity.getResources().getString(R.string.str_desc_database_run_lottery) +
                    DateUtils.formatDate(Long.valueOf(((DatabaseContract.DatabaseView) (presenter)).getTeamKey().openStartTime), "yyyy.MM.dd"));

    }

    /**
     * Starts loading: news types always; vote ranks (0 for players, 1 for teams) and the matching
     * find keys only for enabled sections. onResume requests both find keys again, whatever the
     * switches say.
     */
    @Override
    public void onViewReady() {
        ((DatabaseContract.DatabaseView) presenter).loadNewsTypes();

        // 排行榜
        if (playerRankEnabled == 1) {
            ((DatabaseContract.DatabaseView) presenter).loadVoteRanks(0);
            ((DatabaseContract.DatabaseView) presenter).loadFindKey("vote.player");
        }
        if (teamRankEnabled == 1) {
            ((DatabaseContract.DatabaseView) presenter).loadVoteRanks(1);
            ((DatabaseContract.DatabaseView) presenter).loadFindKey("vote.team");
        }
    }



    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they can be used from
     * onViewCreated onward.
     */
    @BindView(R.id.rv_database_game_list)
    RecyclerView rvDatabaseGameList;//游戏列表

    @BindView(R.id.tv_database_against_data)
    TextView txtDatabaseAgainstdata;//对战数据

    @BindView(R.id.tv_database_team_data)
    TextView txtDatabaseTeam;//战队

    @BindView(R.id.txt_database_up_data)
    TextView txtDatabaseUpData;

    @BindView(R.id.txt_database_bottom_data)
    TextView txtDatabaseBottomData;

    @BindView(R.id.cyc_dataviewpager)
    CycleGalleryViewPager cycDataviewpager;//图片轮播视图
    @BindView(R.id.img_data_filter)
    ImageView imgDataFilter;

    @BindView(R.id.rv_database_player_rank)
    RecyclerView rvDatabasePlayerRank;

    @BindView(R.id.rv_database_team_rank)
    RecyclerView rvDatabaseTeamRank;

    /**
     * Public overlay views used by toggleOverlay; layout is the dimmed backdrop, and tapping it
     * also closes the overlay through onClick.
     */
    @BindView(R.id.img_right_t2)
    public ImageView imgRightT2;

    @BindView(R.id.img_left_t1)
    public ImageView imgLeftT1;

    @BindView(R.id.layout)
    public LinearLayout layout;

    @BindView(R.id.ll_database_popularity_player_parent_view)
    LinearLayout mLlDatabasePopularityPlayerParentView;

    @BindView(R.id.ll_database_star_team_parent_view)
    LinearLayout mLlDatabaseStarTeamParentView;

    @BindView(R.id.tv_database_transfer)
    TextView mTvDatabaseTransfer;

    @BindView(R.id.tv_database_talent)
    TextView mTvDatabaseTalent;


    /**
     * 设置推荐视图
     */
    private void setupGallery() {
        // getCount falls back to the placeholders when there are no matches. Example: 0 matches
        // gives 3 placeholder pages; 5 matches gives 5 pages backed by matches 0 to 4.
        cycDataviewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ((DatabaseContract.DatabaseView) (presenter)).getMatches().size() == 0 ? bannerImages.length : ((DatabaseContract.DatabaseView) (presenter)).getMatches().size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is inflated fresh. The status icon is chosen by gameStatus 0, 1 or 2;
                // any other value leaves the icon without a background.
                View view = View.inflate(activity, R.layout.item_gallery, null);
                final ImageView matchImage = (ImageView) view.findViewById(R.id.iv_database_gallery_match_img);
                final ImageView iv_database_gallery_match_status = (ImageView) view.findViewById(R.id.iv_database_gallery_match_status);

                if (((DatabaseContract.DatabaseView) (presenter)).getMatches().size() == 0) {
                    matchImage.setImageResource(bannerImages[position]);
                } else {
                    if (((DatabaseContract.DatabaseView) (presenter)).getMatches().get(position).gameStatus == 0) {
                        iv_database_gallery_match_status.setBackgroundResource(R.mipmap.ic_public_rhombus_match_status0);
                    } else if (((DatabaseContract.DatabaseView) (presenter)).getMatches().get(position).gameStatus == 1) {
                        iv_database_gallery_match_status.setBackgroundResource(R.mipmap.ic_public_rhombus_match_status1);
                    } else if (((DatabaseContract.DatabaseView) (presenter)).getMatches().get(position).gameStatus == 2) {
                        iv_database_gallery_match_status.setBackgroundResource(R.mipmap.ic_public_rhombus_match_status2);
                    }
                    // An empty logo or the literal text "undefined" both fall back to the default
                    // match image; any other value is loaded as a remote image.
                    if (TextUtils.isEmpty(((DatabaseContract.DatabaseView) (presenter)).getMatches().get(position).logo)) {
                        ImageLoader.loadResource(activity, R.mipmap.ic_match_default).into(matchImage);
                    } else if (TextUtils.equals(((DatabaseContract.DatabaseView) (presenter)).getMatches().get(position).logo, "undefined")) {
                        ImageLoader.loadResource(activity, R.mipmap.ic_match_default).into(matchImage);
                    } else {
                        ImageLoader.loadStringAnimated(activity, ((DatabaseContract.DatabaseView) (presenter)).getMatches().get(position).logo).into(matchImage);
                    }
                }
                // The inflated view is both added to the container and returned, which is why
                // isViewFromObject can compare by identity and destroyItem can remove the object
                // directly.
                container.addView(view);
                matchImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps act only when matches exist, so placeholder pages ignore clicks.
                        // The position is captured when the page is built, while the list is read
                        // at click time. The static MatchListFragment.firstChildId is set before
                        // the detail screen starts.
                        if (((DatabaseContract.DatabaseView) (presenter)).getMatches().size() > 0) {
                            MatchListBean.DataListBean data = ((DatabaseContract.DatabaseView) (presenter)).getMatches().get(position);
                            Intent intent = new Intent(activity, MatchDetailActivity.class);
                            intent.putExtra("title", data.gameName);
                            intent.putExtra("logoUrl", data.logo);
                            intent.putExtra("gameId", data.gameId);
                            MatchListFragment.firstChildId = data.firstChildId;
                            startActivity(intent);
                        }
                    }
                });
                return view;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public float getPageWidth(int position) {

                // Each page takes 80% of the pager width, so neighbouring pages show at the edges.
                return 0.8f;

            }

        });
        cycDataviewpager.setNarrowFactor(0.9f);

    }

    @SuppressWarnings("unchecked")
    private void bindClickEvents() {
        // Each of the five click streams uses throttleFirst(500 ms): the first click passes, and
        // further clicks within the next half second are dropped, so a double tap opens one
        // screen. The filter button sends the currently selected game code.
        RxView.clicks(imgDataFilter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        Intent intent = new Intent(activity, MatchActivity.class);
                        intent.putExtra("gameCode", selectedGameCode);
                        activity.startActivity(intent);
                    }
                });
        RxView.clicks(txtDatabaseTeam)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        activity.startActivity(new Intent(activity, CorpsActivity.class));
                    }
                });
        RxView.clicks(txtDatabaseAgainstdata)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        activity.startActivity(new Intent(activity, BattleDataActivity.class));
                    }
                });
        // 转会情报
        RxView.clicks(mTvDatabaseTransfer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        activity.startActivity(new Intent(activity, TransferActivity.class));
                    }
                });
        // 才能培养
        RxView.clicks(mTvDatabaseTalent)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        startActivity(new Intent(activity, SimulatorActivity.class));
                    }
                });
    }

    /**
     * Set to "yx" or "zb" by the two text buttons just before they open the overlay; the two
     * overlay images read it to pick the HeroActivity type.
     */
    private String dataType;

    @OnClick({R.id.iv_database_tool_bar_back, R.id.txt_database_yx, R.id.txt_database_zb, R.id.txt_database_up_look, R.id.txt_database_bottom_look, R.id.layout, R.id.img_left_t1, R.id.img_right_t2})
    public void onClick(View view) {
        // Routes every view listed in the annotation; ids not listed never reach this method.
        switch (view.getId()) {
            case R.id.iv_database_tool_bar_back:
                activity.finish();
                break;
            case R.id.txt_database_yx:
                dataType = "yx";
                toggleOverlay();
                break;
            case R.id.txt_database_zb:
                dataType = "zb";
                toggleOverlay();
                break;
            case R.id.txt_database_up_look:
                // A logged-in user sees the dialog at once. Otherwise LoginActivity opens with a
                // boolean extra whose key is the same string the event-bus subscription listens
                // for.
                if (getAppComponent().getDataComponent().isLoggedIn()) {
                    showRankDialog(((DatabaseContract.DatabaseView) (presenter)).getPlayers());
                } else {
                    startActivity(new Intent(activity, LoginActivity.class).putExtra("SHOWPLAYERRANKDIALOG", true));
                }
                break;
            case R.id.txt_database_bottom_look:
                if (getAppComponent().getDataComponent().isLoggedIn()) {
                    showRankDialog(((DatabaseContract.DatabaseView) (presenter)).getTeams());
                } else {
                    startActivity(new Intent(activity, LoginActivity.class).putExtra("SHOWTEAMRANKDIALOG", true));
                }
                break;
            case R.id.layout:
                toggleOverlay();
                break;
            // Closes the overlay first, then opens HeroActivity. Any dataType other than "yx"
            // selects the second type string.
            case R.id.img_left_t1:
                toggleOverlay();
                if (dataType.equals("yx")) {
                    activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "lolyx"));
                } else {
                    activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "lolzb"));
                }
                break;

            // Same pattern as the left image, with the other pair of type strings.
            case R.id.img_right_t2:
                toggleOverlay();
                if (dataType.equals("yx")) {
                    activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "dota2yx"));
                } else {
                    activity.startActivity(new Intent(activity, HeroActivity.class).putExtra("type", "dota2zb"));
                }
                break;
        }
    }

    /**
     * 打开排行榜或登录
     */
    private void openRankOrLogin() {
        // Both rank grids route here. A logged-in user goes to RankActivity; otherwise
        // LoginActivity opens with a boolean flag extra.
        if (getAppComponent().getDataComponent().isLoggedIn()) {
            startActivity(new Intent(activity, RankActivity.class));
        } else {
            startActivity(new Intent(activity, LoginActivity.class)
                    .putExtra("ISFROMDATABASEREQUESTLOGINANDRANKFLAG", true));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility hint; the fragment's own state is not changed here.
        Logger.debug("isVisibleToUser:" + isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("onResume,isShowPlayerRankDialog:" + showPlayerRankDialog + ",isShowTeamRankDialog:" + showTeamRankDialog);
        // A flag is consumed only when its list already has entries; otherwise it stays armed for
        // a later resume. After that, both find keys are requested again, so the date labels
        // refresh on every resume.
        if (showPlayerRankDialog && ((DatabaseContract.DatabaseView) (presenter)).getPlayers().size() > 0) {
            showRankDialog(((DatabaseContract.DatabaseView) (presenter)).getPlayers());
            showPlayerRankDialog = false;
        }
        if (showTeamRankDialog && ((DatabaseContract.DatabaseView) (presenter)).getTeams().size() > 0) {
            showRankDialog(((DatabaseContract.DatabaseView) (presenter)).getTeams());
            showTeamRankDialog = false;
        }
        // 排行榜
        ((DatabaseContract.DatabaseView) presenter).loadFindKey("vote.team");
        ((DatabaseContract.DatabaseView) presenter).loadFindKey("vote.player");
    }


    // 显示球员排行榜|球队排行榜弹窗
    private void showRankDialog(List<VoteRankList.DataListBean> dataList) {
        // Needs at least three entries; with fewer, nothing is shown. The first three fill the
        // fixed header slots, and the rest go into the list below.
        Logger.debug("popupRankListDialog,dataListSize:" + dataList.size());
        if (dataList.size() >= 3) {
            // 弹窗试图
            final Dialog rankListDialog = new Dialog(activity, R.style.MyDialogStyle);
            rankListDialog.setContentView(R.layout.dialog_database_rank_list);
            rankListDialog.setCanceledOnTouchOutside(true);

            ImageView ivDatabaseRankListHeadFirstImg = (ImageView)
                    rankListDialog.findViewById(R.id.iv_database_rank_list_head_first_img);// 头像
            TextView tvDatabaseRankListHeadFirstTeamName = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_first_team_name);//球队名称
            ImageView ivDatabaseRankListHeadFirstNationality = (ImageView)
                    rankListDialog.findViewById(R.id.iv_database_rank_list_head_first_nationality);// 国籍
            TextView tvDatabaseRankListHeadFirstName = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_first_name);// 球员名称
            TextView tvDatabaseRankListHeadFirstNum = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_first_num);// 投票数

            ImageView ivDatabaseRankListHeadSecondImg = (ImageView)
                    rankListDialog.findViewById(R.id.iv_database_rank_list_head_second_img);// 头像
            TextView tvDatabaseRankListHeadSecondTeamName = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_second_team_name);//球队名称
            ImageView ivDatabaseRankListHeadSecondNationality = (ImageView)
                    rankListDialog.findViewById(R.id.iv_database_rank_list_head_second_nationality);//国籍
            TextView tvDatabaseRankListHeadSecondName = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_second_name);// 球员名称
            TextView tvDatabaseRankListHeadSecondNum = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_second_num);// 投票数

            ImageView ivDatabaseRankListHeadThirdImg = (ImageView)
                    rankListDialog.findViewById(R.id.iv_database_rank_list_head_third_img);// 头像
            TextView tvDatabaseRankListHeadThirdTeamName = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_third_team_name);//球队名称
            ImageView ivDatabaseRankListHeadThirdNationality = (ImageView)
                    rankListDialog.findViewById(R.id.iv_database_rank_list_head_third_nationality);//国籍
            TextView tvDatabaseRankListHeadThirdName = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_third_name);// 球员名称
            TextView tvDatabaseRankListHeadThirdNum = (TextView)
                    rankListDialog.findViewById(R.id.tv_database_rank_list_head_third_num);// 投票数

            RecyclerView rvRankListData = (RecyclerView)
                    rankListDialog.findViewById(R.id.database_rank_list_data);// 排行榜列表 RecycleView

            VoteRankList.DataListBean dataListBeanFirst = dataList.get(0);
            VoteRankList.DataListBean dataListBeanSecond = dataList.get(1);
            VoteRankList.DataListBean dataListBeanThird = dataList.get(2);
            ImageLoader.loadStringWithPlaceholderTransformed(activity, dataListBeanFirst.img, R.mipmap.ic_teamlogo).into(ivDatabaseRankListHeadFirstImg);
            tvDatabaseRankListHeadFirstTeamName.setText(dataListBeanFirst.teamName);
            // The nationality image path is built by appending the entry's nationality value and a
            // .png suffix.
            ImageLoader.loadStringAnimated(activity, "http://images.example/assets/images/app/nationality/" + dataListBeanFirst.nationality + ".png").into(ivDatabaseRankListHeadFirstNationality);
            tvDatabaseRankListHeadFirstName.setText(dataListBeanFirst.name);
            tvDatabaseRankListHeadFirstNum.setText(String.valueOf(dataListBeanFirst.num));
            ImageLoader.loadStringWithPlaceholderTransformed(activity, dataListBeanSecond.img, R.mipmap.ic_teamlogo).into(ivDatabaseRankListHeadSecondImg);
            tvDatabaseRankListHeadSecondTeamName.setText(dataListBeanSecond.teamName);
            ImageLoader.loadStringAnimated(activity, "http://images.example/assets/images/app/nationality/" + dataListBeanSecond.nationality + ".png").into(ivDatabaseRankListHeadSecondNationality);
            tvDatabaseRankListHeadSecondName.setText(dataListBeanSecond.name);
            tvDatabaseRankListHeadSecondNum.setText(String.valueOf(dataListBeanSecond.num));
            ImageLoader.loadStringWithPlaceholderTransformed(activity, dataListBeanThird.img, R.mipmap.ic_teamlogo).into(ivDatabaseRankListHeadThirdImg);
            tvDatabaseRankListHeadThirdTeamName.setText(dataListBeanThird.teamName);
            ImageLoader.loadStringAnimated(activity, "http://images.example/assets/images/app/nationality/" + dataListBeanThird.nationality + ".png").into(ivDatabaseRankListHeadThirdNationality);
            tvDatabaseRankListHeadThirdName.setText(dataListBeanThird.name);
            tvDatabaseRankListHeadThirdNum.setText(String.valueOf(dataListBeanThird.num));

            // The beans in the sublist are the same objects as in dataList, so numBer is also set
            // on the presenter's items. Example: with 5 entries, the sublist holds entries 4 and
            // 5, and they get numBer 4 and 5.
            List<VoteRankList.DataListBean> listData = dataList.subList(3, dataList.size());// 第4名起的列表
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).numBer = i + 4;
            }

            // A divider decoration drawn with the color9 drawable is added to the dialog's list
            // before its adapter is attached.
            Drawable drawable = ContextCompat.getDrawable(activity, R.color.color9);//背景颜色
            DrawableDividerDecoration drawableDividerDecoration = new DrawableDividerDecoration(activity,
                    1, drawable,0);
            drawableDividerDecoration.setDividerSize(1);
            rvRankListData.addItemDecoration(drawableDividerDecoration);//分割线

            final VoteDetailAdapter detailAdapter = new VoteDetailAdapter(R.layout.item_database_ranklist,listData);
            rvRankListData.setAdapter(detailAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRankListData.setLayoutManager(layoutManager);
            detailAdapter.notifyDataSetChanged();

            // 点击其它区域取消弹窗
            rankListDialog.findViewById(R.id.dialog_other_view)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rankListDialog.cancel();
                        }
                    });

            rankListDialog.show();
        }
    }


    /**
     * The state is read from imgLeftT1's visibility. GONE animates both images in and shows the
     * backdrop in color1 at alpha 128, about half of 255. Any other state animates them out, with
     * layout passed to hideRightAnim, and clears the backdrop color.
     */
    public void toggleOverlay() {
        if (imgLeftT1.getVisibility() == View.GONE) {
            AnimUtils.showLeftAnim(imgLeftT1);
            AnimUtils.showRightAnim(imgRightT2);
            layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color1));
            layout.getBackground().setAlpha(128);
            layout.setVisibility(View.VISIBLE);
        } else {
            AnimUtils.hideLeftAnim(imgLeftT1);
            AnimUtils.hideRightAnim(imgRightT2,layout);
            layout.setBackgroundColor(Color.TRANSPARENT);
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to the view returned by the base class;
        // onViewCreated relies on this binding having run first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


}
