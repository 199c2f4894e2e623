/*
 * A ViewPager whose swiping can be switched off. While disabled, both touch hooks return false, so
 * the pager neither takes drag gestures nor pages on them.
 */
package com.jalrerex.noahmembers.libs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipelessViewPager extends ViewPager {

    private Boolean disable = false;

    public SwipelessViewPager(Context context) {
        super(context);
    }

    public SwipelessViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(Boolean disableScroll) {
        this.disable = disableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit skips ViewPager's own handling entirely while disabled, and hands it
        // the event otherwise.
        return !this.disable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !this.disable && super.onTouchEvent(event);
    }
}
