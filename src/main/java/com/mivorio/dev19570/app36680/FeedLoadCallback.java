/*
 * Forwards each refresh to its owner as a reload call passing true.
 */
package com.mivorio.dev19570.app36680;

final class FeedLoadCallback implements RefreshListener {
    final Rss14019 owner;

    FeedLoadCallback(Rss14019 owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        this.owner.reload(true);
    }
}
