/*
 * Toggles the owner's session on each refresh: it logs out when the session reports a login, and
 * logs in otherwise.
 */
package com.mivorio.dev19570.app36680;

final class TwitterFollowCallback implements RefreshListener {
    final Twitter5116 owner;

    TwitterFollowCallback(Twitter5116 owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        if (this.owner.session.isLoggedIn()) {
            this.owner.logout();
        } else {
            this.owner.login();
        }
    }
}
