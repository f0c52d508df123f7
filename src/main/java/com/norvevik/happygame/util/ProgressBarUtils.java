/*
 * Animates progress bars by counting from 0 up to a maximum on a background thread, pausing 10 ms
 * per step. The two-bar overload first weights both bars in their LinearLayout and sets each max
 * to its proportion. Both bars therefore fill completely, their widths show the ratio, and they
 * animate at the same time on separate threads.
 */
package com.norvevik.happygame.util;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Description ：进度条工具类
 * PackageName : com.norvevik.happygame.util
 */

public class ProgressBarUtils {

    public static void setProgress(ProgressBar progressBar, int maxProgress){
        Thread progressThread = new Thread(new ProgressRunnable(progressBar, maxProgress));
        progressThread.start();
    }

    public static void setProgress(ProgressBar progressA, int proportionA, ProgressBar progressB, int proportionB){
        // The cast requires each bar to sit directly in a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParamsA = (LinearLayout.LayoutParams) progressA.getLayoutParams();
        layoutParamsA.weight = proportionA;
        progressA.setLayoutParams(layoutParamsA);
        progressA.setMax(proportionA);

        LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) progressB.getLayoutParams();
        layoutParamsB.weight = proportionB;
        progressB.setLayoutParams(layoutParamsB);
        progressB.setMax(proportionB);

        Thread progressThreadA = new Thread(new ProgressRunnable(progressA, proportionA));
        Thread progressThreadB = new Thread(new ProgressRunnable(progressB, proportionB));

        progressThreadA.start();
        progressThreadB.start();
    }

    static class ProgressRunnable implements Runnable {

        private int maxProgress;

        private ProgressBar progressBar;

        public ProgressRunnable(ProgressBar progressBar, int maxProgress) {
            this.progressBar = progressBar;
            this.maxProgress = maxProgress;
        }

        @Override
        public void run() {
            // The bound is inclusive, so there are maxProgress + 1 steps; for example, 200 takes
            // about 2 seconds.
            for (int i = 0; i <= maxProgress; i++ ){
                progressBar.setProgress(i);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt is printed and the loop keeps counting, so the animation does
                    // not stop early.
                    e.printStackTrace();
                }
            }
        }
    }
}
