package com.norvevik.happygame.ui.database.againstdata;

import com.norvevik.data.bean.database.MatchAreaListBean;
import com.norvevik.happygame.baselib.base.Presenter;

import java.util.List;

/**
 * Loads the match areas that are the tabs of an {@link AgainstDataView}.
 */
public interface AgainstDataPresenter extends Presenter {
    /** Loads the areas; the view is told by {@link AgainstDataView#setupViewPager()}. */
    void loadTabs();

    List<MatchAreaListBean.DataListBean> getTabList();
}
