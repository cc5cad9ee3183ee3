/*
 * Hands list items to an IDataChange two at a time on the main thread, moving to the next pair
 * every 3 s and wrapping at the end. setData, setViews, setIDataChange and resetCount configure it
 * and can be chained. startScoll shows the first pair and schedules mScrollRunnable, which reposts
 * itself. setData and onDestroy cancel the pending step.
 */
package com.mivano.module_widget.helper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Rolls a list of notices through two lines, a pair at a time, filled by IDataChange. */
public class NewsScrollHelperV2 {
    private static final long INTERVAL_MILLIS = 3000L;

    public interface IDataChange {
        void onDataChange(Object first, Object second);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mData = new ArrayList<>();
    private View[] mViews = new View[0];
    private IDataChange mIDataChange;
    /**
     * Index of the next item to show; it advances by 2 on each step.
     */
    private int mCount;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            // Reposts itself, so rolling continues until removeCallbacks cancels it.
            mHandler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public NewsScrollHelperV2 setData(List<?> data) {
        // Cancels any pending step so the old schedule cannot fire over new data; startScoll must
        // be called again. mCount is not reset, but showNext wraps it when it is out of range.
        mHandler.removeCallbacks(mScrollRunnable);
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        return this;
    }

    public NewsScrollHelperV2 setViews(View... views) {
        mViews = views == null ? new View[0] : views;
        return this;
    }

    public NewsScrollHelperV2 setIDataChange(IDataChange iDataChange) {
        mIDataChange = iDataChange;
        return this;
    }

    public NewsScrollHelperV2 resetCount() {
        mCount = 0;
        return this;
    }

    /** Shows the current pair at once; with more than two items moves on every 3 s. */
    public void startScoll() {
        mHandler.removeCallbacks(mScrollRunnable);
        if (mData.isEmpty()) {
            return;
        }
        showNext();
        // With one or two items, a single pair shows everything, so nothing is scheduled.
        if (mData.size() > 2) {
            mHandler.postDelayed(mScrollRunnable, INTERVAL_MILLIS);
        }
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mScrollRunnable);
    }

    private void showNext() {
        if (mData.isEmpty()) {
            return;
        }
        // Wraps to the start. For example, five items show (0,1), (2,3), (4,null), and then mCount
        // is 6, which is at least 5, so it returns to 0.
        if (mCount >= mData.size()) {
            mCount = 0;
        }
        Object first = mData.get(mCount);
        // With an odd count, the last step passes null as second.
        Object second = mCount + 1 < mData.size() ? mData.get(mCount + 1) : null;
        mCount += 2;
        if (mIDataChange != null) {
            mIDataChange.onDataChange(first, second);
        }
    }
}
