package com.mivorio.dev19570.app36680;

/**
 * Asked before a share target is started; false keeps the share from going ahead.
 */
public interface ShareCheckCallback
{
    public boolean canShare();
}
