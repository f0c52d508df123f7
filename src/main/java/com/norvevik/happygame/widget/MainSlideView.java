/*
 * Vertical SlideView over game-type beans that shows each item by the name GameNames gives for its
 * gameCode. Its listener adapter turns the base callback's index into that item's gameCode.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.happygame.util.GameNames;

/**
 * 游戏品类选择器：按游戏名显示，回调选中位置与其 gameCode
 */
public class MainSlideView extends SlideView<InfoListGameType.DataListBean> {

    public static class OnSlideViewListener {
        public void onSelected(int position, String gameCode) {
        }
    }

    public MainSlideView(Context context) {
        super(context);
    }

    public MainSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSlideViewListener(final OnSlideViewListener listener) {
        // The index counts the blank padding rows at the top, and getItem returns null for those
        // rows, so the callback gets a null gameCode for them.
        setOnSlideViewListener(new SlideView.OnSlideViewListener() {
            @Override
            public void onItemSelected(int index, String text) {
                InfoListGameType.DataListBean item = getItem(index);
                listener.onSelected(index, item == null ? null : item.gameCode);
            }
        });
    }

    @Override
    protected String getItemText(InfoListGameType.DataListBean item) {
        // Padding rows are null and show empty text.
        return item == null ? "" : GameNames.getGameName(getContext(), item.gameCode);
    }
}
