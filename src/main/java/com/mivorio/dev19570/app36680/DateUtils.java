package com.mivorio.dev19570.app36680;

import java.text.ParseException;
import java.util.Date;

/**
 * Turns feed dates into the stored form, a UTC time that sorts as text.
 */
final class DateUtils {

    static final String STORED_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * RFC 822 (RSS) first, then ISO 8601 (Atom) with and without fractions of a second.
     */
    private static final String[] FEED_FORMATS = {
            "EEE, dd MMM yyyy HH:mm:ss z",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    };

    static String currentDate() {
        return DateFormatCache.getFormat(STORED_FORMAT, false).format(new Date());
    }

    /**
     * A date in none of the feed formats is taken as now.
     */
    static String parseDate(String value) {
        String trimmed = value.trim();
        for (String format : FEED_FORMATS) {
            try {
                Date date = DateFormatCache.getFormat(format, false).parse(trimmed);
                return DateFormatCache.getFormat(STORED_FORMAT, false).format(date);
            } catch (ParseException ignored) {
            }
        }
        return currentDate();
    }
}
