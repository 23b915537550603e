/*
 * Feed section whose pull-to-refresh runs a FeedReloadCallback built on itself.
 */
package com.mivorio.dev19570.app36680;

public final class Rss7188 extends RssActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new FeedReloadCallback(this);
    }
}
