/*
 * Forwards each refresh to its owner as a reload call passing true.
 */
package com.mivorio.dev19570.app36680;

final class FeedUpdateCallback implements RefreshListener {
    final Rss7187 owner;

    FeedUpdateCallback(Rss7187 owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        this.owner.reload(true);
    }

}
