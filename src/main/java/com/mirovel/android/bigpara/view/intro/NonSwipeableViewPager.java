/*
 * A ViewPager whose touch swiping can be switched off with setScrollable. While it is off, both
 * touch hooks return false, so the pager neither takes touches from its children nor follows a
 * drag. Swiping starts enabled.
 */
package com.mirovel.android.bigpara.view.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    private boolean swipeEnabled = true;


    public NonSwipeableViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }


    /**
     * Controls to enabling swipe behaviour of ViewPager.
     *
     * @param swipeEnabled is swipe enabled
     */
    public void setScrollable(final boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }


    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return swipeEnabled ? super.onTouchEvent(event) : false;
    }

}
