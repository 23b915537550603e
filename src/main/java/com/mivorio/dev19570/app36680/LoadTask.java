/*
 * Holds one pending image request: its URL, its callback and the loader that queued it.
 */
package com.mivorio.dev19570.app36680;

final class LoadTask {

    public String url;
    public ImageLoadCallback callback;
    final AsyncImageLoader owner;

    LoadTask(AsyncImageLoader owner) {
        this.owner = owner;
    }
}
