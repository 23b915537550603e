/*
 * Turns gestures on an ImageViewTouch into view actions: double tap zooms toward the next scale,
 * fling animates a pan, scroll pans directly, long press and single tap become view clicks.
 * Multi-touch input and an active scale gesture stop fling and scroll.
 */
package com.mivorio.dev19570.app36680;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final ImageViewTouch view;
    GestureListener(ImageViewTouch view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // The chosen scale is clamped to [0.9, max zoom]; e.g. a next scale of 0.5 with max 3
        // becomes 0.9.
        float targetScale = view.nextDoubleTapScale(view.getScale(), view.getMaxZoom());
        targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9f));

        view.scaleFactor = targetScale;
        // Zooms around the tap point, animated over 200 ms.
        view.zoomTo(view.scaleFactor, e.getX(), e.getY(), 200);
        view.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1,
                                 MotionEvent e2,
                                 float velocityX,
                                 float velocityY) {
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }

        if (view.scaleDetector.isInProgress()) {
            return false;
        }

        // The fling velocity is divided by 3 to give the pan distance; e.g. 900 px/s pans 300 px.
        view.scrollByAnimated(velocityX / 3, velocityY / 3);
        view.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        // A long press during a scale gesture is ignored so pinching does not trigger a long
        // click.
        if (!view.scaling) {
            view.performLongClick();
            ImageViewTouch.afterLongClick();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
                                  float distanceX, float distanceY) {
        // Skip onScroll if the scale gesture is in progress or more than one touch point
        if (e1 == null || e2 == null) {
            return false;
        }
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        if (view.scaleDetector.isInProgress()) {
            return false;
        }
        // At scale 1 the scroll is not consumed, so the image does not pan.
        if (view.getScale() == 1f) {
            return false;
        }

        // The distances are negated before being passed to scrollBy.
        view.scrollBy(-distanceX, -distanceY);
        view.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Falls back to the default handling when the view has no click to perform.
        return view.performClick() ? true : super.onSingleTapConfirmed(e);
    }
}
