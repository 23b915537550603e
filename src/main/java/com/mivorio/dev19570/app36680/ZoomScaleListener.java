/*
 * Applies a two-finger scale gesture to the image view: the accumulated scale is multiplied by the
 * gesture factor, clamped, applied around the focus point and stored back.
 */
package com.mivorio.dev19570.app36680;

// Two finger scale gesture listener
final class ZoomScaleListener implements OnScaleChangeListener {

    final ImageViewTouch view;
    ZoomScaleListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
        view.scaling = true;
        // The gesture factor multiplies the stored scale; e.g. 2 times 1.5 gives 3, then clamped
        // to [0.9, max zoom].
        final float targetScale = view.scaleFactor * scaleFactor;
        final float clampedScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9f));
        view.zoomTo(clampedScale, focusX, focusY);
        view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(clampedScale, 0.9f));
        // Sets the view's touch state to 1 after each scale step.
        view.touchState = 1;
        view.invalidate();
        return true;
    }
}
