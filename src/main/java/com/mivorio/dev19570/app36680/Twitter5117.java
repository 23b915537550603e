/*
 * Gives TwitterActivity a TwitterTimelineCallback, built on this activity, as its refresh
 * listener.
 */
package com.mivorio.dev19570.app36680;

public final class Twitter5117 extends TwitterActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new TwitterTimelineCallback(this);
    }
}
