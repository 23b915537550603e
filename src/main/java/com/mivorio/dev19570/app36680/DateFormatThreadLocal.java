/*
 * Gives each thread an initial soft reference to an empty pattern-to-formatter map, used by
 * DateFormatCache.
 */
package com.mivorio.dev19570.app36680;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

final class DateFormatThreadLocal extends ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> {

    @Override
    protected final SoftReference<Map<String, SimpleDateFormat>> initialValue() {
        return new SoftReference<Map<String, SimpleDateFormat>>(new HashMap<String, SimpleDateFormat>());
    }
}
