/*
 * Gives TwitterActivity a TwitterAuthCallback, built on this activity, as its refresh listener.
 */
package com.mivorio.dev19570.app36680;

public final class Twitter11227 extends TwitterActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new TwitterAuthCallback(this);
    }
}
