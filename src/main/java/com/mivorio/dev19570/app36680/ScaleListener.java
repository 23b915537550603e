package com.mivorio.dev19570.app36680;

/**
 * Receives the tracker so it can read span, focus and timing values.
 */
public interface ScaleListener {
    /**
     * Implement this to receive notifications when a scaling gesture occurs
     * inside the attached view.
     */
    public boolean onScale(ScaleGestureTracker detector);
}
