package com.norvevik.happygame.ui.welcome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.package_;

public class GuideFragmentAdapter extends package_ {
    private Fragment[] pages;
    public GuideFragmentAdapter(FragmentManager fm, Fragment... pages) {
        super(fm);
        this.pages =pages;
    }

    @Override
    public Fragment do__5(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
