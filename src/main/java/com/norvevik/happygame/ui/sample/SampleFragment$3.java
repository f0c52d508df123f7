/*
 * Runnable that, when run, puts the fragment's swipe refresh layout into the refreshing state.
 */
package com.norvevik.happygame.ui.sample;

final class SampleFragment$3 implements Runnable {
    final SampleFragment fragment;

    SampleFragment$3(SampleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.mRefreshLayout
                .setRefreshing(true);
    }
}
