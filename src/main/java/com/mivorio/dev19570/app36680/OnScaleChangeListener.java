package com.mivorio.dev19570.app36680;

/**
 * Receives each step of a two finger scale gesture.
 */
public interface OnScaleChangeListener {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
