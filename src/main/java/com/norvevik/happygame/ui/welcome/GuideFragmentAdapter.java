/*
 * Pager adapter over a fixed array of page fragments: getItem returns them by position, getCount
 * is the array length, and an index outside the array throws.
 */
package com.norvevik.happygame.ui.welcome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class GuideFragmentAdapter extends FragmentStatePagerAdapter {
    private Fragment[] pages;
    public GuideFragmentAdapter(FragmentManager fm, Fragment... pages) {
        super(fm);
        // The array reference is kept as passed.
        this.pages =pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
