/*
 * Panel that appears at once on show and on hide slides down by its own height over 300 ms, after
 * which HidePanelAnimationListener finishes the hide. Visibility is saved as one shown flag in
 * SavedState and restored as VISIBLE or GONE, so an INVISIBLE panel comes back GONE.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides out of sight when hidden, and keeps whether it is shown across a
 * re-creation.
 */
public final class SlidingPanel extends LinearLayout {

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Slides down by its own height, then HidePanelAnimationListener leaves it GONE.
     */
    public void hide() {
        // Deltas are fractions of the panel's own size: Y goes from 0 to 1, a move down by its
        // full height, and X stays at 0.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slide.setDuration(300);
        slide.setAnimationListener(new HidePanelAnimationListener(this));
        startAnimation(slide);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = getVisibility() == VISIBLE;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above; any other Parcelable type throws
        // ClassCastException.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setVisibility(saved.shown ? VISIBLE : GONE);
    }

    static final class SavedState extends BaseSavedState {
        /**
         * Found by the framework to rebuild a SavedState from a parcel.
         */
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // Read in the order writeToParcel writes: the super state, then one int, nonzero for
            // shown.
            shown = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(shown ? 1 : 0);
        }
    }
}
