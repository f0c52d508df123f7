/*
 * Presenter for the database screen, built as a lifecycle-bound fragment. Each load method
 * subscribes to a data-store observable composed with the base class's bindToLifecycle and
 * observed on the main thread. It copies a code-200 response into one of the cached fields, then
 * calls the matching LoadingView callback from onCompleted or onError. The getters return the
 * cached list objects themselves. Those lists are cleared and refilled in place, so an adapter
 * holding one sees new data once it is notified.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import android.widget.Toast;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.corps.FindKey;
import com.norvevik.data.bean.corps.VoteRankList;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.database.NewsTypes;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class DatabasePresenter extends BaseLifecycleFragment<DatabaseContract.LoadingView>
        implements DatabaseContract.DatabaseView {

    /**
     * 新闻类型
     */
    private List<NewsTypes.DataListBean> newsTypes = new ArrayList<>();
    /**
     * 近期赛事
     */
    private List<MatchListBean.DataListBean> matches = new ArrayList<>();

    /**
     * 排行榜 球员
     */
    private List<VoteRankList.DataListBean> topPlayers = new ArrayList<>();

    /**
     * 排行榜 球队
     */
    private List<VoteRankList.DataListBean> topTeams = new ArrayList<>();

    /**
     * 投票详情 球员
     */
    private List<VoteRankList.DataListBean> players = new ArrayList<>();

    /**
     * 投票详情 球队
     */
    private List<VoteRankList.DataListBean> teams = new ArrayList<>();

    /**
     * Both keys start as empty FindKey objects, so their getters return non-null before the first
     * loadFindKey.
     */
    private FindKey playerKey = new FindKey();
    private FindKey teamKey = new FindKey();

    /**
     * 加载新闻类型数据
     */
    @Override
    public void loadNewsTypes() {
        // Observing on the main thread is needed because the handlers show toasts and call view
        // methods.
        getDataStore()
                .getNewsTypes()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // The Subscriber is raw, so each emission arrives as Object and is cast to the
                    // bean type this stream delivers.
                    @Override
                    public void onNext(Object value) {
                        handleNewsTypes((BaseBean<NewsTypes>) value);
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so newsTypes is already refilled when the
                        // view is told the load ended.
                        view.onNewsTypesLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also ends the view's loading state. newsTypes keeps
                        // whatever it held before.
                        view.onNewsTypesLoaded();
                        Logger.logWithTag(tag, "onError");
                    }

                    public void handleNewsTypes(BaseBean<NewsTypes> newsTypesBaseBean) {
                        // Only code 200 replaces the list. Any other code leaves the previous
                        // entries and shows a toast.
                        if (newsTypesBaseBean.code == 200) {
                            // Clearing and refilling keeps the same list object that getNewsTypes
                            // has already handed out.
                            newsTypes.clear();
                            newsTypes.addAll(newsTypesBaseBean.data.dataList);
                        } else {
                            Toast.makeText(getContext(), R.string.internal_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public List<NewsTypes.DataListBean> getNewsTypes() {
        return newsTypes;
    }

    @Override
    public void loadMatches(int size, int page, String gameName) {
        getDataStore().getMatchList(size, page, gameName)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleMatches((BaseBean<MatchListBean>) value);
                    }

                    @Override
                    public void onCompleted() {
                        view.onMatchesLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onMatchesLoaded();

                        Logger.logWithTag(tag, "onError");
                    }

                    public void handleMatches(BaseBean<MatchListBean> matchListBeanBaseBean) {
                        // The clear sits inside the success branch, so a failed response leaves
                        // the earlier matches in place.
                        if (matchListBeanBaseBean.code == 200) {
                            matches.clear();
                            //数据凑成3个
                            if (matchListBeanBaseBean.data.dataList.size() == 1) {
                                List<MatchListBean.DataListBean> dataList = new ArrayList<>();
                                for (int i = 0; i < 3; i++) {
                                    dataList.add(i, matchListBeanBaseBean.data.dataList.get(0));

                                }
                                matches.addAll(dataList);

                            } else if (matchListBeanBaseBean.data.dataList.size() == 2) {
                                List<MatchListBean.DataListBean> dataList = new ArrayList<>();
                                for (int i = 0; i < 3; i++) {
                                    if (i == 2) {
                                        // The third slot reuses the first element, which gives A,
                                        // B, A for a two-item reply.
                                        dataList.add(2, matchListBeanBaseBean.data.dataList.get(0));
                                    } else {
                                        dataList.add(i, matchListBeanBaseBean.data.dataList.get(i));
                                    }
                                }
                                matches.addAll(dataList);
                            } else {
                                // Handles an empty list as well as lists of three or more entries,
                                // without padding.
                                matches.addAll(matchListBeanBaseBean.data.dataList);
                            }

                        } else {
                            Toast.makeText(getContext(), "2131296540ERROR", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public List<MatchListBean.DataListBean> getMatches() {
        return matches;
    }

    @Override
    public void loadVoteRanks(int flag) {
        // Flag 0 fills topPlayers and players. Any other value fills topTeams and teams. The flag
        // is passed unchanged to getVoteRankList in both branches.
        if (flag == 0) {
            getDataStore().getVoteRankList(flag)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object value) {
                            handleTopPlayers((BaseBean<VoteRankList>) value);
                        }

                        @Override
                        public void onCompleted() {
                            view.onTopPlayersDone();

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onTopPlayersDone();

                            Logger.logWithTag(tag, "onError");
                        }

                        public void handleTopPlayers(BaseBean<VoteRankList> listBaseBean) {
                            if (listBaseBean.code == 200) {
                                topPlayers.clear();
                                players.clear();
                                List<VoteRankList.DataListBean> dataList = listBaseBean.data.dataList;
                                // topPlayers keeps at most the first three entries, while players
                                // keeps all of them. With five entries, topPlayers gets indices 0
                                // to 2 and players gets all five.
                                if (dataList.size() <= 3) {
                                    topPlayers.addAll(dataList);
                                } else {
                                    for (int i = 0; i < 3; i++) {
                                        topPlayers.add(dataList.get(i));
                                    }
                                }
                                players.addAll(dataList);

                            } else {
                                Toast.makeText(getContext(), "2131296540error", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

        } else {
            // Same flow as the player branch, but it writes the team lists and calls
            // onTopTeamsDone.
            getDataStore().getVoteRankList(flag)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object value) {
                            handleTopTeams((BaseBean<VoteRankList>) value);
                        }

                        @Override
                        public void onCompleted() {
                            view.onTopTeamsDone();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onTopTeamsDone();

                            Logger.logWithTag(tag, "onError");
                        }

                        public void handleTopTeams(BaseBean<VoteRankList> listBaseBean) {
                            if (listBaseBean.code == 200) {
                                topTeams.clear();
                                teams.clear();
                                List<VoteRankList.DataListBean> dataList = listBaseBean.data.dataList;
                                // Same cap of three. For example, two teams both go into topTeams,
                                // and teams also gets both.
                                if (dataList.size() <= 3) {
                                    topTeams.addAll(dataList);
                                } else {
                                    for (int i = 0; i < 3; i++) {
                                        topTeams.add(dataList.get(i));
                                    }
                                }
                                teams.addAll(dataList);
                            } else {
                                Toast.makeText(getContext(), "2131296540error", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        }

    }

    @Override
    public List<VoteRankList.DataListBean> getTopPlayers() {
        return topPlayers;
    }

    @Override
    public List<VoteRankList.DataListBean> getTopTeams() {
        return topTeams;
    }

    @Override
    public List<VoteRankList.DataListBean> getPlayers() {
        return players;
    }

    @Override
    public List<VoteRankList.DataListBean> getTeams() {
        return teams;
    }

    @Override
    public void loadFindKey(final String voteKey) {
        // voteKey is final because the anonymous subscriber reads it when the response arrives. It
        // must be non-null, since equals is called on it.
        getDataStore().getFindKey(voteKey)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object value) {
                        handleFindKey((BaseBean<FindKey>) value);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFindKeyDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFindKeyDone();
                        // Unlike the other loads, the error text is appended to the log entry.
                        Logger.logWithTag(tag, "onError" + e);
                    }

                    public void handleFindKey(BaseBean<FindKey> findKeyBaseBean) {
                        // A null bean or a non-200 code leaves both keys as they were, and no
                        // toast is shown.
                        if (findKeyBaseBean != null && findKeyBaseBean.code == 200) {
                            // Both keys are reset before one is assigned. After a player load,
                            // getTeamKey returns null until a team load runs, and the reverse
                            // holds too.
                            playerKey = null;
                            teamKey = null;
                            // Only the exact name "vote.player" fills playerKey. Every other name
                            // fills teamKey.
                            if (voteKey.equals("vote.player"))
                                playerKey = findKeyBaseBean.data;
                            else
                                teamKey = findKeyBaseBean.data;

                        }
                    }
                });
    }

    @Override
    public FindKey getPlayerKey() {
        return playerKey;
    }

    @Override
    public FindKey getTeamKey() {
        return teamKey;
    }
}
