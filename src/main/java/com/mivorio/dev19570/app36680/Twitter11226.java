/*
 * Gives TwitterActivity a TwitterLoginCallback, built on this activity, as its refresh listener.
 */
package com.mivorio.dev19570.app36680;

public final class Twitter11226 extends TwitterActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new TwitterLoginCallback(this);
    }
}
