/*
 * Animates a zoom on the image view by reposting itself to the view's handler until the duration
 * has passed, each run setting the scale for the elapsed time around a fixed focus point.
 */
package com.mivorio.dev19570.app36680;

final class AnimatedZoomRunnable implements Runnable {

    final float targetX, targetY;

    final long startTime;

    final float startScale;

    final float scaleDelta;

    final float duration;
    final ImageViewTouchBase view;

    AnimatedZoomRunnable(ImageViewTouchBase view, float duration,
                         long startTime,
                         float startScale,
                         float deltaScale,
                         float targetX, float targetY) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = deltaScale;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    public void run() {
        final long now = System.currentTimeMillis();
        final float currentMs = Math.min(duration, now - startTime);
        // Scale grows linearly with elapsed ms, so deltaScale acts as a per-ms rate: start 1,
        // delta 0.002, duration 500 gives 1.5 at 250 ms and 2.0 at the end.
        final float newScale = startScale + scaleDelta * currentMs;
        view.zoomTo(newScale, targetX, targetY);

        if (currentMs < duration) {
            view.handler.post(this);
        }
    }
}
