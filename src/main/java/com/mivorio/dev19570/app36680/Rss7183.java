/*
 * Feed section whose pull-to-refresh runs a FeedRetryCallback built on itself.
 */
package com.mivorio.dev19570.app36680;

public final class Rss7183 extends RssActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new FeedRetryCallback(this);
    }
}
