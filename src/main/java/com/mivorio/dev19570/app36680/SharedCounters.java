/*
 * Holds two static integer counters shared within the package.
 */
package com.mivorio.dev19570.app36680;

public final class SharedCounters {

    static int counterA;
    static int counterB;
}
