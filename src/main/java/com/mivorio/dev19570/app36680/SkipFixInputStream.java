/*
 * Input stream wrapper whose skip keeps going until the full count is skipped or the stream ends.
 */
package com.mivorio.dev19570.app36680;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFixInputStream extends FilterInputStream {

    public SkipFixInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long pos) throws IOException {
        long remaining = pos;
        while (remaining > 0) {
            long nextSkipValue = in.skip(remaining);
            // When the wrapped stream skips nothing, one byte is read to make progress, or the
            // loop stops at end of stream; e.g. skip(10) with 4 skipped, then 0, then 1 byte read
            // leaves 5 to go.
            if (nextSkipValue == 0) {
                if (read() < 0) {
                    break;
                } else {
                    nextSkipValue = 1;
                }
            }
            remaining -= nextSkipValue;
        }
        return pos - remaining;
    }
}
