/*
 * Scale listener that accepts every scale event.
 */
package com.mivorio.dev19570.app36680;

public class SimpleScaleListener implements ScaleListener {
    @Override
    public boolean onScale(ScaleGestureTracker detector) {
        return true;
    }
}
