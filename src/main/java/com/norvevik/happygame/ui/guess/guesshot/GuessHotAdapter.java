/*
 * Binds each card of a multi-type "hot guess" list: each item's view type selects one of eight
 * layouts and one matching branch of convert. Every item holds a list of groups, and each group is
 * a list of DataListBean entries. Header fields such as game, match name, dates and teams come
 * from entry 0 of group 0. Either group 0 or the whole group list is then handed to a freshly
 * built nested adapter. Every click, whether from the nested grids, the nested lists or the
 * throttled header area, goes to the one ClickListener stored by setListener. Each click carries a
 * type code, an isMoreItem flag and a bet-object string so the receiver can tell which card sent
 * it.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.GameNames;
import com.norvevik.happygame.util.ImageLoader;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Multi-type adapter keyed by the integer view type each GuessHotItem reports; convert has a case
 * for each of the eight codes registered in the constructor, so a new card kind needs both a
 * registration and a case.
 */
class GuessHotAdapter extends BaseMultiItemQuickAdapter<GuessHotItem> {

    /**
     * Maps each view type code to its layout. The same numbers appear as convert's switch cases
     * and as the type argument of onTeamsClick, so renumbering one place means renumbering all
     * three.
     */
    GuessHotAdapter(List<GuessHotItem> data) {
        super(data);
        //普通
        addItemType(8, R.layout.item_guess_hot_general);
        //单场玩法-奖金池
        addItemType(5, R.layout.item_guess_hot_single_bonus_pool);
        //单场玩法-选手
        addItemType(6, R.layout.item_guess_hot_single_player);
        //单场玩法-其他
        addItemType(7, R.layout.item_guess_hot_single_other);
        //系列赛-英雄
        addItemType(1, R.layout.item_guess_hot_series_hero);
        //系列赛-队伍
        addItemType(2, R.layout.item_guess_hot_series_team);
        //系列赛-选手
        addItemType(3, R.layout.item_guess_hot_series_player);
        //系列赛-其他
        addItemType(4, R.layout.item_guess_hot_series_other);
    }

