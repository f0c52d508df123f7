/*
 * Slides a view in from, or out to, one of its four edges over 300 ms. Each public method picks a
 * direction and calls slideIn or slideOut, and both get their movement from translate, measured in
 * fractions of the view's own size. Showing makes the view visible before it moves. Hiding sets
 * the view GONE, and optionally a second view too, only once the slide has ended.
 */
package com.norvevik.happygame.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图的滑入滑出动画：显示时先设为可见再从边缘滑入，隐藏时滑出后设为 GONE
 */
public class AnimUtils {

    /**
     * Length of every slide, in milliseconds.
     */
    private static final long DURATION = 300;

    /**
     * 从左侧滑入
     */
    public static void showLeftAnim(View view) {
        // -1f as the X start places the view one full width of its own to the left, from where it
        // moves back to its laid-out place.
        slideIn(view, -1f, 0f);
    }

    /**
     * 向左侧滑出
     */
    public static void hideLeftAnim(View view) {
        slideOut(view, -1f, 0f, null);
    }

    /**
     * 从右侧滑入
     */
    public static void showRightAnim(View view) {
        slideIn(view, 1f, 0f);
    }

    /**
     * 向右侧滑出，结束后一并隐藏遮罩层
     */
    public static void hideRightAnim(View view, View layout) {
        // When layout is not null, it is hidden together with view once the slide ends.
        slideOut(view, 1f, 0f, layout);
    }

    /**
     * 从顶部滑入
     */
    public static void showTop(View view) {
        slideIn(view, 0f, -1f);
    }

    /**
     * 向顶部滑出
     */
    public static void hideTop(View view) {
        slideOut(view, 0f, -1f, null);
    }

    /**
     * 从底部滑入
     */
    public static void showBottom(View view) {
        slideIn(view, 0f, 1f);
    }

    /**
     * 向底部滑出
     */
    public static void hideBottom(View view) {
        slideOut(view, 0f, 1f, null);
    }

    private static void slideIn(View view, float fromX, float fromY) {
        // A GONE view is not drawn, so visibility has to be set before the animation starts or the
        // slide in would not be seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(translate(fromX, 0f, fromY, 0f));
    }

    /**
     * alsoHide may be null; then only view is hidden.
     */
    private static void slideOut(final View view, float toX, float toY, final View alsoHide) {
        Animation animation = translate(0f, toX, 0f, toY);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation moves only what is drawn, not the view itself. Without GONE
                // here, the view would reappear in its place when the slide ends.
                view.setVisibility(View.GONE);
                if (alsoHide != null) {
                    alsoHide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * RELATIVE_TO_SELF reads each value as a fraction of the view's own width or height: 1f is one
     * full width to the right or one full height down, and 0f is the laid-out position.
     */
    private static Animation translate(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
