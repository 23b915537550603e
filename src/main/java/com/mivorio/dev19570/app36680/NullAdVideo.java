package com.mivorio.dev19570.app36680;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The NullAdVideo class provides a stub object when requesting a view in which to display an advertisement.
 * <p/>
 * The View returned for inflation is {@code null} and {@link NullAdVideo#canInflate} returns false.
 */
public final class NullAdVideo extends Panel {
    /**
     * Can the layout be inflated?
     *
     * @return FALSE. The layout cannot be inflated so it, and the results of {@link NullAdVideo#createView(android.view.LayoutInflater)} cannot be displayed.
     */
    @Override
    protected final boolean canInflate() {
        // Always false, so callers that check this first never inflate or show the video view.
        return false;
    }

    /**
     * Get the layout to inflate to display the ad.
     *
     * @return 0 since there is no layout.
     */
    @Override
    protected final int getLayoutId() {
        // 0 is not a valid resource id, so it must not be passed to an inflater.
        return 0;
    }

    /**
     * Called when the {@link View} for the ad is inflated.
     *
     * @param layoutView The inflated view.
     * @return FALSE.
     */
    @Override
    protected final boolean onViewInflated(final View layoutView) {
        // No view is ever inflated for this stub, so there is nothing to set up.
        return false;
    }

    /**
     * Inflate the view for the the ad.
     *
     * @param inflater The {@link LayoutInflater} that inflates the view.
     * @return {@code NULL}, the view is null and cannot be inflated.
     */
    @Override
    public final View createView(final LayoutInflater inflater) {
        //Null layout obviously cannot be inflated.
        return null;
    }

    /**
     * Attach the view to its parent.
     *
     * @param activity          The activity in which the panel will be shown.
     * @param containerView     The parent view to which the ad view will be attached.
     * @param transition        The transition animation of the view.
     * @return FALSE. A NullAdVideo cannot be added to the hierarchy, therefore {@link #show} always returns FALSE.
     */
    @Override
    public final boolean show(final Activity activity, final ViewGroup containerView, final TransitionType transition) {
        // Nothing is added to containerView; the call leaves the view hierarchy unchanged whatever
        // transition is given.
        return false;
    }
}
