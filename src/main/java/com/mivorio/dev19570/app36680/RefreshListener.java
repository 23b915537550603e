package com.mivorio.dev19570.app36680;

/**
 * Interface definition for a callback to be invoked when a pull to refresh list is refreshed.
 */
public interface RefreshListener {

    /**
     * Called when a refresh is requested.
     */
    public void onRefresh();
}
