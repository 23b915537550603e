/*
 * Feed section whose pull-to-refresh runs a FeedPollCallback built on itself.
 */
package com.mivorio.dev19570.app36680;

public final class Rss24321 extends RssActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new FeedPollCallback(this);
    }
}
