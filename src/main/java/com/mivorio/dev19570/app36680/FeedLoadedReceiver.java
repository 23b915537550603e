package com.mivorio.dev19570.app36680;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells a feed section that RssService ended a fetch of its feed.
 */
final class FeedLoadedReceiver extends BroadcastReceiver {
    final RssActivity owner;

    FeedLoadedReceiver(RssActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getLongExtra(RssService.EXTRA_SOURCE, -1) == owner.index) {
            owner.pullToRefresh.onRefreshComplete();
        }
    }
}
