package com.norvevik.happygame.ui.database.historyagainst;

import com.norvevik.happygame.baselib.mvp.MvpPresenter;

/**
 * The presenter of a head-to-head page ({@link HistoryAgainstDetailFragment}): the page shows the data it
 * was given, so there is nothing to load.
 */
public class HistoryAgainstDetailPresenterImpl extends MvpPresenter<HistoryAgainstDetailView> {
}
