/*
 * Runnable that starts a stored animation on a view. The view is held through a weak reference, so
 * nothing happens once it has been collected, and a view set to GONE is not animated either.
 */
package com.mivorio.dev19570.app36680;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable
{
    public AnimationStarter(View v, Animation a)
    {
        viewRef = new WeakReference<View>(v);
        animation = a;
    }

    @Override
    public void run()
    {
        View v = (viewRef != null ? viewRef.get() : null);
        Animation a = animation;

        if (v != null && a != null && v.getVisibility() != View.GONE)
        {
            v.startAnimation(a);
        }
    }

    private final WeakReference<View> viewRef;
    private final Animation animation;
}
