/*
 * Forwards each refresh to its owner as a reload call passing true.
 */
package com.mivorio.dev19570.app36680;

final class FeedSyncCallback implements RefreshListener {
    final Rss14076 owner;

    FeedSyncCallback(Rss14076 owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        this.owner.reload(true);
    }
}
