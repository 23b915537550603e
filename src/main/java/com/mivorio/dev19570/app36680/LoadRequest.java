/*
 * Pairs an icon array position with the callback that receives its drawable.
 */
package com.mivorio.dev19570.app36680;

final class LoadRequest
{
    final IconLoader owner;
    
    LoadRequest(IconLoader loader)
    {
        owner = loader;
    }
    public int position;
    public DrawableCallback callback;
}
