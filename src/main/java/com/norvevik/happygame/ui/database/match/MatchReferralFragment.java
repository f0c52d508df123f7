/*
 * Shows the referral data of the game whose id sits in MatchListFragment.firstChildId: host, total
 * bonus, place, date, rules and an introduction. It loads when onViewReady is called and again
 * each time the string "GAMEID#" arrives on the app event bus. When the presenter reports
 * onRefeLoaded, bindReferralData fills the labels and passes the logo and game name up to a parent
 * fragment or activity implementing OnReferralInfoListener.
 */
package com.norvevik.happygame.ui.database.match;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 赛事转介fragment
 */
public class MatchReferralFragment extends BaseLazyFragment<RefeContract.RefePresenterApi> implements RefeContract.RefeViewApi {

    //赛事介绍
    @BindView(R.id.refe_txt_rule)
    TextView mRefeTxtRule;
    //赛事主办方
    @BindView(R.id.refe_txt_host)
    TextView mRefeTxtHost;
    //赛事总奖金
    @BindView(R.id.refe_txt_total)
    TextView mRefeTxtTotal;
    //赛事举办地点
    @BindView(R.id.refe_txt_place)
    TextView mRefeTxtPlace;
    //赛事举办日期
    @BindView(R.id.refe_txt_date)
    TextView mRefeTxtDate;
    //赛事规则
    @BindView(R.id.refe_txt_matchRule)
    TextView mRefeTxtMatchRule;

    /**
     * Arguments are an empty Bundle; the game id comes from MatchListFragment.firstChildId rather
     * than from arguments.
     */
    public static MatchReferralFragment newInstance() {
        Bundle args = new Bundle();
        MatchReferralFragment fragment = new MatchReferralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refe;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindToLifecycle ends the subscription with the fragment's lifecycle, and observeOn moves
        // handling to the main thread, so the reload always starts there.
        getAppComponent().getEventBus().toObservable()
                .compose(this.<Object>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Only the exact string "GAMEID#" triggers a reload; every other event on
                        // the shared bus is ignored.
                        if (o instanceof String) {
                            if (o.equals("GAMEID#")) {
                                presenter.loadRefe(MatchListFragment.firstChildId);
                            }
                        }
                    }
                });
    }

    @Override
    public void onViewReady() {
        presenter.loadRefe(MatchListFragment.firstChildId);
    }

    @Override
    protected RefeContract.RefePresenterApi createPresenter() {
        return createPresenter6();
    }

    protected RefeContract.RefePresenterApi createPresenter6() {
        return addFragment(RefePresenter.class);
    }

    @Override
    public void onRefeLoaded() {
        bindReferralData();
    }

    private void bindReferralData() {
        // Each field is shown as its label resource followed by the value, or by "--" when the
        // value is null or empty; for example, an empty host yields the host label plus "--".
        String host = presenter.getRefe().host;
        String totalBonus = presenter.getRefe().totalBonus;
        String hostPlace = presenter.getRefe().hostPlace;
        String matchDate = presenter.getRefe().matchDate;
        String matchRules = presenter.getRefe().matchRules;
        if (TextUtils.isEmpty(host)) {
            mRefeTxtHost.setText(activity.getResources().getString(R.string.database_refe_host) + "--");
        } else {
            mRefeTxtHost.setText(activity.getResources().getString(R.string.database_refe_host) + host);
        }
        if (TextUtils.isEmpty(totalBonus)) {
            mRefeTxtTotal.setText(activity.getResources().getString(R.string.database_refe_total) + "--");
        } else {
            // The bonus is parsed as HTML so the amount shows in the #50aaf0 color after the
            // label.
            mRefeTxtTotal.setText(Html.fromHtml(activity.getResources().getString(R.string.database_refe_total) + "<font color='#50aaf0'>" + totalBonus + "</font>"));
        }
        if (TextUtils.isEmpty(hostPlace)) {
            mRefeTxtPlace.setText(activity.getResources().getString(R.string.database_refe_place) + "--");
        } else {
            mRefeTxtPlace.setText(activity.getResources().getString(R.string.database_refe_place) + hostPlace);
        }
        if (TextUtils.isEmpty(matchDate)) {
            mRefeTxtDate.setText(activity.getResources().getString(R.string.database_refe_date) + "--");
        } else {
            mRefeTxtDate.setText(activity.getResources().getString(R.string.database_refe_date) + matchDate);
        }
        if (TextUtils.isEmpty(matchRules)) {
            mRefeTxtMatchRule.setText(activity.getResources().getString(R.string.database_refe_matchRule) + "--");
        } else {
            mRefeTxtMatchRule.setText(activity.getResources().getString(R.string.database_refe_matchRule) + matchRules);
        }
        // The introduction has no label or fallback and is shown as delivered.
        mRefeTxtRule.setText(presenter.getRefe().matchInfo);


        // The parent fragment takes precedence; the activity is notified only when no parent
        // implements the listener, so at most one receiver gets the update.
        if (getParentFragment() != null && getParentFragment() instanceof OnReferralInfoListener) {
            ((OnReferralInfoListener) getParentFragment()).onInfoUpdated(presenter.getRefe().logo, presenter.getRefe().gameName);
        } else if (activity != null && activity instanceof OnReferralInfoListener) {
            ((OnReferralInfoListener) activity).onInfoUpdated(presenter.getRefe().logo, presenter.getRefe().gameName);
        }
    }

    /**
     * Implemented by MatchDetailFragment to refresh its header with the loaded logo and name.
     */
    public interface OnReferralInfoListener {
        public void onInfoUpdated(String logo, String gameName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows inflation so the fields are set before onViewCreated subscribes.
        ButterKnife.bind(this, view);
        return view;
    }

}
