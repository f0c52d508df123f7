/*
 * Lets the user pick two teams for a head-to-head comparison, then shows the analysis for that
 * pair. Tapping a side's area clears that side's choice, hides the analysis, removes any child
 * fragment under mFragmentTag and opens SearchActivity with a flag marking this screen as the
 * caller. Tapping a side's text does the same clearing but opens nothing. Events from the app
 * event bus go to an AgainstDataSubscriber built with this fragment; it is subscribed on the main
 * thread in onViewCreated and unsubscribed in onDestroy. setupViewPager and setPageLimit are view
 * callbacks for the presenter, which initPresenter starts through loadTabs.
 */
package com.norvevik.happygame.ui.database.againstdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.mvp.BaseMvpFragment;
import com.norvevik.happygame.ui.database.corps.SearchActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AgainstDataFragment extends BaseMvpFragment<AgainstDataPresenter> implements AgainstDataView {
    /**
     * Created in onViewCreated and unsubscribed in onDestroy, so it must be non-null by the time
     * onDestroy runs.
     */
    AgainstDataSubscriber subscription;
    /**
     * Chosen teams; showAnalysis treats index 0 as team A and index 1 as team B.
     */
    List<AgainstDetialBean.DataListBean> teams = new ArrayList<>();

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    //分析
    @BindView(R.id.rl_database_analysis)
    RelativeLayout rl_database_analysis;
    @BindView(R.id.ll_database_choose)
    LinearLayout ll_database_choose;

    @BindView(R.id.ll_database_leftarea)
    LinearLayout ll_database_leftarea;
    @BindView(R.id.iv_database_leftlogo)
    ImageView iv_database_leftlogo;
    @BindView(R.id.tv_database_leftteam)
    TextView tv_database_leftteam;
    @BindView(R.id.tv_database_leftteam_name)
    TextView tv_database_leftteam_name;

    @BindView(R.id.ll_database_rightarea)
    LinearLayout ll_database_rightarea;
    @BindView(R.id.iv_database_rightlogo)
    ImageView iv_database_rightlogo;
    @BindView(R.id.tv_database_rightteam)
    TextView tv_database_rightteam;
    @BindView(R.id.tv_database_rightteam_name)
    TextView tv_database_rightteam_name;


    // 显示两队的对战分析
    void showAnalysis() {
        // The chooser is swapped for the analysis panel. teams must hold at least two entries,
        // otherwise get(1) throws IndexOutOfBoundsException.
        ll_database_choose.setVisibility(View.GONE);
        rl_database_analysis.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        // The keys TEAMAID, TEAMBID, TEAMANAME and TEAMBNAME carry both teams' ids and names to
        // GuessDetailAnalysisFragment.
        bundle.putString("TEAMAID", teams.get(0).id);
        bundle.putString("TEAMBID", teams.get(1).id);
        bundle.putString("TEAMANAME", teams.get(0).name);
        bundle.putString("TEAMBNAME", teams.get(1).name);
        ((AgainstDataActivity) mActivity).toolbar.setTitleText(2131165266);
        // The analysis fragment is added under mFragmentTag, the same tag that onClick looks up
        // when it removes the analysis after a side is re-chosen.
        addFragment(2131624093, mFragmentTag, GuessDetailAnalysisFragment.class, bundle);
    }

    @Override
    protected AgainstDataPresenter createPresenter() {
        // Gets the presenter registered for AgainstDataPresenterImpl and casts it to the interface
        // this fragment calls.
        return (AgainstDataPresenter) getPresenter(AgainstDataPresenterImpl.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_againstdata;
    }

    @Override
    public void initPresenter() {
        // Starts tab loading. The presenter then answers through setupViewPager and setPageLimit.
        mPresenter.loadTabs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscriber is given this fragment. observeOn moves its handling to the main thread,
        // so it can touch views.
        subscription = new AgainstDataSubscriber(this);
        getAppComponent().getEventBus().toObservable()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscription);
    }

    @OnClick({R.id.ll_database_leftarea, R.id.ll_database_rightarea, R.id.tv_database_leftteam, R.id.tv_database_rightteam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_database_leftarea:
            case R.id.tv_database_leftteam:
                // If the opposite side has no name, no chosen team remains, so teams is emptied.
                // If the opposite side is still named, the list is left as it is.
                if (TextUtils.isEmpty(tv_database_rightteam_name.getText())) {
                    teams.clear();
                }
                // Restores this side's placeholder text, hides its logo and clears its name, so
                // the emptiness check on the other side now sees this side as unset.
                tv_database_leftteam.setVisibility(View.VISIBLE);
                iv_database_leftlogo.setVisibility(View.GONE);
                tv_database_leftteam_name.setText(null);
                ((AgainstDataActivity) mActivity).toolbar.setTitleText(R.string.AgainstData);
                ll_database_choose.setVisibility(View.VISIBLE);
                rl_database_analysis.setVisibility(View.GONE);
                // Removes the analysis fragment, if one was added under mFragmentTag, so the
                // previous pair's analysis is not left on screen.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(mFragmentTag);
                if (fragment != null)
                    getChildFragmentManager().beginTransaction().remove(fragment).commit();
                // 打开球队搜索
                if (view.getId() == R.id.ll_database_leftarea) {
                    // Only the area opens the search. The flag ISFROMAGAINSTDATA marks this screen
                    // as the caller. overridePendingTransition passes 0, so the entering screen
                    // has no custom animation.
                    Intent intent = new Intent(mActivity, SearchActivity.class);
                    intent.putExtra("ISFROMAGAINSTDATA", true);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(0, 2131099649);
                }
                break;
            case R.id.ll_database_rightarea:
            case R.id.tv_database_rightteam:
                // Mirrors the left branch: an empty left name means no team is left chosen, so
                // teams is reset.
                if (TextUtils.isEmpty(tv_database_leftteam_name.getText())) {
                    teams.clear();
                }
                tv_database_rightteam.setVisibility(View.VISIBLE);
                iv_database_rightlogo.setVisibility(View.GONE);
                tv_database_rightteam_name.setText(null);
                ((AgainstDataActivity) mActivity).toolbar.setTitleText(R.string.AgainstData);
                ll_database_choose.setVisibility(View.VISIBLE);
                rl_database_analysis.setVisibility(View.GONE);
                // As on the left, any analysis fragment under the shared tag is removed before
                // re-choosing.
                Fragment fragment1 = getChildFragmentManager().findFragmentByTag(mFragmentTag);
                if (fragment1 != null)
                    getChildFragmentManager().beginTransaction().remove(fragment1).commit();
                // 打开球队搜索
                if (view.getId() == R.id.ll_database_rightarea) {
                    Intent intent = new Intent(mActivity, SearchActivity.class);
                    intent.putExtra("ISFROMAGAINSTDATA", true);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(0, 2131099649);
                }
                break;

        }
    }

    @Override
    public void setupViewPager() {
        // The adapter uses the activity's fragment manager rather than the child manager, and
        // takes its tab list from the presenter.
        view_pager.setAdapter(new AgainstDataPagerAdapter(((AgainstDataActivity) mActivity).getSupportFragmentManager(),
                mPresenter.getTabList(), true));
        // Links the tabs to the pager so that tab titles and selection follow the adapter's pages.
        tab_layout.setupWithViewPager(view_pager);
        // Elevation is set through ViewCompat so the call also works on older platform versions.
        ViewCompat.setElevation(tab_layout, 2.0F);
    }

    @Override
    public void setPageLimit(int limit) {
        // The presenter decides how many pages on each side of the current one stay alive.
        view_pager.setOffscreenPageLimit(limit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this fragment after it is destroyed.
        subscription.unsubscribe();
    }
}
