package com.mivorio.dev19570.app36680;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ForcedSkipInputStream extends FilterInputStream {
    public ForcedSkipInputStream(InputStream stream) {
        super(stream);
    }

    // Keeps skipping until the requested count is reached; when the stream skips nothing,
    // one byte is read instead, and the loop stops at end of stream.
    public long skip(long bytes) throws IOException {
        long totalBytesSkipped = 0;
        for (long bytesSkipped = 0; totalBytesSkipped < bytes; totalBytesSkipped += bytesSkipped) {
            bytesSkipped = this.in.skip(bytes - totalBytesSkipped);
            if (bytesSkipped == 0) {
                // A zero skip need not mean end of stream, so one byte is read to tell. A result
                // of -1 ends the loop with a short count.
                if (this.read() < 0) {
                    break;
                }
                bytesSkipped = 1;
            }
        }
        return totalBytesSkipped;
    }
}
