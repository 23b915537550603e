package com.mivorio.dev19570.app36680;

import android.graphics.drawable.Drawable;

/**
 * The Interface IconCache.
 */
public interface IconCache
{
    
    /**
     * Gets the cached drawable.
     * 
     * @param resId
     *            the res id
     * @return the drawable
     */
    Drawable get(int resId);
    
    /**
     * Puts a drawable into the cache.
     * 
     * @param resId
     *            the res id
     * @param drawable
     *            the drawable
     */
    void put(int resId, Drawable drawable);
    
    /**
     * Checks whether an entry is cached.
     * 
     * @param resId
     *            the res id
     * @return true, if cached
     */
    boolean contains(int resId);
}
