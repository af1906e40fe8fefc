/*
 * Wraps an upstream x2e whose data comes in blocks of blockSize bytes, each followed by a length
 * byte and a metadata block. read() passes block bytes through while counting them down in
 * remaining. When remaining reaches zero, it consumes the length byte and the metadata, hands any
 * non-empty metadata to the trackOutput's extractor output, and resets the count. Listener, header
 * and URI calls are forwarded upstream, while e and close throw UnsupportedOperationException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ChunkedDataSource implements x2e {
    public final int blockSize;
    public final byte[] scratch;
    public final x2e upstream;
    public final zyp.b trackOutput;
    public int remaining;

    public ChunkedDataSource(x2e upstream, int i, zyp.b muxerTrackOutput) {
        // The block size must be positive.
        uxc.b(i > 0);
        this.upstream = upstream;
        this.blockSize = i;
        this.trackOutput = muxerTrackOutput;
        // One-byte buffer reused for each metadata length byte.
        this.scratch = new byte[1];
        // Starts with a full block, so the first length byte is expected after blockSize payload
        // bytes.
        this.remaining = i;
    }

    @Override
    public void h(xix transferListener) {
        transferListener.getClass();
        this.upstream.h(transferListener);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, List<String>> f() {
        return this.upstream.f();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public long e(c3e dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long timeUs;
        int pending = this.remaining;
        u2e source = this.upstream;
        // Metadata is handled only at a block boundary; a -1 from upstream at the length byte or
        // partway through the metadata ends the stream with -1.
        if (pending == 0) {
            byte[] scratch = this.scratch;
            int bytesRead = 0;
            if (source.read(scratch, 0, 1) == -1) {
                return -1;
            }
            // The metadata block length is given in units of 16 bytes.
            int metadataLength = 16 * (scratch[0] & 255);
            // A length byte of 0 means no metadata, and only the count is reset.
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int toRead = metadataLength;
                // Loops because an upstream read may return fewer bytes than asked.
                while (toRead > 0) {
                    int read = source.read(metadata, bytesRead, toRead);
                    if (read == -1) {
                        return -1;
                    }
                    bytesRead += read;
                    toRead -= read;
                }
                int trimmedLength = metadataLength;
                // Trailing zero bytes are stripped, e.g. a 32-byte block holding 20 non-zero bytes
                // is passed on as 20 bytes, and a block of all zeros is dropped.
                while (trimmedLength > 0 && metadata[trimmedLength - 1] == 0) {
                    trimmedLength--;
                }
                if (trimmedLength > 0) {
                    y8p parsableByteArray = new y8p(metadata, trimmedLength);
                    zyp.b trackOutput = this.trackOutput;
                    // Before the first sample, while l is false, the stored time i is used; later
                    // samples take period.w(true), raised to i if it is lower.
                    if (!trackOutput.l) {
                        timeUs = trackOutput.i;
                    } else {
                        zyp period = trackOutput.this$0;
                        Map<String, String> icyHeaders = zyp.Z;
                        timeUs = period.w(true);
                        long baseTimeUs = trackOutput.i;
                        if (timeUs < baseTimeUs) {
                            timeUs = baseTimeUs;
                        }
                    }
                    int size = parsableByteArray.a();
                    yex extractorOutput = trackOutput.k;
                    extractorOutput.getClass();
                    // The parsed bytes and then the timestamp and size are passed to the extractor
                    // output, in that order, and l is set so later samples take the other time
                    // branch.
                    extractorOutput.c(size, parsableByteArray);
                    extractorOutput.f(timeUs, 1, size, 0, null);
                    trackOutput.l = true;
                }
            }
            this.remaining = this.blockSize;
        }
        // Never reads past the block boundary, e.g. with remaining 100 and length 4096 only 100
        // bytes are requested.
        int read = source.read(buffer, offset, Math.min(this.remaining, length));
        // remaining drops only on a real read, so end of stream leaves the count unchanged.
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
