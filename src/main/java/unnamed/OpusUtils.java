/*
 * Reads timing values from Opus data with fixed bit layouts. getPacketDuration decodes a packet's
 * TOC byte into frame length times frame count, in microseconds. buildCodecSpecificData returns a
 * three-item list: the header itself, the pre-skip, and a fixed seek pre-roll, each as 8-byte
 * nanosecond values. Both methods keep no state.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class OpusUtils {
    /**
     * Returns the duration of an Opus packet in microseconds, read from its TOC byte and the byte after it.
     */
    public static long getPacketDuration(byte toc, byte frameCountByte) {
        int tocValue = toc & 255;
        // The low two bits are the frame-count code: 0 means one frame, 1 and 2 mean two frames,
        // and 3 means the count is in the low six bits of the next byte.
        int frameCount = toc & 3;
        if (frameCount == 0) {
            frameCount = 1;
        } else if (frameCount == 1 || frameCount == 2) {
            frameCount = 2;
        } else {
            frameCount = frameCountByte & 63;
        }
        // The top five bits give config 0..31, and its low two bits select the frame size. For
        // example, toc 0x78 is config 15 with one frame, giving 10000 << 1 = 20000 µs.
        int config = tocValue >> 3;
        int configIndex = config & 3;
        long frameDuration = 2500;
        if (config >= 16) {
            frameDuration = 2500 << configIndex;
        } else if (config >= 12) {
            frameDuration = 10000 << (config & 1);
        } else if (configIndex != 3) {
            frameDuration = 10000 << configIndex;
        } else {
            frameDuration = 60000;
        }
        return frameDuration * frameCount;
    }

    /**
     * Builds the header, the pre-skip in nanoseconds and the seek pre-roll in nanoseconds.
     */
    public static ArrayList buildCodecSpecificData(byte[] header) {
        int sampleRate = 48000;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(header);
        // Pre-skip is a little-endian 16-bit sample count at bytes 10-11, so the header must hold
        // at least 12 bytes. For example, 312 samples at 48 kHz becomes 312 * 1e9 / 48000 =
        // 6,500,000 ns.
        int preSkipHigh = (header[11] & 255) << 8;
        int preSkipLow = header[10] & 255;
        long nanosPerSecond = 1000000000;
        byte[] array = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong((((long) (preSkipHigh | preSkipLow)) * nanosPerSecond) / ((long) sampleRate)).array();
        arrayList.add(array);
        // Seek pre-roll is a fixed 80,000,000 ns (80 ms), written in native byte order like the
        // pre-skip.
        byte[] array2 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000).array();
        arrayList.add(array2);
        return arrayList;
    }
}
