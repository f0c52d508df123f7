/*
 * Feeds a tabbed pager for one match's detail series. Tab titles come from a string-array
 * resource, and each position builds a fragment for hero, team, player or other content from the
 * same match id, game code and match status. Page count and page titles both read the tabs list,
 * and getTabView inflates a custom header with the same title, so headers and pages line up by
 * position.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvevik.data.bean.database.Tab;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;

import java.util.ArrayList;
import java.util.List;

public class GuessFunDetailSeriesPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private Context context;
    private List<Tab> tabs = new ArrayList<>();
    private MatchInfoByBMatchIdBean matchInfo;

    public GuessFunDetailSeriesPagerAdapter(FragmentManager fm, Context context, MatchInfoByBMatchIdBean matchInfoByBMatchIdBean) {
        super(fm);
        this.context = context;
        this.matchInfo = matchInfoByBMatchIdBean;
        // This dereferences the match info, so the adapter needs a non-null bean.
        Logger.d("GuessFunDetailSeriesPagerAdapter,bMatchId:" + matchInfo.bMatchId + ",gameCode:" + matchInfo.gameCode);
        // Runs after the context is assigned, because building the tabs reads resources through
        // it.
        initTabs();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only positions 0 to 3 create a fragment, and any other position returns null.
        switch (position) {
            case 0:
                fragment = GuessFunHeroFragment.newInstance( matchInfo.bMatchId,  matchInfo.gameCode, matchInfo.matchStatus);
                break;
            case 1:
                fragment = GuessFunTeamFragment.newInstance( matchInfo.bMatchId,  matchInfo.gameCode, matchInfo.matchStatus);
                break;
            case 2:
                fragment = GuessFunPlayerFragment.newInstance( matchInfo.bMatchId,  matchInfo.gameCode, matchInfo.matchStatus);
                break;
            case 3:
                fragment = GuessFunOtherFragment.newInstance( matchInfo.bMatchId,  matchInfo.gameCode, matchInfo.matchStatus);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count equals the number of titles in the resource array, so four titles give
        // four pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs == null ? "" : tabs.get(position).getTitle();
    }

    /**
     * 初始化标签列表
     */
    private void initTabs() {
        String[] titles = context.getResources().getStringArray(R.array.guessfun_series_tab_type);
        addTabs(titles);
    }

    /**
     * 一次性添加指定个数的pages
     */
    private void addTabs(String[] titles) {
        for (String title : titles) {
            tabs.add(new Tab(title));
        }
    }

    //page对应的view
    public View getTabView(int position) {
        // Each call inflates a new header with no parent, and its text is the title at the same
        // index that getPageTitle uses.
        View v = LayoutInflater.from(context).inflate(R.layout.item_guessfun_tab, null);
        TextView tab = (TextView) v.findViewById(R.id.tv_guessfun_tab_name);
        tab.setText(tabs.get(position).getTitle());
        return v;
    }
}
