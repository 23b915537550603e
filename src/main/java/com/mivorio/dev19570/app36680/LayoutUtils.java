package com.mivorio.dev19570.app36680;

import android.app.Activity;
import android.provider.Settings;

final class LayoutUtils {

    /**
     * False when the device's animations are turned off (a transition scale of 0).
     */
    static boolean canAnimate(Activity activity) {
        return Settings.Global.getFloat(activity.getContentResolver(),
                Settings.Global.TRANSITION_ANIMATION_SCALE, 1f) != 0f;
    }
}
