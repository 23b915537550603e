package com.mivorio.dev19570.app36680;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A base class for panels.
 */
public abstract class Panel
{
    /**
     * Creates a view suitable for showing on a panel.
     * 
     * @param inflater
     *            the LayoutInflater used to instance the view.
     * @return Null if no such view exists, otherwise the created view.
     */
    public View createView(LayoutInflater inflater)
    {
        // Inflation is tried only when canInflate is true and an inflater is given. The view is
        // inflated without a parent, and onViewInflated's result is ignored.
        View result = null;
        int layoutId = getLayoutId();
        if (canInflate() && inflater != null)
        {
            result = inflater.inflate(layoutId, null);
            if (result != null)
            {
                onViewInflated(result);
            }
        }
        return result;
    }

    /**
     * Called when the panel is attached to an activity.
     * 
     * @param owner
     *            the activity to show the panel on.
     */
    protected void onAttach(Activity owner)
    {
    }

    /**
     * Overrideable Override this to return true if you can inflate an instance
     * of the view for the panel.
     * 
     * @return true, if can inflate
     */
    protected abstract boolean canInflate();

    /**
     * Called when the activity resumes.
     * 
     * @param resumed
     *            The activity that has resumed.
     */
    protected void onResume(Activity resumed)
    {
    }

    /**
     * Called when the activity pauses.
     * 
     * @param paused
     *            The activity that has paused.
     */
    protected void onPause(Activity paused)
    {
    }

    /**
     * Shows the panel on the owner by adding its view to the parent view. If a
     * transition is specified and the activity can animate, the panel slides
     * away after a delay.
     * 
     * @param owner
     *            The activity to show the panel on. Returns false if null.
     * @param parentView
     *            A view to add the panel to. Returns false if null.
     * @param direction
     *            The transition to use if any.
     * @return true if a view was created and added.
     */
    public boolean show(Activity owner, ViewGroup parentView,
            TransitionType direction)
    {
        // Both owner and parentView are required. With either one null, nothing is created or
        // added.
        if (owner == null || parentView == null)
            return false;

        final View toInsert = createView(owner.getLayoutInflater());
        if (toInsert != null)
        {
            // The view is added first so it appears at once. Any animation only removes it later.
            parentView.addView(toInsert);
            // direction must not be null. Switching on null throws NullPointerException after the
            // view has already been added.
            switch (direction)
            {
            case UP:
                if (LayoutUtils.canAnimate(owner))
                {
                    // Remove this block of code to disable the panel up
                    // animation when starting the activity.
                    Handler delay = new Handler();
                    // Slides the view up by its own full height (toYDelta -1.0 relative to
                    // itself), leaving X unchanged.
                    TranslateAnimation slideAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, // fromXDelta
                            Animation.RELATIVE_TO_SELF, 0.0f, // toXDelta
                            Animation.RELATIVE_TO_SELF, 0.0f, // fromYDelta
                            Animation.RELATIVE_TO_SELF, -1.0f // toYDelta
                    );
                    // The panel stays for 20000 ms, i.e. 20 seconds, then slides out over 500 ms.
                    long duration = 500L, delaytime = 20000L;
                    slideAnimation.setDuration(duration);
                    slideAnimation
                            .setInterpolator(new AccelerateInterpolator(1.0f));
                    // The listener is given the inserted view so it can act on it once the slide
                    // ends.
                    slideAnimation
                            .setAnimationListener(new HideAfterAnimation(
                                    toInsert));
                    // The view is held weakly by AnimationStarter, so this 20-second post does not
                    // keep it alive. It is skipped if the view is GONE by then.
                    delay.postDelayed(new AnimationStarter(toInsert,
                            slideAnimation), delaytime);
                    // End of block to remove for disabling panel up animation
                    // when
                    // starting the activity.
                }
                break;
            case DOWN:
                if (LayoutUtils.canAnimate(owner))
                {
                    // Remove this block of code to disable the panel down
                    // animation when starting the activity.
                    Handler delay = new Handler();
                    // Same timing as UP, but slides down by the view's own height (toYDelta 1.0).
                    TranslateAnimation slideAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, // fromXDelta
                            Animation.RELATIVE_TO_SELF, 0.0f, // toXDelta
                            Animation.RELATIVE_TO_SELF, 0.0f, // fromYDelta
                            Animation.RELATIVE_TO_SELF, 1.0f // toYDelta
                    );
                    long duration = 500L, delaytime = 20000L;
                    slideAnimation.setDuration(duration);
                    slideAnimation
                            .setInterpolator(new AccelerateInterpolator(1.0f));
                    slideAnimation
                            .setAnimationListener(new HideAfterAnimation(
                                    toInsert));
                    delay.postDelayed(new AnimationStarter(toInsert,
                            slideAnimation), delaytime);
                    // End of block to remove for disabling panel down
                    // animation when
                    // starting the activity.
                }
                break;
            case NONE:
                break;
            }
        } else
        {
            return false;
        }

        // True means the view was added, whether or not an animation was scheduled.
        return true;
    }

    /**
     * Called when a view is inflated after being created.
     * 
     * @param inflated
     *            inflated view.
     * @return true, if on view inflated
     */
    protected abstract boolean onViewInflated(View inflated);

    /**
     * Gets the layout id.
     * 
     * @return Returns the layout id of a suitable view for inflation.
     */
    protected abstract int getLayoutId();

    /** Flag indicating if this panel is visible. */
    boolean visible = false;

    /** The panel host. */
    PanelHost host;
}
