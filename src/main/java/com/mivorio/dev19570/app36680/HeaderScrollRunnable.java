package com.mivorio.dev19570.app36680;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scrolls the header of target from fromPosition to toPosition over about 190 ms, reposting itself
 * on handler every 16 ms until it arrives.
 */
final class HeaderScrollRunnable
        implements Runnable {
    private final int fromPosition;
    private final int toPosition;

    final PullToRefreshBase target;

    /**
     * -1 means not started. The first run only records the start time and moves nothing.
     */
    private long startTime = -1;
    private int currentPosition = -1;
    private final Handler handler;
    private boolean running;
    private final Interpolator interpolator;

    public HeaderScrollRunnable(PullToRefreshBase target, final Handler handler, final int fromPosition,
                                final int toPosition) {
        this.running = true;
        this.target = target;
        this.handler = handler;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;

        interpolator = new AccelerateDecelerateInterpolator();
    }


    /**
     * Clearing running and removing callbacks together also stops a run that is already queued.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        /**
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {

            /**
             * We do do all calculations in long to reduce software float
             * calculations. We use 1000 as it gives us good accuracy and
             * small rounding errors. The scroll lasts 190 ms.
             */
            long normalizedTime = 1000 * (System.currentTimeMillis() - startTime) / 190L;
            // Example: after 95 ms, 1000 * 95 / 190 = 500, half way. Clamping to 0..1000 makes
            // late frames land exactly on the end.
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            final float delta = fromPosition - toPosition;
            // Example: from 0 to -100, delta is 100; at full time yToScrollTo is 100 and
            // currentPosition is -100.
            final int yToScrollTo = Math.round(delta * interpolator.getInterpolation(normalizedTime / 1000f));
            currentPosition = fromPosition - yToScrollTo;
            target.setHeaderScroll(currentPosition);
        }

        // If we're not at the target Y, keep going...
        if (running && (toPosition != currentPosition)) {
            // Repeats until currentPosition equals toPosition, which is reached once
            // normalizedTime hits 1000.
            handler.postDelayed(this, 16);
        }
    }
}
