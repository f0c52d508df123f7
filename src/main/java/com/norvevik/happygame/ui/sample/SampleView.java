package com.norvevik.happygame.ui.sample;

/**
 * The sample list screen ({@link SampleFragment}), as its presenter sees it.
 */
interface SampleView {
    void hideLoading();
}
