package com.mivorio.dev19570.app36680;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Base class for interstitial ads. It decides when an interstitial ad may be shown, based on whether the ad is ready,
 * on the time since the last ad and on a random number of events that must occur before the next ad.
 */
public abstract class InterstitialAdGate {

    /**
     * Every subclass uses this one preferences file, so the expiration time and the event count
     * are shared by all gates.
     */
    private static final String INTERSTITIAL_PREFS = "com.mivorio.dev19570.app36680.interstitial";
    private static final String EXPIRATION_KEY = "interstitialAdExpiration";
    private static final String INTERSTITIAL_COUNTER_KEY = "interstitialAdEventCount";

    boolean enabled = true;

    /**
     * Is an interstitial ad ready to show?
     *
     * @return True if an interstitial ad is currently ready.
     */
    protected abstract boolean isAdReady();

    /**
     * Show an interstitial ad.
     * <p/>
     * The implementation should show an interstitial ad and return {@code true} if an ad can be shown.
     */
    protected abstract boolean canShowAd(Activity activity);

    protected abstract void onAdShown();

    /**
     * Should an interstitial ad be shown?
     * <p/>
     * Interstitial ads are only shown if they are ready, if the expiration delay has passed in the time since the last ad was shown,
     * and if the number of events that should occur before showing an ad has occurred.
     * If all tests pass, the ad is shown.
     *
     * @param activity The activity against which this test is being performed. If it is null, then no ad should be shown.
     * @return True if an ad should be shown.
     */
    public final boolean shouldShowAd(final Activity activity) {
        //The activity must be non null for this test to pass.
        boolean shouldShow = (activity != null);
        if (shouldShow) {
            //First check if the ad is actually ready to show.
            shouldShow = isAdReady();
            if (shouldShow) {
                //Check that the expiration time since the last ad, if any, has passed
                final SharedPreferences pref = activity.getSharedPreferences(INTERSTITIAL_PREFS, Context.MODE_PRIVATE);
                // -1 when no ad has been shown yet, so any current time passes the check on first
                // use.
                long expiration = pref.getLong(EXPIRATION_KEY, -1L);
                // The comparison is strict, so an ad is allowed only after the stored instant.
                shouldShow = System.currentTimeMillis() > expiration;
                if (shouldShow) {
                    //Check that the required number of events have occurred.
                    shouldShow = shouldShowAd(activity, pref);
                    if (shouldShow) {
                        //Show the ad.
                        shouldShow = canShowAd(activity);
                        if (shouldShow) {
                            //Move the time of the next interstitial ad out by the expiration period
                            final SharedPreferences.Editor editor = pref.edit();
                            // The next ad is allowed 10 minutes from now: 1000 ms * 60 * 10 = 600000
                            // ms.
                            editor.putLong(EXPIRATION_KEY, System.currentTimeMillis() + (1000L * 60 * 10));
                            // commit() writes synchronously, so the expiration is stored before the
                            // event count is reset.
                            editor.commit();
                            //Reset the random number of events required for the ad to be shown.
                            resetEventCount(activity);
                        }
                    }
                }
            }
        }
        // The result reflects the gate checks above and whether the ad was shown.
        return shouldShow;
    }

    /**
     * Should an interstitial ad be shown yet?
     * <p/>
     * An ad may be shown once the stored number of remaining events has reached zero.
     *
     * @param activity The activity to test against.
     * @param pref     The shared preferences storing the number of events that have occurred.
     * @return True if the caller can try to really show an ad.
     */
    private boolean shouldShowAd(final Activity activity, final SharedPreferences pref) {
        // If pref is null the count stays 0, so an ad is allowed and nothing is written.
        int eventCount = 0;
        if (pref != null) {
            //How many events are still left?
            eventCount = pref.getInt(INTERSTITIAL_COUNTER_KEY, -1);
            // -1 marks a missing key. A fresh count of 2 to 4 is stored and used at once.
            if (eventCount == -1) {
                //If no event count has been specified reset it to a 'random' value
                eventCount = resetEventCount(activity);
            }
        }
        //If there are still events left, then decrement the count and check again later.
        boolean shouldShow = eventCount <= 0;
        // Example: a count of 3 is saved as 2, then 1, then 0, so the fourth qualifying call shows
        // the ad.
        if (!shouldShow) {
            saveEventCount(activity, eventCount - 1);
        }
        return shouldShow;
    }

    /**
     * Write the number of events that should occur before an ad will be shown to {@link SharedPreferences}.
     * This method sets the INTERSTITIAL_COUNTER_KEY to eventCount.
     *
     * @param activity   The activity from which to get the preferences.
     * @param eventCount The number of events before an ad is displayed.
     */
    private static void saveEventCount(final Activity activity, final int eventCount) {
        final SharedPreferences.Editor editor = activity.getSharedPreferences(INTERSTITIAL_PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(INTERSTITIAL_COUNTER_KEY, eventCount);
        editor.commit();
    }

    /**
     * This method resets the number of events that must occur to a new random number between 2 and 4.
     *
     * @param activity The activity for which to write shared preferences.
     * @return The new number of events.
     */
    private static int resetEventCount(final Activity activity) {
        // nextInt(3) gives 0, 1 or 2, so the stored count is 2, 3 or 4.
        final int eventCount = 2 + (new Random().nextInt(3));
        saveEventCount(activity, eventCount);
        return eventCount;
    }

}
