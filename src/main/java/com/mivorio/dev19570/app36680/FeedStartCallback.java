/*
 * Forwards each refresh to its owner as a reload call passing true.
 */
package com.mivorio.dev19570.app36680;

final class FeedStartCallback implements RefreshListener {
    final Rss7524 owner;

    FeedStartCallback(Rss7524 owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        this.owner.reload(true);
    }

}
