package com.norvevik.happygame.ui.sample;

import com.norvevik.happygame.baselib.mvp.MvpPresenter;

import java.util.List;

/**
 * The presenter of the sample list: holds the items the list shows.
 */
abstract class SamplePresenter extends MvpPresenter<SampleView> {
    abstract List<String> getData();
}
