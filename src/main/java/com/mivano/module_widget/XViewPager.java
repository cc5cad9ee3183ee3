/*
 * A ViewPager whose swiping can be switched off, and which, once the finger moves left past the
 * paging touch slop, asks each ViewGroup ancestor not to intercept the gesture. The allow-drag
 * flag gates both touch methods, and onTouchEvent records the down x and compares each move
 * against it.
 */
package com.mivano.module_widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public class XViewPager extends ViewPager {

    /**
     * When false, both touch methods return false, so the pager neither intercepts nor consumes
     * touches.
     */
    private boolean isAllowDrag = true;
    float lastDown = 0;
    /**
     * Read in each constructor from the system paging slop, scaled for the display.
     */
    float mTouchSlop;

    public XViewPager(@NonNull Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    public XViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    public boolean isAllowDrag() {
        return isAllowDrag;
    }

    public void setAllowDrag(boolean allowDrag) {
        this.isAllowDrag = allowDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isAllowDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isAllowDrag) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDown = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
               // Only leftward motion counts: with lastDown 300 and slop 16, x 284 triggers, while
               // any x above 284, including rightward moves, does not.
               if ((lastDown - ev.getX()) >= mTouchSlop) {
                       disallowInterceptTe((ViewGroup) getParent());
                }
                break;
        }

        // isAllowDrag is already true here, so the result is whatever ViewPager's own handling
        // returns.
        if (isAllowDrag && super.onTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    /**
     * Walks up the parent chain and calls requestDisallowInterceptTouchEvent(true) on every
     * ViewGroup, so no ancestor takes the swipe.
     */
    private void disallowInterceptTe(View view) {
        // The walk stops at the first parent that is not a ViewGroup.
        if (view instanceof ViewGroup) {
            ViewGroup temp = (ViewGroup) view;
            temp.requestDisallowInterceptTouchEvent(true);
            ViewParent parent = temp.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                disallowInterceptTe((ViewGroup) parent);
            }
        }
    }
}