    /**
     * Binds one card: fetches the item's groups once, looks up the branch's views by id, fills
     * text and images, and attaches a newly built nested adapter and layout manager on every bind,
     * so a recycled holder always ends up showing the current item's entries.
     */
    @Override
    protected void convert(BaseViewHolder helper, GuessHotItem item) {
        // Outer list is the groups and inner lists are entries. Entry 0 of group 0 supplies all
        // shared header data in every branch, and the click callbacks capture this local.
        List<List<GuessFunDetailDataBean.DataListBean>> itemDatas = item.getGroups();
        // size() is called here without a null check, so getGroups is expected to return a list,
        // possibly empty, never null.
        Logger.i("itemDatasSize:" + itemDatas.size());
        // Case values are the view type codes registered in the constructor; an item whose type
        // matches no case leaves the holder's views as they were.
        switch (helper.getItemViewType()) {
            // General card: two team logos and names, plus a grid holding each entry of group 0;
            // tapping a grid cell reports type 1.
            case 8://主客
            {
                TextView gameNameText = helper.getView(R.id.tv_guess_general_game_name);
                TextView labelText = helper.getView(R.id.tv_guess_general_competition_type_name);
                TextView matchNameText = helper.getView(R.id.tv_guess_general_match_name);
                TextView matchDateText = helper.getView(R.id.tv_guess_general_match_date);
                ImageView teamAImageV = helper.getView(R.id.iv_guess_general_team_a_img);
                TextView teamALabelV = helper.getView(R.id.tv_guess_general_team_a_label);
                ImageView teamBImageV = helper.getView(R.id.iv_guess_general_team_b_img);
                TextView teamBLabelV = helper.getView(R.id.tv_guess_general_team_b_label);
                RecyclerView competitionList = helper.getView(R.id.rv_guess_general_competition_data);
                LinearLayout linearLayout = helper.getView(R.id.ll_guess_hot_single_analy_open);
                // Each click on this area passes through throttleFirst: the first click in a 500
                // ms window goes through and later ones in that window are dropped, so a quick
                // double tap fires the callback once.
                com.jakewharton.rxbinding.view.RxView.clicks(linearLayout)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)//防抖
                        .subscribe(new Action1<Void>() {
                                               @Override
                                               public void call(Void aVoid) {
                                                   // Checked at click time rather than bind time: needs
                                                   // group 0 with an entry whose teamObjArray holds at
                                                   // least two teams, since index 0 is team A and index
                                                   // 1 team B.
                                                   if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0 && itemDatas.get(0).get(0).teamObjArray.size() >= 2) {
                                                       String teamAId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(0).teamId);
                                                       String teamBId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(1).teamId);
                                                       Logger.i("teamAId:" + teamAId + ",teamBId:" + teamBId);
                                                       // Only non-empty id strings are forwarded; if either
                                                       // is empty the click is ignored without feedback.
                                                       if (!TextUtils.isEmpty(teamAId) && !TextUtils.isEmpty(teamBId)) {
                                                           // The listener field is read when the click fires,
                                                           // so a listener set after binding still receives it,
                                                           // and with none set the click is silently dropped.
                                                           if (listener != null) {
                                                               // Passes this card's view type (8) and the full
                                                               // group list along with both ids.
                                                               listener.onTeamsClick(8, itemDatas, teamAId, teamBId);
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                        );
                // Header fields are filled only when group 0 exists and its first entry is
                // non-null; otherwise these views keep whatever a recycled holder last displayed.
                if (itemDatas.size() > 0) {
                    List<GuessFunDetailDataBean.DataListBean> datas = itemDatas.get(0);
                    if (datas != null && datas.size() >= 1) {
                        GuessFunDetailDataBean.DataListBean data = datas.get(0);
                        if (data != null) {
                            gameNameText.setText(GameNames.getGameName(mContext, data.gameCode));
                            // The label is set only for a non-empty competitionTypeName; with an
                            // empty name the view is left untouched rather than cleared.
                            if (!TextUtils.isEmpty(data.competitionTypeName)) {//标签
                                CompetitionTypeText.setGuessFunDetailText(helper.getConvertView().getContext(), labelText, data);
                            }
                            matchNameText.setText(data.matchName);
                            // Single-match cards show a month/day hour:minute time, whereas series
                            // cards below show a year/month/day range.
                            matchDateText.setText(DateUtils.formatDate(data.matchDate, "MM/dd HH:mm"));
                            if (data.teamObjArray != null) {
                                List<GuessFunDetailDataBean.DataListBean.teamObjBean> teamObjs = data.teamObjArray;
                                // Logos, names and the entry grid are all set only when two or
                                // more teams exist; with fewer, none of them is rebound on this
                                // pass.
                                if (teamObjs.size() >= 2) {
                                    // Both logos load through ImageLoader with the team-logo
                                    // mipmap as placeholder, team A from index 0 and team B from
                                    // index 1.
                                    ImageLoader.loadStringWithPlaceholderTransformed(mContext, teamObjs.get(0).img, R.mipmap.ic_teamlogo).into(teamAImageV);
                                    ImageLoader.loadStringWithPlaceholderTransformed(mContext, teamObjs.get(1).img, R.mipmap.ic_teamlogo).into(teamBImageV);
                                    teamALabelV.setText(teamObjs.get(0).name);
                                    teamBLabelV.setText(teamObjs.get(1).name);
                                    // Column count follows group 0's size: three or more entries
                                    // give 3 columns, one or two give 2. For example, 4 entries
                                    // lay out as a row of 3 then a row of 1, and 2 entries as a
                                    // single row of 2.
                                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, datas.size() >= 3 ? 3 : 2);
                                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                                    competitionList.setLayoutManager(layoutManager);
                                    // Built over group 0 only, so each grid cell is one
                                    // DataListBean entry.
                                    CompetitionTypeAdapter competitionTypeAdapter = new CompetitionTypeAdapter(R.layout.item_guess_hot_general_competition, datas);
                                    competitionList.setAdapter(competitionTypeAdapter);
                                    // The inner list stops taking part in nested scrolling so
                                    // scroll gestures inside the card are handled by the outer
                                    // list.
                                    competitionList.setNestedScrollingEnabled(false);
                                    competitionTypeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int i) {
                                            // The cast holds because this adapter was built over
                                            // group 0's DataListBean entries; i is the tapped
                                            // position in that list.
                                            GuessFunDetailDataBean.DataListBean adapterItem = (GuessFunDetailDataBean.DataListBean) competitionTypeAdapter.getItem(i);
                                            // Reports type 1 with isMoreItem false and only the
                                            // single entry; datas and betTypeStr are null and
                                            // bonusPoolSum is 0.
                                            if (listener != null && adapterItem != null)
                                                listener.onItemClick(1, false, null, null, adapterItem, 0);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }

            }
            break;
            // Bonus-pool card: header and team names from entry 0 of group 0, a total of every
            // entry's childLabel, and a grid of those entries. Taps report type 2, bet string "5"
            // and that total.
            case 5://奖金池
            {
                TextView typeName = helper.getView(R.id.tv_guess_hot_fun_title_competition_object);
                TextView gameName = helper.getView(R.id.tv_guess_hot_fun_title_game_name);
                TextView matchName = helper.getView(R.id.tv_guess_hot_fun_title_match_name);
                TextView labelRight = helper.getView(R.id.tv_guess_hot_fun_title_big_type_or_bo);
                TextView teamAName = helper.getView(R.id.tv_guess_hot_single_team_a_name);
                TextView teamBName = helper.getView(R.id.tv_guess_hot_single_team_b_name);
                TextView matchDate = helper.getView(R.id.tv_guess_hot_single_match_date);
                TextView bonusPoolSumText = helper.getView(R.id.tv_guess_hot_single_bonus_pool_label_sum);
                TextView competitionTypeName = helper.getView(R.id.tv_guess_hot_single_bonus_pool_competition_type_name);
                RecyclerView competitionTypeList = helper.getView(R.id.rv_guess_hot_single_bonus_pool_competition_type_data);
                LinearLayout linearLayout = helper.getView(R.id.ll_guess_hot_single_analy_open);
                typeName.setText(mContext.getString(R.string.guessfun_bet_type_bonus_pool));
                // Cleared on every bind so the shared title-bar view never carries over text from
                // an earlier card bound to this holder.
                labelRight.setText("");
                com.jakewharton.rxbinding.view.RxView.clicks(linearLayout)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)//防抖
                        .subscribe(new Action1<Void>() {
                                               @Override
                                               public void call(Void aVoid) {
                                                   // Same click-time team check and throttling as the
                                                   // general card, forwarding view type 5.
                                                   if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0 && itemDatas.get(0).get(0).teamObjArray.size() >= 2) {
                                                       String teamAId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(0).teamId);
                                                       String teamBId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(1).teamId);
                                                       Logger.i("teamAId:" + teamAId + ",teamBId:" + teamBId);
                                                       if (!TextUtils.isEmpty(teamAId) && !TextUtils.isEmpty(teamBId)) {
                                                           if (listener != null) {
                                                               listener.onTeamsClick(5, itemDatas, teamAId, teamBId);
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                        );
                if (itemDatas.size() > 0) {
                    List<GuessFunDetailDataBean.DataListBean> item0Datas = itemDatas.get(0);
                    if (item0Datas != null && item0Datas.size() >= 1) {
                        GuessFunDetailDataBean.DataListBean data0 = item0Datas.get(0);
                        if (data0 != null) {
                            gameName.setText(GameNames.getGameName(mContext, data0.gameCode));
                            matchName.setText(data0.matchName);
                            // teamObjArray is dereferenced without a null check here, so entries
                            // reaching this branch are expected to carry a list; names are set
                            // only for two or more teams.
                            if (data0.teamObjArray.size() >= 2) {
                                teamAName.setText(data0.teamObjArray.get(0).name);
                                teamBName.setText(data0.teamObjArray.get(1).name);
                            }
                            matchDate.setText(DateUtils.formatDate(data0.matchDate, "MM/dd HH:mm"));
                            //计算奖金池总和
                            int bonusPoolSum = 0;
                            // Sums childLabel over every entry of group 0 into an int. For
                            // example, entries of 100, 250 and 50 give 400, shown as text just
                            // below.
                            for (GuessFunDetailDataBean.DataListBean data : item0Datas) {
                                bonusPoolSum += data.childLabel;
                            }
                            bonusPoolSumText.setText(String.valueOf(bonusPoolSum));
                            // Label is set only when competitionTypeName is non-empty, the same
                            // rule as the general card.
                            if (!TextUtils.isEmpty(data0.competitionTypeName)) {//标签
                                CompetitionTypeText.setGuessFunDetailText(helper.getConvertView().getContext(), competitionTypeName, data0);
                            }
                            // Same 3-or-2 column rule as the general card, applied to group 0's
                            // size.
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext, item0Datas.size() >= 3 ? 3 : 2);
                            layoutManager.setOrientation(OrientationHelper.VERTICAL);
                            competitionTypeList.setLayoutManager(layoutManager);
                            // BonusPoolAdapter gets the same entries as the grid on the general
                            // card, but with its own cell layout.
                            BonusPoolAdapter competitionTypeAdapter = new BonusPoolAdapter(R.layout.item_guess_hot_single_bonus_pool_competition, item0Datas);
                            competitionTypeList.setAdapter(competitionTypeAdapter);
                            competitionTypeList.setNestedScrollingEnabled(false);
                            // The anonymous listener below may only capture effectively final
                            // locals, and bonusPoolSum changes inside the loop, so its final value
                            // is copied here.
                            final int finalBonusPoolSum = bonusPoolSum;
                            competitionTypeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    GuessFunDetailDataBean.DataListBean adapterItem = (GuessFunDetailDataBean.DataListBean) competitionTypeAdapter.getItem(i);
                                    // Reports type 2 with isMoreItem true, bet string "5", the
                                    // tapped entry and the total computed at bind time; datas is
                                    // null.
                                    if (listener != null && adapterItem != null)
                                        listener.onItemClick(2, true, "5", null, adapterItem, finalBonusPoolSum);
                                }
                            });
                        }
                    }
                }
            }
            break;
            // Series cards (types 1 to 4) share one header: game and match name from entry 0 of
            // group 0, the match name repeated in the content area, and a start-to-end day range;
            // only the title text, nested adapter and bet string differ.
            case 1://系列赛-英雄
            {
                TextView typeName = helper.getView(R.id.tv_guess_hot_fun_title_competition_object);
                TextView labelRight = helper.getView(R.id.tv_guess_hot_fun_title_big_type_or_bo);
                TextView matchName = helper.getView(R.id.tv_guess_hot_fun_title_match_name);
                TextView gameName = helper.getView(R.id.tv_guess_hot_fun_title_game_name);
                TextView matchNameH = helper.getView(R.id.tv_guess_hot_fun_series_content_match_name);
                TextView matchDate = helper.getView(R.id.tv_guess_hot_fun_series_content_match_date);
                RecyclerView dataList = helper.getView(R.id.rv_guess_hot_fun_series_content_competition_data);
                // Title text fixed per branch from string resources; the right-hand label shows
                // the series marker for every series card.
                typeName.setText(mContext.getString(R.string.guessfun_bet_type_hero));
                labelRight.setText(mContext.getString(R.string.guess_hot_series));
                // Header is filled only when group 0 has an entry; the nested list below is built
                // regardless, even for an empty group list.
                if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0) {
                    GuessFunDetailDataBean.DataListBean data = itemDatas.get(0).get(0);
                    gameName.setText(GameNames.getGameName(mContext, data.gameCode));
                    matchName.setText(data.matchName);
                    matchNameH.setText(data.matchName);
                    // Range joins allMatchStartDate and allMatchEndDate with a hyphen, each
                    // formatted as year/month/day.
                    matchDate.setText(DateUtils.formatDate(data.allMatchStartDate, "yyyy/MM/dd") + "-"
                            + DateUtils.formatDate(data.allMatchEndDate, "yyyy/MM/dd"));
                }
                // Both scroll directions are turned off, so the nested grid never scrolls by
                // itself and drags inside it move the outer list.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {//3列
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
                dataList.setLayoutManager(layoutManager);//RecyclerView需要设置LayoutManager
                // Built over the whole group list, so each cell stands for one group, and getItem
                // returns a List of entries rather than one entry.
                GroupedOddsAdapter competitionAdapter = new GroupedOddsAdapter(R.layout.item_guess_hot_hero_team_player_competition, itemDatas);//二维数组
                competitionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        List<GuessFunDetailDataBean.DataListBean> adapterItem = (List<GuessFunDetailDataBean.DataListBean>) competitionAdapter.getItem(i);//二维数组
                        // Reports type 2, isMoreItem false and bet string "1" with the tapped
                        // group as datas; data is null and bonusPoolSum 0.
                        listener.onItemClick(2, false, "1", adapterItem, null, 0);
                    }
                });
                dataList.setAdapter(competitionAdapter);
            }
            break;
            // Team series card: identical to the hero card apart from its title text, the
            // CompetitionOddsAdapter, and bet string "2".
            case 2://系列赛-队伍
            {
                TextView typeName = helper.getView(R.id.tv_guess_hot_fun_title_competition_object);
                TextView labelRight = helper.getView(R.id.tv_guess_hot_fun_title_big_type_or_bo);
                TextView matchName = helper.getView(R.id.tv_guess_hot_fun_title_match_name);
                TextView gameName = helper.getView(R.id.tv_guess_hot_fun_title_game_name);
                TextView matchNameH = helper.getView(R.id.tv_guess_hot_fun_series_content_match_name);
                TextView matchDate = helper.getView(R.id.tv_guess_hot_fun_series_content_match_date);
                RecyclerView dataList = helper.getView(R.id.rv_guess_hot_fun_series_content_competition_data);
                typeName.setText(mContext.getString(R.string.guessfun_bet_type_team));
                labelRight.setText(mContext.getString(R.string.guess_hot_series));
                if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0) {
                    GuessFunDetailDataBean.DataListBean data = itemDatas.get(0).get(0);
                    gameName.setText(GameNames.getGameName(mContext, data.gameCode));
                    matchName.setText(data.matchName);
                    matchNameH.setText(data.matchName);
                    matchDate.setText(DateUtils.formatDate(data.allMatchStartDate, "yyyy/MM/dd") + "-"
                            + DateUtils.formatDate(data.allMatchEndDate, "yyyy/MM/dd"));
                }
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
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
                dataList.setLayoutManager(layoutManager);
                // Also one cell per group, hence the List cast in the click handler.
                CompetitionOddsAdapter competitionAdapter = new CompetitionOddsAdapter(R.layout.item_guess_hot_hero_team_player_competition, itemDatas);
                competitionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        List<GuessFunDetailDataBean.DataListBean> adapterItem = (List<GuessFunDetailDataBean.DataListBean>) competitionAdapter.getItem(i);
                        // Same argument pattern as the hero card, with bet string "2".
                        listener.onItemClick(2, false, "2", adapterItem, null, 0);
                    }
                });
                dataList.setAdapter(competitionAdapter);
            }
            break;
            // Player series card: same layout and flow as the hero card, using
            // InnerCompetitionAdapter and bet string "3".
            case 3://系列赛-选手
            {
                TextView typeName = helper.getView(R.id.tv_guess_hot_fun_title_competition_object);
                TextView labelRight = helper.getView(R.id.tv_guess_hot_fun_title_big_type_or_bo);
                TextView matchName = helper.getView(R.id.tv_guess_hot_fun_title_match_name);
                TextView gameName = helper.getView(R.id.tv_guess_hot_fun_title_game_name);
                TextView matchNameH = helper.getView(R.id.tv_guess_hot_fun_series_content_match_name);
                TextView matchDate = helper.getView(R.id.tv_guess_hot_fun_series_content_match_date);
                RecyclerView dataList = helper.getView(R.id.rv_guess_hot_fun_series_content_competition_data);
                typeName.setText(mContext.getString(R.string.guessfun_bet_type_player));
                labelRight.setText(mContext.getString(R.string.guess_hot_series));
                if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0) {
                    GuessFunDetailDataBean.DataListBean data = itemDatas.get(0).get(0);
                    gameName.setText(GameNames.getGameName(mContext, data.gameCode));
                    matchName.setText(data.matchName);
                    matchNameH.setText(data.matchName);
                    matchDate.setText(DateUtils.formatDate(data.allMatchStartDate, "yyyy/MM/dd") + "-"
                            + DateUtils.formatDate(data.allMatchEndDate, "yyyy/MM/dd"));
                }
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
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
                dataList.setLayoutManager(layoutManager);
                // The same adapter class and cell layout are reused by the single-match player
                // card below.
                InnerCompetitionAdapter competitionAdapter = new InnerCompetitionAdapter(R.layout.item_guess_hot_hero_team_player_competition, itemDatas);
                competitionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        List<GuessFunDetailDataBean.DataListBean> adapterItem = (List<GuessFunDetailDataBean.DataListBean>) competitionAdapter.getItem(i);
                        // Series origin is marked by isMoreItem false; the single-match player
                        // card sends the same bet string with true.
                        listener.onItemClick(2, false, "3", adapterItem, null, 0);
                    }
                });
                dataList.setAdapter(competitionAdapter);
            }
            break;
            // Other series card: instead of a grid, a vertical list of groups drawn by
            // CompetitionGroupAdapter, which reports one tapped entry through its own callback
            // instead of a position.
            case 4://系列赛-其他
            {
                TextView typeName = helper.getView(R.id.tv_guess_hot_fun_title_competition_object);
                TextView labelRight = helper.getView(R.id.tv_guess_hot_fun_title_big_type_or_bo);
                TextView matchName = helper.getView(R.id.tv_guess_hot_fun_title_match_name);
                TextView gameName = helper.getView(R.id.tv_guess_hot_fun_title_game_name);
                TextView matchNameH = helper.getView(R.id.tv_guess_hot_fun_series_content_match_name);
                TextView matchDate = helper.getView(R.id.tv_guess_hot_fun_series_content_match_date);
                RecyclerView dataList = helper.getView(R.id.rv_guess_hot_fun_series_content_competition_data);
                typeName.setText(mContext.getString(R.string.guessfun_bet_type_other));
                labelRight.setText(mContext.getString(R.string.guess_hot_series));
                if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0) {
                    GuessFunDetailDataBean.DataListBean data = itemDatas.get(0).get(0);
                    gameName.setText(GameNames.getGameName(mContext, data.gameCode));
                    matchName.setText(data.matchName);
                    matchNameH.setText(data.matchName);
                    matchDate.setText(DateUtils.formatDate(data.allMatchStartDate, "yyyy/MM/dd") + "-"
                            + DateUtils.formatDate(data.allMatchEndDate, "yyyy/MM/dd"));
                }
                // Only vertical scrolling needs turning off, because a vertical
                // LinearLayoutManager already reports no horizontal scrolling.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                dataList.setLayoutManager(layoutManager);
                // Unlike the grid adapters this one also takes the context and exposes
                // setOnCompetitionClickListener, so the base item-click listener is not used here.
                CompetitionGroupAdapter competitionGroupAdapter = new CompetitionGroupAdapter(mContext, R.layout.item_guess_hot_other_competition, itemDatas);
                competitionGroupAdapter.setOnCompetitionClickListener(new CompetitionGroupAdapter.OnCompetitionClickListener() {

                    @Override
                    public void onCompetitionClick(GuessFunDetailDataBean.DataListBean data) {
                        // Reports a single entry as data with datas null, bet string "4" and
                        // isMoreItem false.
                        listener.onItemClick(2, false, "4", null, data, 0);
                    }
                });
                dataList.setAdapter(competitionGroupAdapter);
            }
            break;
            // Single-match player card: header, team names and a best-of label from entry 0 of
            // group 0, the throttled team click, and the same three-column group grid as the
            // series player card.
            case 6://单场玩法-选手
            {
                TextView typeName = helper.getView(R.id.tv_guess_hot_fun_title_competition_object);
                TextView gameName = helper.getView(R.id.tv_guess_hot_fun_title_game_name);
                TextView matchName = helper.getView(R.id.tv_guess_hot_fun_title_match_name);
                TextView labelRight = helper.getView(R.id.tv_guess_hot_fun_title_big_type_or_bo);
                TextView teamAName = helper.getView(R.id.tv_guess_hot_single_team_a_name);
                TextView teamBName = helper.getView(R.id.tv_guess_hot_single_team_b_name);
                TextView matchDate = helper.getView(R.id.tv_guess_hot_single_match_date);
                RecyclerView competitionList = helper.getView(R.id.rv_guess_hot_single_player_other_competition_data);
                LinearLayout linearLayout = helper.getView(R.id.ll_guess_hot_single_analy_open);
                typeName.setText(mContext.getString(R.string.guessfun_bet_type_player));
                com.jakewharton.rxbinding.view.RxView.clicks(linearLayout)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)//防抖
                        .subscribe(new Action1<Void>() {
                                               @Override
                                               public void call(Void aVoid) {
                                                   if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0 && itemDatas.get(0).get(0).teamObjArray.size() >= 2) {
                                                       String teamAId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(0).teamId);
                                                       String teamBId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(1).teamId);
                                                       Logger.i("teamAId:" + teamAId + ",teamBId:" + teamBId);
                                                       if (!TextUtils.isEmpty(teamAId) && !TextUtils.isEmpty(teamBId)) {
                                                           if (listener != null) {
                                                               // Forwards view type 6 with the whole group list and
                                                               // both ids.
                                                               listener.onTeamsClick(6, itemDatas, teamAId, teamBId);
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                        );
                if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0) {
                    GuessFunDetailDataBean.DataListBean data = itemDatas.get(0).get(0);
                    matchName.setText(data.matchName);
                    // bo is parsed as an integer and used as an index into the guess_bo string
                    // array, so a bo of "2" shows the element at index 2; a non-empty bo is
                    // expected to be a numeric, in-range index.
                    if (!TextUtils.isEmpty(data.bo)) {
                        labelRight.setText(mContext.getResources().getStringArray(R.array.guess_bo)[Integer.parseInt(data.bo)]);

                    }
                    gameName.setText(GameNames.getGameName(mContext, data.gameCode));
                    // Same entry as data above; its teamObjArray supplies both name labels when it
                    // holds two or more teams.
                    List<GuessFunDetailDataBean.DataListBean.teamObjBean> teamInfos = itemDatas.get(0).get(0).teamObjArray;
                    if (teamInfos.size() >= 2) {
                        teamAName.setText(teamInfos.get(0).name);
                        teamBName.setText(teamInfos.get(1).name);
                    }
                    matchDate.setText(DateUtils.formatDate(data.matchDate, "MM/dd HH:mm"));
                }
                // Three columns with scrolling disabled in both directions, matching the series
                // grids.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {//3列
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
                competitionList.setLayoutManager(layoutManager);
                // Same adapter and cell layout as the series player card, so getItem again yields
                // one group.
                InnerCompetitionAdapter competitionAdapter = new InnerCompetitionAdapter(R.layout.item_guess_hot_hero_team_player_competition, itemDatas);
                competitionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        List<GuessFunDetailDataBean.DataListBean> adapterItem = (List<GuessFunDetailDataBean.DataListBean>) competitionAdapter.getItem(i);
                        // isMoreItem true marks the single-match origin; the rest of the arguments
                        // match the series player card.
                        listener.onItemClick(2, true, "3", adapterItem, null, 0);
                    }
                });
                competitionList.setAdapter(competitionAdapter);
            }
            break;
            // Single-match other card: combines the single-match header (teams, best-of label,
            // throttled team click) with the series other card's linear group list.
            case 7://单场玩法-其他
            {
                TextView typeName = helper.getView(R.id.tv_guess_hot_fun_title_competition_object);
                TextView gameName = helper.getView(R.id.tv_guess_hot_fun_title_game_name);
                TextView matchName = helper.getView(R.id.tv_guess_hot_fun_title_match_name);
                TextView labelRight = helper.getView(R.id.tv_guess_hot_fun_title_big_type_or_bo);
                TextView teamAName = helper.getView(R.id.tv_guess_hot_single_team_a_name);
                TextView teamBName = helper.getView(R.id.tv_guess_hot_single_team_b_name);
                TextView matchDate = helper.getView(R.id.tv_guess_hot_single_match_date);
                RecyclerView competitionList = helper.getView(R.id.rv_guess_hot_single_player_other_competition_data);
                LinearLayout linearLayout = helper.getView(R.id.ll_guess_hot_single_analy_open);
                typeName.setText(mContext.getString(R.string.guessfun_bet_type_other));
                com.jakewharton.rxbinding.view.RxView.clicks(linearLayout)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)//防抖
                        .subscribe(new Action1<Void>() {
                                               @Override
                                               public void call(Void aVoid) {
                                                   if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0 && itemDatas.get(0).get(0).teamObjArray.size() >= 2) {
                                                       String teamAId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(0).teamId);
                                                       String teamBId = String.valueOf(itemDatas.get(0).get(0).teamObjArray.get(1).teamId);
                                                       Logger.i("teamAId:" + teamAId + ",teamBId:" + teamBId);
                                                       if (!TextUtils.isEmpty(teamAId) && !TextUtils.isEmpty(teamBId)) {
                                                           if (listener != null) {
                                                               // Forwards view type 7 with the whole group list and
                                                               // both ids.
                                                               listener.onTeamsClick(7, itemDatas, teamAId, teamBId);
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                        );
                if (itemDatas.size() > 0 && itemDatas.get(0).size() > 0) {
                    GuessFunDetailDataBean.DataListBean data = itemDatas.get(0).get(0);
                    matchName.setText(data.matchName);
                    if (!TextUtils.isEmpty(data.bo)) {
                        // Same bo-to-array-index lookup as the single-match player card.
                        labelRight.setText(mContext.getResources().getStringArray(R.array.guess_bo)[Integer.parseInt(data.bo)]);
                    }
                    gameName.setText(GameNames.getGameName(mContext, data.gameCode));
                    matchDate.setText(DateUtils.formatDate(data.matchDate, "MM/dd HH:mm"));
                    List<GuessFunDetailDataBean.DataListBean.teamObjBean> teamInfos = itemDatas.get(0).get(0).teamObjArray;
                    if (teamInfos.size() >= 2) {
                        teamAName.setText(teamInfos.get(0).name);
                        teamBName.setText(teamInfos.get(1).name);
                    }
                }
                // Vertical list with vertical scrolling off, as in the series other card.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                competitionList.setLayoutManager(layoutManager);
                // Built over every group, so entries from groups other than group 0 also appear
                // here.
                CompetitionGroupAdapter competitionGroupAdapter = new CompetitionGroupAdapter(mContext, R.layout.item_guess_hot_other_competition, itemDatas);
                competitionGroupAdapter.setOnCompetitionClickListener(new CompetitionGroupAdapter.OnCompetitionClickListener() {

                    @Override
                    public void onCompetitionClick(GuessFunDetailDataBean.DataListBean data) {
                        // Same bet string "4" as the series other card; isMoreItem true tells the
                        // receiver the tap came from a single-match card.
                        listener.onItemClick(2, true, "4", null, data, 0);
                    }
                });
                competitionList.setAdapter(competitionGroupAdapter);
            }
            break;
        }
    }

    /**
     * Receives every click from every card and nested list; null until setListener is called, and
     * only some callbacks check it before use.
     */
    private ClickListener listener;

    /**
     * Replaces the receiver for all cards at once, including already bound ones, because each
     * callback reads this field when the click fires.
     */
    void setListener(ClickListener listener) {
        this.listener = listener;
    }


    /**
     * Host-facing callbacks: onItemClick carries a tapped entry or group together with where it
     * came from, and onTeamsClick carries the two team ids of a single-match or general card.
     */
    interface ClickListener {

        /**
         * @param type         普通条目为 1，其余为 2
         * @param isMoreItem   是否是单场里面的item
         * @param betTypeStr   下注对象（英雄、队伍、选手、其他）
         * @param datas        如果是点击盘口的条目，那么有这个值
         * @param data         如果是点击competition（比赛时间下面），那么有这个值。
         * @param bonusPoolSum 奖金池总和
         */
        void onItemClick(int type, boolean isMoreItem, String betTypeStr, List<GuessFunDetailDataBean.DataListBean> datas, GuessFunDetailDataBean.DataListBean data, int bonusPoolSum);

        /**
         * type is the sending card's view type (8, 5, 6 or 7), mDatas that card's whole group
         * list, and the ids come from team 0 and team 1 of entry 0 in group 0.
         */
        void onTeamsClick(int type, List<List<GuessFunDetailDataBean.DataListBean>> mDatas, String teamAId, String teamBId);
    }
}
