/*
 * Forwards each refresh to its owner as a reload call passing true.
 */
package com.mivorio.dev19570.app36680;

final class FeedRetryCallback implements RefreshListener {
    final Rss7183 owner;

    FeedRetryCallback(Rss7183 owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        this.owner.reload(true);
    }


}
