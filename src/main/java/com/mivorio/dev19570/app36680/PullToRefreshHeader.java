/*
 * Builds the header shown above a pull-to-refresh list and switches it between three looks by
 * changing the label, the arrow and the spinner. showPullState shows the arrow and hides the
 * spinner, showReleaseState flips the arrow down, resetToPullState flips it back up, and
 * showRefreshingState hides the arrow and shows the spinner. The label setters only store text,
 * which appears at the next state call.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull to refresh header view.
 */
public final class PullToRefreshHeader
        extends FrameLayout {
    private final TextView titleView;
    private final ImageView arrowView;
    private final ProgressBar progressView;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    /**
     * Both flips rotate about the arrow's centre for 150 ms with fillAfter set, so the arrow keeps
     * its final angle once the animation ends; down turns 0 to -180 degrees and up reverses it.
     */
    private final Animation flipDownAnimation;
    private final Animation flipUpAnimation;

    public PullToRefreshHeader(Context context, final int inAnimation, final String releaseLabel, final String pullLabel, final String refreshingLabel) {
        super(context);

        // Inflating with this as root attaches the layout to this FrameLayout and returns this, so
        // the child lookups search the header's own children.
        ViewGroup header = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
        titleView = (TextView)header.findViewById(R.id.pull_to_refresh_text);
        arrowView = (ImageView)header.findViewById(R.id.pull_to_refresh_image);
        progressView = (ProgressBar)header.findViewById(R.id.pull_to_refresh_progress);

        final LinearInterpolator linearInterpolator = new LinearInterpolator();

        flipDownAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(linearInterpolator);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);

        flipUpAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(linearInterpolator);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // An inAnimation of 2 selects the up arrow; any other value, for example 0 or 1, selects
        // the down arrow.
        switch (inAnimation) {
            case 2:
                arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;

            default:
                arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    public void showPullState() {
        titleView.setText(this.pullLabel);
        arrowView.setVisibility(VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Visibility is left alone here, so the arrow must already be visible, as showPullState leaves
     * it.
     */
    public void showReleaseState() {
        titleView.setText(releaseLabel);
        // Clearing first drops any flip still running, so the new flip starts from a clean state.
        arrowView.clearAnimation();
        arrowView.startAnimation(flipDownAnimation);
    }

    public void showRefreshingState() {
        titleView.setText(refreshingLabel);
        arrowView.clearAnimation();
        // INVISIBLE keeps the arrow's layout space, while the spinner takes its turn.
        arrowView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
    }

    /**
     * Only the label and arrow angle change; arrow and spinner visibility stay as they were, so
     * this undoes a release state rather than a refreshing one.
     */
    public void resetToPullState() {
        titleView.setText(pullLabel);
        arrowView.clearAnimation();
        arrowView.startAnimation(flipUpAnimation);
    }

    /**
     * Update the possible strings used by this view.
     *
     * @param label Label to set
     */
    public final void setPullLabel(final String label) {
        this.pullLabel = label;
    }

    /**
     * Update the possible strings used by this view.
     *
     * @param label Label to set
     */
    public final void setRefreshingLabel(final String label) {
        refreshingLabel = label;
    }

    /**
     * Update the possible strings used by this view.
     *
     * @param label Label to set
     */
    public final void setReleaseLabel(final String label) {
        releaseLabel = label;
    }

    /**
     * Update the text color used by this view.
     *
     * @param color Text Color to use
     */
    public final void setTextColor(final int color) {
        titleView.setTextColor(color);
    }

}
