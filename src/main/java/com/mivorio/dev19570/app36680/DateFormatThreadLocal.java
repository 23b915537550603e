package com.mivorio.dev19570.app36680;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Gives each thread its own empty map, held softly.
 */
final class DateFormatThreadLocal extends ThreadLocal {

    @Override
    protected final Object initialValue() {
        return new SoftReference(new HashMap());
    }
}
