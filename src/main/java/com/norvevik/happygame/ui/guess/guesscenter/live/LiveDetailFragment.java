/*
 * Shows the live detail of one match result. newInstance stores a DataListBean and a game code in
 * the arguments, onCreate reads them back, and onViewCreated picks one of three layouts for the
 * top area by comparing the game code with resource strings. It then fills the team comparison
 * list. For csgo the top RecyclerView lists center info; for cf and ow a fixed row of text views
 * shows MVP or overtime, mode and map. Any other game gets a one-row grid of top-list icons.
 * onCreateView has to run first, because it inflates the empty view and binds the view fields used
 * later.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;

public class LiveDetailFragment extends BaseLazyFragment {

    /**
     * Argument key for the parcelled DataListBean, written by newInstance and read in onCreate.
     */
    public static final String DATA_LIST = "DATALIST";
    private static final String GAME_CODE = "GAMECODE";
    public static final String TEAM_A_NAME = "TEAMANAME";
    public static final String TEAM_B_NAME = "TEAMBNAME";
    @BindView(R.id.rv_top_list)
    RecyclerView mRvTopList;
    @BindView(R.id.rv_team_compare_data)
    RecyclerView mRvTeamCompareData;
    @BindView(R.id.ll_mvp_and_overtime)
    LinearLayout mLlMvpAndOvertime;
    @BindView(R.id.tv_historyagainst_mvp_or_overtime_code)
    TextView mTvHistoryagainstMvpOrOvertimeCode;
    @BindView(R.id.tv_historyagainst_mvp_or_overtime_data)
    TextView mTvHistoryagainstMvpPlayer;
    @BindView(R.id.tv_match_mode_name)
    TextView mTvMatchModeName;
    @BindView(R.id.tv_match_mode_data)
    TextView mTvMatchModeData;
    @BindView(R.id.tv_match_map_name)
    TextView mTvMatchMapName;
    @BindView(R.id.tv_match_map_data)
    TextView mTvMatchMapData;

    /**
     * Entry taken from the arguments. onViewCreated reads centerList, topList and teamCompareData
     * from it without null checks.
     */
    private MatchResultDataBean.DataListBean dataBean;
    private TeamCompareAdapter compareAdapter;
    /**
     * Layout shown in place of the comparison rows when teamCompareData is empty.
     */
    private View emptyView;

    /**
     * Selects the top layout in onViewCreated. A null or empty code leaves the top area as the XML
     * defines it.
     */
    private String gameCode;
    public LiveDetailFragment(){
    }

    public static LiveDetailFragment newInstance(MatchResultDataBean.DataListBean dataListBean,String gameCode) {
        // dataListBean and its teamCompareData must be non-null, since this log line reads the
        // size.
        Logger.d("newInstance, gameCode:" + gameCode+",size:"+dataListBean.teamCompareData.size());
        LiveDetailFragment fragment = new LiveDetailFragment();
        Bundle args = new Bundle();
        // Keeping the data in the arguments lets the system recreate the fragment with the same
        // content.
        args.putParcelable(DATA_LIST, dataListBean);
        args.putString(GAME_CODE,gameCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            dataBean = bundle.getParcelable(DATA_LIST);
            gameCode = bundle.getString(GAME_CODE);
            // Needs a non-null teamCompareData in the restored bean for the same reason as in
            // newInstance.
            Logger.d("newInstance, gameCode:" + gameCode+",size:"+dataBean.teamCompareData.size());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i(className,"gameCode:"+gameCode);

        if(!TextUtils.isEmpty(gameCode)){
            // The csgo branch changes the top area only when centerList has entries. With an empty
            // list, visibility and adapter stay as they were.
            if(getResources().getString(R.string.game_code_csgo).equals(gameCode)){
                if(!dataBean.centerList.isEmpty()){
                    // Visibility is set only when it differs from the wanted value.
                    if(mRvTopList.getVisibility() != View.VISIBLE){
                        mRvTopList.setVisibility(View.VISIBLE);
                    }

                    if(mLlMvpAndOvertime.getVisibility() != View.GONE){
                        mLlMvpAndOvertime.setVisibility(View.GONE);
                    }
                    CenterInfoAdapter centerAdapter = new CenterInfoAdapter(R.layout.item_guessdetail_livefragment_center_info, dataBean.centerList);
                    // Scrolling is switched off in both directions, so the rows lay out in full
                    // inside the page instead of scrolling on their own.
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(activity){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    };
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    mRvTopList.setLayoutManager(layoutManager);
                    mRvTopList.setAdapter(centerAdapter);
                    centerAdapter.notifyDataSetChanged();

                }
            }else if(getResources().getString(R.string.game_code_cf).equals(gameCode)||getResources().getString(R.string.game_code_ow).equals(gameCode)){
                // cf and ow hide the top list and use the fixed text row in its place.
                if (mRvTopList.getVisibility() != View.GONE) {
                    mRvTopList.setVisibility(View.GONE);
                }
                if (mLlMvpAndOvertime.getVisibility() != View.VISIBLE) {
                    mLlMvpAndOvertime.setVisibility(View.VISIBLE);
                }
                if(!dataBean.topList.isEmpty()){
                    // Each recognised code writes into its own views, and unknown or null codes
                    // are skipped. OVER_TIME and MVP share the same two views, so when both occur
                    // the later entry in topList is the one shown.
                    for (MatchResultDataBean.DataListBean.TopListBean topListBean : dataBean.topList) {
                        if (topListBean.code != null) {
                            if (topListBean.code.equals("OVER_TIME")) {
                                Logger.i(className, "OVER_TIME");
                                mTvHistoryagainstMvpOrOvertimeCode.setText(activity.getString(R.string.livefragment_whether_overtime));
                                if (TextUtils.isEmpty(topListBean.data)) {
                                    mTvHistoryagainstMvpPlayer.setText("--");
                                } else {
                                    mTvHistoryagainstMvpPlayer.setText(topListBean.data);
                                }
                            } else if (topListBean.code.equals("MVP")) {
                                mTvHistoryagainstMvpOrOvertimeCode.setText(activity.getString(R.string.livefragment_mvp));
                                if (TextUtils.isEmpty(topListBean.data)) {
                                    mTvHistoryagainstMvpPlayer.setText("--");
                                } else {
                                    mTvHistoryagainstMvpPlayer.setText(topListBean.data);
                                }
                            } else if (topListBean.code.equals("MODE")) {
                                Logger.i(className, "MODE");
                                // The label is the entry's name with ": " appended, e.g. a name of
                                // "Mode" shows "Mode: ".
                                mTvMatchModeName.setText(topListBean.name + ": ");
                                if (TextUtils.isEmpty(topListBean.data)) {
                                    mTvMatchModeData.setText("--");
                                } else {
                                    mTvMatchModeData.setText(topListBean.data);
                                }
                            } else if (topListBean.code.equals("MAP")) {
                                Logger.i(className, "MAP");
                                mTvMatchMapName.setText(topListBean.name + ": ");
                                if (TextUtils.isEmpty(topListBean.data)) {
                                    mTvMatchMapData.setText("--");
                                } else {
                                    mTvMatchMapData.setText(topListBean.data);
                                }
                            }
                        }
                    }
                }

            }else{

                // Any other game code: hide the fixed row and show the top entries as icons.
                if (mLlMvpAndOvertime.getVisibility() != View.GONE) {
                    mLlMvpAndOvertime.setVisibility(View.GONE);
                }
                if (mRvTopList.getVisibility() != View.VISIBLE) {
                    mRvTopList.setVisibility(View.VISIBLE);
                }
                TopListAdapter adapter = new TopListAdapter(R.layout.item_guessdetail_live_top, dataBean.topList);
                mRvTopList.setAdapter(adapter);
                // The span count equals the number of top entries, so they all sit in one row: 4
                // entries give 4 columns. An empty list uses 1, since a grid needs at least one
                // column.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, dataBean.topList.isEmpty()?1:dataBean.topList.size());
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                mRvTopList.setLayoutManager(layoutManager);
                adapter.notifyDataSetChanged();
            }
        }
        // The comparison list is built for every game code, including an empty one.
        compareAdapter = new TeamCompareAdapter(R.layout.item_base_data_compare, dataBean.teamCompareData);
        mRvTeamCompareData.setAdapter(compareAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvTeamCompareData.setLayoutManager(layoutManager);
        // The empty view is attached only when the list is empty at this point.
        if(dataBean.teamCompareData.isEmpty()){
            compareAdapter.setEmptyView(emptyView);
        }
        compareAdapter.notifyDataSetChanged();
        // The list scrolls with the surrounding page instead of on its own.
        mRvTeamCompareData.setNestedScrollingEnabled(false);
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter; all data comes from the arguments.
        return null;
    }

    @Override
    public void onViewReady() {

    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container with attachToRoot false, so it gets the container's layout
        // params but stays detached until the adapter shows it.
        emptyView = inflater.inflate(R.layout.fragment_database_against_empty,container,false);
        // Binding happens here, before onViewCreated reads the bound fields.
        ButterKnife.bind(this,super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
