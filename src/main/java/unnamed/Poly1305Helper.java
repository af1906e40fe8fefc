/*
 * Computes a 16-byte Poly1305 tag over a message with a 32-byte key, using 26-bit limbs held in
 * longs. readLittleEndian and writeLittleEndian move 32-bit words between bytes and longs. The
 * class is also a SuccessContinuation whose then ignores its input and returns a completed task
 * holding true.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Poly1305Helper implements SuccessContinuation {
    @Override
    public Task then(Object result) throws Exception {
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Reads four bytes at offset as an unsigned little-endian word; the final mask removes the
     * sign extension that appears when the top byte is 0x80 or more.
     */
    public static long readLittleEndian(int offset, byte[] bytes) {
        return (((bytes[offset + 3] & 255) << 24) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16)) & 4294967295L;
    }

    /**
     * Writes the low 32 bits of value as four little-endian bytes; any higher bits are ignored.
     */
    public static void writeLittleEndian(long value, int offset, byte[] bytes) {
        for (int index = 0; index < 4; index++) {
            bytes[offset + index] = (byte) (255 & value);
            value >>= 8;
        }
    }

    public static byte[] computeMac(byte[] key, byte[] message) {
        if (key.length != 32) {
            Intrinsics.throwIllegalArgument("The key length in bytes must be 32.");
            return null;
        }
        // Clamped r split into 26-bit limbs
        long r0 = readLittleEndian(0, key) & 67108863;
        // After each shift, the four-byte reads line up on bits 26, 52, 78 and 104 of r; the masks
        // also clear the bits that Poly1305 clamps.
        long r1 = (readLittleEndian(3, key) >> 2) & 67108611;
        long r2 = (readLittleEndian(6, key) >> 4) & 67092735;
        long r3 = (readLittleEndian(9, key) >> 6) & 66076671;
        long r4 = (readLittleEndian(12, key) >> 8) & 1048575;
        // Since 2^130 equals 5 modulo 2^130 − 5, product terms that land at limb 5 or above are
        // folded back through these premultiplied limbs.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        byte[] block = new byte[17];
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        long h0 = 0;
        int offset = 0;
        // An empty message skips the loop, so the tag is just the last 16 key bytes.
        while (offset < message.length) {
            int min = Math.min(16, message.length - offset);
            System.arraycopy(message, offset, block, 0, min);
            // The 1 byte after the data adds 2^(8·len). A full block sets block[16], which becomes
            // 2^128 through the << 24 on the top limb; a 5-byte tail sets block[5] and zeroes
            // bytes 6 to 16.
            block[min] = 1;
            if (min != 16) {
                Arrays.fill(block, min + 1, 17, (byte) 0);
            }
            long t0 = h0 + (readLittleEndian(0, block) & 67108863);
            long t1 = h1 + ((readLittleEndian(3, block) >> 2) & 67108863);
            long t2 = h2 + ((readLittleEndian(6, block) >> 4) & 67108863);
            long t3 = h3 + ((readLittleEndian(9, block) >> 6) & 67108863);
            long t4 = h4 + (((readLittleEndian(12, block) >> 8) & 67108863) | (block[16] << 24));
            long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
            long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
            long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
            long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
            h4 = d4 & 67108863;
            long carry = (d4 >> 26) * 5 + (d0 & 67108863);
            offset += 16;
            h2 = d2 & 67108863;
            h3 = d3 & 67108863;
            h0 = carry & 67108863;
            h1 = (d1 & 67108863) + (carry >> 26);
        }
        // Fully carry the accumulator
        long carry2 = h2 + (h1 >> 26);
        long acc2 = carry2 & 67108863;
        long carry3 = h3 + (carry2 >> 26);
        long acc3 = carry3 & 67108863;
        long carry4 = h4 + (carry3 >> 26);
        long acc4 = carry4 & 67108863;
        long carry0 = (carry4 >> 26) * 5 + h0;
        long acc0 = carry0 & 67108863;
        long acc1 = (h1 & 67108863) + (carry0 >> 26);
        // Compute acc - p and pick it in constant time when it is not negative
        long g0 = acc0 + 5;
        long g1 = acc1 + (g0 >> 26);
        long g2 = acc2 + (g1 >> 26);
        long g3 = acc3 + (g2 >> 26);
        long g4 = acc4 + (g3 >> 26) - 67108864L;
        // selectMask is all ones when g4 is negative, meaning acc is below 2^130 − 5, and then acc
        // is kept.
        long selectMask = g4 >> 63;
        long inverseMask = ~selectMask;
        long limb1 = (acc1 & selectMask) | (g1 & 67108863 & inverseMask);
        long limb2 = (acc2 & selectMask) | (g2 & 67108863 & inverseMask);
        long limb3 = (acc3 & selectMask) | (g3 & 67108863 & inverseMask);
        // Add s from the second half of the key
        long word0 = readLittleEndian(16, key) + (((acc0 & selectMask) | (g0 & 67108863 & inverseMask) | (limb1 << 26)) & 4294967295L);
        long word1 = readLittleEndian(20, key) + (((limb1 >> 6) | (limb2 << 20)) & 4294967295L) + (word0 >> 32);
        long word2 = readLittleEndian(24, key) + (((limb2 >> 12) | (limb3 << 14)) & 4294967295L) + (word1 >> 32);
        // The carry out of word3 is dropped, so the sum is taken modulo 2^128.
        long word3 = (readLittleEndian(28, key) + (((limb3 >> 18) | (((acc4 & selectMask) | (g4 & inverseMask)) << 8)) & 4294967295L) + (word2 >> 32)) & 4294967295L;
        byte[] mac = new byte[16];
        writeLittleEndian(word0 & 4294967295L, 0, mac);
        writeLittleEndian(word1 & 4294967295L, 4, mac);
        writeLittleEndian(word2 & 4294967295L, 8, mac);
        writeLittleEndian(word3, 12, mac);
        return mac;
    }
}
