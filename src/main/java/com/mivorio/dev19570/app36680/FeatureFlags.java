/*
 * Two static counters start at zero, and the switch always reports disabled.
 */
package com.mivorio.dev19570.app36680;

public final class FeatureFlags {
    public static int primaryCount = 0;
    public static int secondaryCount = 0;

    public static boolean isEnabled() {
        return false;
    }
}
