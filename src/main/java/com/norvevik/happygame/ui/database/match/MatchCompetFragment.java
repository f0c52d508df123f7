/*
 * Shows the standings of the match currently chosen in the match list. The presenter loads them by
 * MatchListFragment.firstChildId, fills its list, and calls onCompetLoaded, which refreshes the
 * adapter over that list. The first load runs in onViewReady. Later loads run whenever the event
 * bus carries the string GAMEID#, and each one reads the same static id again.
 */
package com.norvevik.happygame.ui.database.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 积分榜: the standings of the match (page of {@link MatchDetailFragment}), loaded again when the match
 * detail switches to another match ("GAMEID#" on the event bus).
 */
public class MatchCompetFragment extends BaseLazyFragment<CompetContract.CompetPresenterApi> implements CompetContract.CompetViewApi {

    /**
     * Created in onViewCreated, so onCompetLoaded relies on the view having been made first.
     */
    private CompetAdapter competAdapter;

    public static MatchCompetFragment newInstance() {
        Bundle args = new Bundle();
        MatchCompetFragment fragment = new MatchCompetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_compet;
    }

    @Override
    protected CompetContract.CompetPresenterApi createPresenter() {
        // The presenter comes from addFragment with CompetPresenter's class rather than from a
        // constructor call.
        return addFragment(CompetPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_match_compet);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds the presenter's list object itself. New standings show up only if the
        // presenter fills that same list before calling onCompetLoaded.
        competAdapter = new CompetAdapter(R.layout.item_match_compet, presenter.getCompetList());
        // This view is shown in place of rows while the list is empty.
        competAdapter.setEmptyView(activity.getLayoutInflater().inflate(R.layout.fragment_base_data_empty, recyclerView, false));
        recyclerView.setAdapter(competAdapter);

        // bindToLifecycle ends the subscription with the fragment's lifecycle. observeOn moves the
        // reload onto the main thread, whatever thread posted the event.
        getAppComponent().getEventBus().toObservable()
                .compose(this.<Object>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Any other object on the shared bus is ignored. The event carries no id,
                        // so the current firstChildId decides which match is loaded.
                        if ("GAMEID#".equals(o)) {
                            presenter.loadCompetList(MatchListFragment.firstChildId);
                        }
                    }
                });
    }

    @Override
    public void onViewReady() {
        presenter.loadCompetList(MatchListFragment.firstChildId);
    }

    @Override
    public void onCompetLoaded() {
        // A full refresh, since the presenter's list may have been replaced row by row.
        competAdapter.notifyDataSetChanged();
    }
}
