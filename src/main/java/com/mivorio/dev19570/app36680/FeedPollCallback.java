/*
 * Forwards each refresh to its owner as a reload call passing true.
 */
package com.mivorio.dev19570.app36680;

final class FeedPollCallback implements RefreshListener {
    final Rss24321 owner;

    FeedPollCallback(Rss24321 owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        this.owner.reload(true);
    }
}
