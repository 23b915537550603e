/*
 * Gives TwitterActivity a TwitterFollowCallback, built on this activity, as its refresh listener.
 */
package com.mivorio.dev19570.app36680;

public final class Twitter5116 extends TwitterActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new TwitterFollowCallback(this);
    }
}
