/*
 * Filters a byte stream from an upstream source, copying it into the caller's sink while locating
 * the four-byte marker and patching the block after it. Bytes not yet copied wait in buffer
 * between read calls.
 */
package unnamed;

import java.io.IOException;

/**
 * Source that scans GIF data for Graphic Control Extension blocks and rewrites
 * each frame delay below 2 to 10.
 */
public final class GraphicControlStripSource extends DelegatingSource {
    public static final ByteString3 GRAPHIC_CONTROL_MARKER = ByteString3.Companion.decodeHex("0021F904");

    public final Source buffer = new Source();

    public GraphicControlStripSource(UpstreamSource source) {
        super(source);
    }

    @Override
    public final long read(Source sink, long byteCount) throws IOException {
        requireBytes(byteCount);
        if (this.buffer.size == 0L) {
            return byteCount == 0L ? 0L : -1L;
        }

        long totalBytesRead = 0;
        while (true) {
            long markerIndex = -1;
            while (true) {
                // Scans for the marker's first byte, then confirms all four bytes; markerIndex + 1
                // resumes the scan just past a false match.
                markerIndex = buffer.indexOf(markerIndex + 1, GRAPHIC_CONTROL_MARKER.data[0], Long.MAX_VALUE);
                if (markerIndex == -1) {
                    break;
                }
                if (requireBytes(GRAPHIC_CONTROL_MARKER.data.length) && buffer.rangeEquals(markerIndex, GRAPHIC_CONTROL_MARKER, GRAPHIC_CONTROL_MARKER.size())) {
                    break;
                }
            }

            if (markerIndex == -1) {
                break;
            }

            // Moves everything up to and including the marker into sink, so the block's packed
            // byte is now at buffer index 0.
            long bytesRead = buffer.read(sink, 4L + markerIndex);
            if (bytesRead < 0) {
                bytesRead = 0L;
            }
            totalBytesRead += bytesRead;

            // Block layout after the marker: packed byte, 2-byte delay, transparency index, terminator.
            if (requireBytes(5) && buffer.getByte(4) == 0) {
                // The delay is little-endian. Bytes 0x01, 0x00 give 1, which is rewritten; bytes
                // 0x05, 0x00 give 5 and pass through unchanged.
                long width = ((buffer.getByte(2) & 0xff) << 8) | (buffer.getByte(1) & 0xff);
                if (width < 2) {
                    sink.writeByte(buffer.getByte(0));
                    sink.writeByte(10);
                    sink.writeByte(0);
                    // Drops the original packed byte and delay, which were already written to
                    // sink; the transparency index and terminator stay queued for the next copy.
                    buffer.skip(3L);
                }
            }
        }

        if (totalBytesRead < byteCount) {
            long remainingBytes = buffer.read(sink, byteCount - totalBytesRead);
            totalBytesRead += remainingBytes < 0 ? 0L : remainingBytes;
        }

        if (totalBytesRead == 0L) {
            return -1L;
        }
        return totalBytesRead;
    }

    /**
     * Pulls only the shortfall from upstream and reports whether the whole shortfall arrived.
     */
    public final boolean requireBytes(long byteCount) throws IOException {
        long remaining = byteCount - buffer.size;
        if (remaining <= 0) {
            return true;
        } else {
            return super.read(buffer, remaining) == remaining;
        }
    }
}
