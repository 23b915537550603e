/*
 * Animation listener that sets a view to GONE once the animation ends. It holds the view only
 * through a weak reference, so the listener does not keep the view alive. If the view has already
 * been collected, the end event does nothing.
 */
package com.mivorio.dev19570.app36680;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideAfterAnimation implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int hiddenVisibility;

    public HideAfterAnimation(View view) {
        this.viewRef = new WeakReference<View>(view);
        this.hiddenVisibility = View.GONE;
    }

    public void onAnimationEnd(Animation animation) {
        View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.hiddenVisibility);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
