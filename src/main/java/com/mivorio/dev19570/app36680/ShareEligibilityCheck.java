/*
 * A single boolean query that implementations answer to allow or refuse sharing.
 */
package com.mivorio.dev19570.app36680;

public interface ShareEligibilityCheck
{
    public boolean canShare();
}
