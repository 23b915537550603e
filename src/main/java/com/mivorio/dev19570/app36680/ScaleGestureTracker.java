package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks a two-pointer gesture against its start event. startEvent must be set before update, and
 * both events need at least two pointers.
 */
public final class ScaleGestureTracker {

    float focusX;
    float focusY;
    private float spanX, spanY;
    private float previousSpan, span;
    private float deltaX, deltaY;
    /**
    * The time difference in milliseconds between the current
    * event and the start event.
    */
    long timeDelta;
    float pressure;
    float pressureDelta;
    float lastAngle;
    boolean inProgress;
    boolean scaling;
    private MotionEvent previousEvent;
    MotionEvent startEvent;
    float xMove;
    float yMove;
    float edgeSlop;
    ScaleListener listener;
    Context context;
    
    public ScaleGestureTracker(Context context, ScaleListener listener) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = vc.getScaledEdgeSlop();
    }
    
    /**
     * Adds the first pointer's local-minus-raw offset to pointer 1's x; needs two pointers.
     */
    static float getCenterX(MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    static float getCenterY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }
    
    /**
    * Reset state, next event will be treated as a new down event.
    */
    final void reset() {
        // Events obtained by update are recycled here and the fields nulled, so they are never
        // recycled twice.
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        inProgress = false;
        scaling = false;
    }
    
    /**
    * Return the current distance between the two pointers forming the
    * gesture in progress.
    *
    * @return Distance between pointers in pixels.
    */
    public float getCurrentSpan() {
        // -1 marks "not computed"; update resets it. Example: spanX 3, spanY 4 gives 5.
        if (span == -1) {
            span = (float)Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return span;
    }

    /**
    * Return the previous distance between the two pointers forming the
    * gesture in progress.
    *
    * @return Previous distance between pointers in pixels.
    */
    public float getPreviousSpan() {
        // Measured between the two pointers of startEvent, not the previous event.
        if (previousSpan == -1) {
            previousSpan = (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        }
        return previousSpan;
    }
    final void update(MotionEvent event) {
        if (previousEvent != null) {
            previousEvent.recycle();
        }
        // Keep a copy, because the framework recycles the event it passes in.
        previousEvent = MotionEvent.obtain(event);
    
        span = -1;
        previousSpan = -1;
        lastAngle = -1;
    
        final MotionEvent first = startEvent;
            
        final float px0 = first.getX(0);
        final float py0 = first.getY(0);
        final float px1 = first.getX(1);
        final float py1 = first.getY(1);
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);
    
        final float nfx, nfy, nsx, nsy;
        nsx = cx1 - cx0;
        nsy = cy1 - cy0;
        // Focus is the midpoint: with cx0 100 and cx1 300, nfx is 200.
        nfx = cx0 + nsx * 0.5f;
        nfy = cy0 + nsy * 0.5f;
    
        deltaX = px1 - px0;
        deltaY = py1 - py0;

        spanX = nsx;
        spanY = nsy;

        focusX = nfx;
        focusY = nfy;

        // pressure sums both current pointers; pressureDelta holds the start event's summed
        // pressure, not a difference.
        timeDelta = event.getEventTime() - first.getEventTime();
        pressure = event.getPressure(0) + event.getPressure(1);
        pressureDelta = first.getPressure(0) + first.getPressure(1);
    }
}
