/*
 * Hands out SimpleDateFormat instances cached per thread and per pattern, so each thread reuses
 * its own formatters. The per-thread map sits behind a SoftReference and is rebuilt whenever it
 * has been cleared.
 */
package com.mivorio.dev19570.app36680;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {

    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> threadCache = new DateFormatThreadLocal();

    public static SimpleDateFormat getFormat(String format, boolean deviceLocale) {
        // The soft reference may have been cleared under memory pressure, in which case a fresh
        // map is stored for this thread.
        Map<String, SimpleDateFormat> formatCache = threadCache.get().get();
        if (formatCache == null) {
            formatCache = new HashMap<String, SimpleDateFormat>();
            threadCache.set(new SoftReference<Map<String, SimpleDateFormat>>(formatCache));
        }
        SimpleDateFormat dateFormat = formatCache.get(format);
        if (dateFormat == null) {
            // deviceLocale chooses the device default locale; otherwise US is used for fixed,
            // locale-independent output.
            if (deviceLocale) {
                dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            } else {
                dateFormat = new SimpleDateFormat(format, Locale.US);
            }
            // Every formatter from here formats and parses in UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatCache.put(format, dateFormat);
        }
        return dateFormat;
    }
}
