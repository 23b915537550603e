/*
 * Feed section whose pull-to-refresh runs a FeedSyncCallback built on itself.
 */
package com.mivorio.dev19570.app36680;

public final class Rss14076 extends RssActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new FeedSyncCallback(this);
    }
}
