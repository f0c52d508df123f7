/*
 * Computes RelativeLayout params that shift a text label horizontally with a progress bar's
 * progress. It measures the label unconstrained, derives the filled length from the bar's layout
 * width, and sets only a left margin.
 */
package com.norvevik.happygame.util;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProgressLabels {
    /**
     * @param : progressBar 设置的进度条，textView 跟随进度的文字标签
     * @return RelativeLayout.LayoutParams 返回布局参数,改变文字标签跟着小方块走
     */
    public static RelativeLayout.LayoutParams centerLabelParams(ProgressBar progressBar, TextView textView) {
        //测量文字宽度
        textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        //获取到意图的数值文字的长度
        int labelWidth = textView.getMeasuredWidth();
        //计算当前progressbar的小方块移动的增量
        double poinerPostions = (double) progressBar.getLayoutParams().width / progressBar.getMax() * progressBar.getProgress();
        // Example: width 400, max 100, progress 50 gives a filled length of 200; a 40px label
        // gives 200/2 - 40/2 = 80px margin. The bar's layout width must be a fixed pixel size,
        // because MATCH_PARENT or WRAP_CONTENT are negative constants.
        double curPos = (poinerPostions / 2) - (double) labelWidth / 2;
        //修改textview的 layout 布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //防止边界溢出
        if (labelWidth < poinerPostions) {
            layoutParams.setMargins((int) curPos, 0, 0, 0);/***只设置左边距***/
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        return layoutParams;
    }
}
