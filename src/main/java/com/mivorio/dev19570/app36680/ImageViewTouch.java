package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A zoomable image: double tap steps the zoom, a pinch scales, a drag or fling pans.
 */
public final class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_ZOOM = 3f;

    /** The scale that the gestures aim at. */
    float scaleFactor = 1f;
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /** Set while a pinch goes on, so that it is not taken for a long press. */
    boolean scaling = false;
    int touchState = 0;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        final OnScaleChangeListener scaleListener = new ZoomScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scaling = false;
            touchState = 0;
        }
        return true;
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * One step more per double tap, and back to the fitted image after the largest.
     */
    float nextDoubleTapScale(float scale, float maxZoom) {
        return scale + 1f <= maxZoom ? scale + 1f : 1f;
    }

    /**
     * Zooms to scale about (x, y), animated over durationMs.
     */
    void zoomTo(float scale, float x, float y, float durationMs) {
        float startScale = getScale();
        handler.post(new AnimatedZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, x, y));
    }

    void scrollByAnimated(float dx, float dy) {
        handler.post(new AnimatedScrollRunnable(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * Runs after a long press has performed the view's long click.
     */
    static void afterLongClick() {
    }
}
