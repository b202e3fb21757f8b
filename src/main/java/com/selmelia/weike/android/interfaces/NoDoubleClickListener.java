/*
 * Base click listener that filters out repeat taps; subclasses put their action in
 * onNoDoubleClick.
 */
package com.selmelia.weike.android.interfaces;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a tap on to onNoDoubleClick unless it comes within MIN_CLICK_DELAY of the last one that passed.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY = 1000;

    /**
     * Starting one delay below zero lets the first tap always pass: at uptime 0, 0 - (-1000) =
     * 1000 meets the limit.
     */
    private long lastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // Only a tap that passes resets the clock, so taps at 0, 600 and 1100 ms pass, drop and
        // pass.
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
