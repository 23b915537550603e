/*
 * Animates a pan of the image view toward a target offset over 500 ms, one step per post to the
 * view's handler. Each run computes the eased cumulative offset for the elapsed time and pans by
 * only the change since the last run; after the final step it scrolls the view back to centre if
 * it is off.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.RectF;

final class AnimatedScrollRunnable implements Runnable {

    final long startTime;
    final float targetX, targetY;
    final float duration;
    float lastX, lastY;
    final ImageViewTouchBase view;

    AnimatedScrollRunnable(ImageViewTouchBase view, long startTime,
                           float targetX, float targetY) {
        this.view = view;
        this.duration = 500f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        lastX = 0f;
        lastY = 0f;
    }

    @Override
    public final void run() {
        // Elapsed time is capped at the duration so the last step lands exactly on the eased value
        // for the full time.
        final float currentMS = Math.min(duration, System.currentTimeMillis() - startTime);
        final float xOffset = Easing.easeOutCubic(currentMS, targetX, duration);
        final float yOffset = Easing.easeOutCubic(currentMS, targetY, duration);
        // easeOutCubic gives a cumulative offset, so only the difference from the previous run is
        // applied; e.g. 40 then 55 pans by 15.
        view.panBy(xOffset - lastX, yOffset - lastY);
        lastX = xOffset;
        lastY = yOffset;
        // Keeps reposting itself until the duration has elapsed, then applies the centring
        // correction once.
        if (currentMS < duration) {
            view.handler.post(this);
        } else {
            final RectF centerRect = view.getCenter();
            if (centerRect.left != 0 || centerRect.top != 0) {
                view.scrollBy(centerRect.left, centerRect.top);
            }
        }
    }
}
