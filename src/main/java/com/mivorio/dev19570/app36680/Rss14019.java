/*
 * Feed section whose pull-to-refresh runs a FeedLoadCallback built on itself.
 */
package com.mivorio.dev19570.app36680;

public final class Rss14019 extends RssActivity {

    @Override
    RefreshListener newRefreshListener() {
        return new FeedLoadCallback(this);
    }
}
