/*
 * Forwards each refresh to its owner as a reload call passing true.
 */
package com.mivorio.dev19570.app36680;

final class FeedReloadCallback implements RefreshListener {
    final Rss7188 owner;

    FeedReloadCallback(Rss7188 owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        this.owner.reload(true);
    }
}
