/*
 * Lets the user pick two different teams, one per side, and opens a head-to-head detail screen for
 * them under the chosen game. When the view is ready, and on each game-tab switch, it asks the
 * presenter to load that game's teams. The presenter fills its list and calls refreshAdapters,
 * which redraws the two horizontal strips built from that list. A team comes either from a tap on
 * a strip item or from the search screen's result, which is routed to a side by a string event on
 * the event bus. The two picks must differ by id, and both must be set before the confirm button
 * moves on.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.ui.database.corps.SearchActivity;
import com.norvevik.happygame.ui.database.newdatabase.battledata.detail.BattleDetailActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * desc : 对战数据</br>
 */
public class BattleDataFragment extends BaseLazyFragment implements BattleDataContract.View2 {


    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.layout_orps_detail_game)
    LinearLayout layoutOrpsDetailGame;
    @BindView(R.id.battle_rv_up)
    RecyclerView battleRvUp;
    @BindView(R.id.battle_img_up)
    ImageView battleImgUp;
    @BindView(R.id.battle_img_down)
    ImageView battleImgDown;
    @BindView(R.id.battle_rv_down)
    RecyclerView battleRvDown;
    @BindView(R.id.btn_battle_ok)
    Button btnBattleOk;
    @BindView(R.id.ll_corps_detail_lol)
    LinearLayout llOrpsDetailLol;
    @BindView(R.id.ll_corps_detail_dota2)
    LinearLayout llOrpsDetailDota2;
    @BindView(R.id.battle_img_up_text)
    TextView mBattleImgUpText;
    @BindView(R.id.battle_img_down_text)
    TextView mBattleImgDownText;

    /**
     * This starts as "lol" to match the tab marked selected in onViewCreated. It is sent with
     * every load, search and detail request.
     */
    private String gameCode = "lol";

    private BattleDataAdapter upAdapter;
    private BattleDataAdapter downAdapter;

    /**
     * These are the current picks. Each is null until chosen and goes back to null when the game
     * changes, and both must be set for the confirm button.
     */
    private AgainstDetialBean.DataListBean upTeam;
    private AgainstDetialBean.DataListBean downTeam;
    /**
     * Only "up" and "down" route a search result. Until one of the bus events sets it,
     * onActivityResult ignores any returned team.
     */
    private String selectedSide = "xxx";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the super call inflates the root fills the view fields before
        // onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The first load uses an empty team name and the current game. Its result reaches the screen
     * through refreshAdapters rather than a return value.
     */
    @Override
    public void onViewReady() {
        ((BattleDataContract.Presenter) presenter).loadTeams("", gameCode);
    }

    @Override
    protected Presenter createPresenter() {
        return createBattleDataPresenter();
    }

    /**
     * BattleDataPresenter is itself a fragment subclass, so it is supplied through addFragment.
     */
    protected BattleDataContract.Presenter createBattleDataPresenter() {
        return addFragment(BattleDataPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // This must run before setListeners, which dereferences both adapters.
        initRecyclerViews();

        setListeners();

        // Remembers which side (up/down) opened the search screen
        getAppComponent().getEventBus().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Only exact matches change the side. Other strings and non-string events
                        // leave selectedSide as it was.
                        if (o instanceof String) {
                            if (((String) o).equals("UP#")) {
                                selectedSide = "up";

                            } else if (((String) o).equals("DOWN#")) {
                                selectedSide = "down";
                            }
                        }
                    }
                });
        llOrpsDetailLol.setSelected(true);


    }

    /**
     * Both adapters are built from the presenter's getTeams list, so both strips list the same
     * teams for the current game.
     */
    private void initRecyclerViews() {
        upAdapter = new BattleDataAdapter(R.layout.item_battle_data, ((BattleDataContract.Presenter) presenter).getTeams());
        downAdapter = new BattleDataAdapter(R.layout.item_battle_data, ((BattleDataContract.Presenter) presenter).getTeams());

        battleRvUp.setAdapter(upAdapter);
        battleRvDown.setAdapter(downAdapter);

        // Each RecyclerView gets its own LayoutManager because one manager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager0 = new LinearLayoutManager(activity);
        layoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);

        battleRvUp.setLayoutManager(layoutManager);
        battleRvDown.setLayoutManager(layoutManager0);

    }

    private void setListeners() {
        // The tapped position is mapped back to the adapter's item and offered as the up-side
        // pick.
        upAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AgainstDetialBean.DataListBean dataListBean = (AgainstDetialBean.DataListBean) upAdapter.getItem(position);
                selectUpTeam(dataListBean);

            }
        });
        downAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AgainstDetialBean.DataListBean dataListBean = (AgainstDetialBean.DataListBean) downAdapter.getItem(position);
                selectDownTeam(dataListBean);
            }
        });
    }

    /**
     * Rejects a team whose id equals the current down pick and shows a message, keeping the
     * previous up pick. Otherwise it stores the team and shows its logo. For example, if the down
     * id is "7", picking "7" for the up side leaves upTeam unchanged.
     */
    private void selectUpTeam(AgainstDetialBean.DataListBean upTeam) {
        if (downTeam != null) {
            if (downTeam.id.equals(upTeam.id)) {
                reportEvent(R.string.database_choose_another);
            } else {
                this.upTeam = upTeam;
                loadTeamLogo(upTeam.appLogo, battleImgUp, mBattleImgUpText);
            }
        } else {
            this.upTeam = upTeam;
            loadTeamLogo(upTeam.appLogo, battleImgUp, mBattleImgUpText);
        }
    }

    /**
     * Mirrors selectUpTeam for the down side, checking the candidate against the up pick by id.
     */
    private void selectDownTeam(AgainstDetialBean.DataListBean team) {
        if (upTeam != null) {
            if (upTeam.id.equals(team.id)) {
                reportEvent(R.string.database_choose_another);
            } else {
                downTeam = team;
                loadTeamLogo(downTeam.appLogo, battleImgDown, mBattleImgDownText);
            }
        } else {
            downTeam = team;
            loadTeamLogo(downTeam.appLogo, battleImgDown, mBattleImgDownText);
        }
    }


    /**
     * The presenter calls this when a load completes or fails.
     */
    @Override
    public void refreshAdapters() {
        // Posting through a view runs both notifications on the main thread.
        battleImgUp.post(new Runnable() {
            @Override
            public void run() {
                upAdapter.notifyDataSetChanged();
                downAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.battle_img_up, R.id.battle_img_down, R.id.btn_battle_ok
            , R.id.ll_corps_detail_lol, R.id.ll_corps_detail_dota2})
    public void onClick(View view) {
        // This intent is only used by the two logo cases. The confirm case builds its own.
        Intent intent = new Intent(activity, SearchActivity.class);
        switch (view.getId()) {
            case R.id.battle_img_up:
                // These extras tell the search screen it was opened from this screen and limit it
                // to the current game. The side key differs between the two cases.
                intent.putExtra("ISFROMAGAINSTDATA", true);
                intent.putExtra("gameCode", gameCode);
                intent.putExtra("BattleUp", "BattleUp");
                // Both sides use the same request code, so onActivityResult relies on
                // selectedSide, not the code, to choose a side.
                startActivityForResult(intent, 10086);
                // This runs right after the start call: the new screen enters with no animation
                // and this one leaves with the open animator.
                activity.overridePendingTransition(0, R.animator.activity_open);
                break;
            case R.id.battle_img_down:
                intent.putExtra("ISFROMAGAINSTDATA", true);
                intent.putExtra("gameCode", gameCode);
                intent.putExtra("BattleDown", "BattleDown");
                startActivityForResult(intent, 10086);
                activity.overridePendingTransition(0, R.animator.activity_open);
                break;
            case R.id.btn_battle_ok:
                // Both picks are needed. The message shown here stops the flow before the detail
                // screen is opened.
                if (upTeam == null || downTeam == null) {
                    reportEvent(R.string.str_desc_select_team);
                    return;
                }
                Intent intent1 = new Intent(activity, BattleDetailActivity.class);
                // The up pick becomes team A and the down pick becomes team B.
                intent1.putExtra("TEAMAID", upTeam.id);
                intent1.putExtra("TEAMBID", downTeam.id);
                intent1.putExtra("TEAMANAME", upTeam.name);
                intent1.putExtra("TEAMBNAME", downTeam.name);
                intent1.putExtra("GAMECODE", gameCode);
                startActivity(intent1);
                break;
            case R.id.ll_corps_detail_lol:
                llOrpsDetailLol.setSelected(true);
                llOrpsDetailDota2.setSelected(false);
                // Switching the game reloads its teams, then clears both picks and restores the
                // prompt text, because picks from the other game no longer apply.
                gameCode = "lol";
                ((BattleDataContract.Presenter) presenter).loadTeams("", gameCode);
                resetSelection();
                mBattleImgUpText.setText(getResources().getString(R.string.battle_img_up_and_down_text));
                mBattleImgDownText.setText(getResources().getString(R.string.battle_img_up_and_down_text));
                break;
            case R.id.ll_corps_detail_dota2:
                llOrpsDetailLol.setSelected(false);
                llOrpsDetailDota2.setSelected(true);
                gameCode = "dota2";
                ((BattleDataContract.Presenter) presenter).loadTeams("", gameCode);
                resetSelection();
                mBattleImgUpText.setText(getResources().getString(R.string.battle_img_up_and_down_text));
                mBattleImgDownText.setText(getResources().getString(R.string.battle_img_up_and_down_text));
                break;
        }

    }

    /**
     * Clears both picks and paints both logo slots with a colour resource so that old logos do not
     * stay on screen.
     */
    private void resetSelection() {
        upTeam = null;
        downTeam = null;
        ImageLoader.loadResourceTransformed(activity, R.color.color103).into(battleImgUp);
        ImageLoader.loadResourceTransformed(activity, R.color.color103).into(battleImgDown);
    }

    /**
     * load logo
     */
    private void loadTeamLogo(String url, ImageView imView, TextView logoText) {
        // An empty URL leaves the prompt text showing over the slot. Otherwise the text is cleared
        // so the logo is visible. The image load runs in both cases.
        if (url.isEmpty()) {
            logoText.setText(getResources().getString(R.string.battle_img_up_and_down_text));
        } else {
            logoText.setText("");
        }
        ImageLoader.loadStringTransformed(activity, url).into(imView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned team passes through the same select methods as a tap, so the same-team check
        // applies here too.
        if (requestCode == 10086 && data != null) {
            AgainstDetialBean.DataListBean dataListBean = (AgainstDetialBean.DataListBean) data.getSerializableExtra("info");
            if (TextUtils.equals(selectedSide, "up")) {
                selectUpTeam(dataListBean);
            } else if (TextUtils.equals(selectedSide, "down")) {
                selectDownTeam(dataListBean);
            }
        }
    }
}
