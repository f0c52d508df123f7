package com.norvevik.happygame.ui.database.againstdata;

/**
 * A screen showing the teams by match area in tabs ({@link AgainstDataPagerAdapter}), told by
 * {@link AgainstDataPresenter} once the areas are loaded.
 */
public interface AgainstDataView {
    /** Sets the pager up with the presenter's tabs. */
    void setupViewPager();

    void setPageLimit(int limit);
}
