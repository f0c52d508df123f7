package com.norvevik.happygame.ui.database.historyagainst;

/**
 * The view of a head-to-head page ({@link HistoryAgainstDetailFragment}); its data comes with its arguments.
 */
public interface HistoryAgainstDetailView {
}
