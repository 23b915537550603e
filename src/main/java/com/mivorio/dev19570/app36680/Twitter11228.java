/*
 * Gives TwitterActivity a TwitterPostCallback, built on this activity, as its refresh listener.
 */
package com.mivorio.dev19570.app36680;

public final class Twitter11228 extends TwitterActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new TwitterPostCallback(this);
    }
}
