/*
 * Computes how many audio samples an Opus packet holds at a given sample rate from its first byte,
 * and from its second byte when the frame count is explicit, returning null when the packet cannot
 * be sized.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class OpusPacketParser {
    public static final Set<Integer> sampleRates;
    static {
        sampleRates = SetsKt.setOf(new Integer[] {8000, 12000, 16000, 24000, 48000});
    }

    public static final Integer getPacketSamples(int sampleRate, byte[] packet) {
        if (packet.length == 0) {
            return null;
        }

        // Frame size index from the configuration bits of the TOC byte.
        int frameSizeIndex = (packet[0] >> 3) & 0x03;

        // Low two bits choose the frame count: 0 is one frame; 1 is two equal frames, so the bytes
        // after the first must split evenly; 2 needs at least one more byte; 3 takes the count
        // from the second byte's low six bits and rejects zero.
        Integer frameCount = switch (packet[0] & 0x03) {
            case 0 -> 1;
            case 1 -> ((packet.length - 1) % 2) == 0 ? 2 : null;
            case 2 -> (packet.length > 1) ? 2 : null;
            default -> {
                if (packet.length < 2) {
                    yield null;
                }
                int frameCount0 = packet[1] & 0x3F;
                yield (frameCount0 > 0) ? frameCount0 : null;
            }
        };

        if (frameCount == null) {
            return null;
        }

        // At 48000, bit 0x80 gives (48000 << idx) / 400, which is 120 for idx 0 and 960 for idx 3.
        // Both 0x60 bits give 480 or 960, chosen by bit 0x08. Otherwise idx 3 gives 2880 and idx 1
        // gives 960.
        int samplePacket = frameCount * switch (packet[0] & 0x80) {
            case 128 -> (sampleRate << frameSizeIndex) / 400;
            default -> switch (packet[0] & 0x60) {
                case 96 -> ((packet[0] & 0x08) == 0) ? sampleRate / 100 : sampleRate / 50;
                default -> (frameSizeIndex == 3) ? sampleRate * 60 / 1000 : (sampleRate << frameSizeIndex) / 100;
            };
        };

        // The total may not exceed 3/25 of the rate: at 48000 the limit is 5760, so 48 frames of
        // 120 pass but 3 frames of 2880 (8640) return null.
        return ((samplePacket > 0) && ((3 * sampleRate) >= (25 * samplePacket))) ? samplePacket : null;
    }
}
