package com.mivorio.dev19570.app36680;

import java.text.ParseException;
import java.util.Date;

/**
 * Reads the stored dates that DateUtils writes, and shows them relative to now.
 */
final class DateUtil {

    static Date parse(String stored) {
        try {
            return DateFormatCache.getFormat(DateUtils.STORED_FORMAT, false).parse(stored);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * For example "5 minutes ago" or "Yesterday".
     */
    static String formatRelative(Date date, Date now) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
