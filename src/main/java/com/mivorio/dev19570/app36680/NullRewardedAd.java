package com.mivorio.dev19570.app36680;

import android.app.Activity;

/**
 * The NullRewardedAd is a null pattern used to stub out the creation of a rewarded ad.
 */
public final class NullRewardedAd extends InterstitialAdGate {
    /**
     * Is a rewarded ad ready to show?
     * <p/>
     * This method always returns false, because a NULL is never ready to be shown.
     *
     * @return False. NULL object is never ready to be shown.
     */
    @Override
    protected boolean isAdReady() {
        // Always false, so shouldShowAd stops here and never touches the shared expiration or
        // event count.
        return false;
    }

    /**
     * Can a rewarded ad be shown?
     * <p/>
     * Since a NULL is never loaded, it cannot be shown so this method always returns FALSE.
     *
     * @return FALSE. A NULL object cannot be shown.
     */
    @Override
    protected boolean canShowAd(final Activity activity) {
        // Never reached through shouldShowAd, because isAdReady is false.
        return false;
    }

    @Override
    protected void onAdShown() {
    }
}
