/*
 * A ViewPager that, on its first page, will not take over a drag that began inside a thin band at
 * its top, so touches there stay with the children. Down and all other events go to ViewPager's
 * own intercept logic. For moves, the decision depends on the current page and the y position
 * saved at the down event.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.util.DensityUtil;

/****
 *  第一页时在顶部区域内按下则不拦截滑动事件
 */
public class GuessContainerViewPager extends ViewPager {

    private float downY;

    /**
     * Initialized after the super constructor, so getContext is available. 37 dp is converted to
     * pixels once per instance.
     */
    private int edgeThreshold =  DensityUtil.dp2px(getContext(),37);

    public GuessContainerViewPager(Context context) {
        super(context);
    }

    public GuessContainerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	boolean flag;
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
            	downY = ev.getY();
            	Logger.debug("GuessContainerViewPager,ACTION_DOWN,downX:"+downY);
                	// The down event is still passed to ViewPager, which needs it to track a later
                	// drag.
                	flag=super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
            	Logger.debug("GuessContainerViewPager,ACTION_MOVE,downX:"+downY);
            	// At density 2 the band is 74 px: on page 0, a gesture that went down at y from
            	// just above 0 up to 74 is never intercepted on move. A down at exactly 0 falls
            	// outside the band.
            	if (0 == getCurrentItem() && 0 < downY && 
            			downY <= edgeThreshold) {
            		flag = false;
            	}else{
            		flag=super.onInterceptTouchEvent(ev);
            	}
                break;
            default:
            	flag=super.onInterceptTouchEvent(ev);
            	break;
        }
        return flag;
    }
    
}
