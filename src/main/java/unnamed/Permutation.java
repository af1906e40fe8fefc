/*
 * Converts a permutation of 0..n-1 to and from bytes. The format is a count written and read by
 * glk, then each value in a fixed number of bytes, least significant byte first. Decoding rejects
 * a wrong length, an out-of-range value and a duplicate, so each instance holds every index below
 * n exactly once. equals, hashCode and toString work on that array.
 */
package unnamed;

import java.util.Arrays;

/**
 * Permutation 是一个不可变的容器，用于保存非负整数的排列（全双射）。
 */
public final class Permutation {

    private final int[] values;

    /**
     * 该构造器通过解码由 {@link #encode()} 方法生成的字节数组来重建 {@link Permutation} 对象。
     */
    public Permutation(byte[] encodedValues) {
        // At least one value byte must follow the count, so an empty permutation can't be decoded.
        // Each failed check ends in throw null, so decoding never goes on past it.
        if (encodedValues.length <= 4) {
            Logger3.fail("invalid encoding");
            throw null;
        }

        int size = glk.b(0, encodedValues);
        int maxIdx = size - 1;

        int length = r8j.a;

        // For n = 1, maxIdx is 0, which the loop would count as zero bytes, so one byte is forced.
        if (maxIdx == 0) {
            length = 1;
        } else {
            // For a negative size, the expected length below falls under 4, and the length check
            // rejects it.
            if (maxIdx < 0) {
                maxIdx = -maxIdx;
            }

            length = 0;

            // Counts the bytes needed for maxIdx. For n = 300, maxIdx 299 shifts to 1, then to 0,
            // giving length 2 and an expected length of 4 + 2 * 300 = 604.
            while (maxIdx > 0) {
                length++;
                maxIdx >>>= 8;
            }
        }

        int expectedLength = 4 + length * size;

        if (encodedValues.length != expectedLength) {
            Logger3.fail("invalid encoding");
            throw null;
        }

        this.values = new int[size];

        for (int i = 0; i < size; ++i) {
            int pos = 4 + i * length;

            for (int j = length - 1; j >= 0; --j) {
                // Masking with 0xFF keeps bytes at or above 0x80 from sign-extending into the
                // higher bits.
                this.values[i] |= (encodedValues[pos + j] & 0xFF) << (j * 8);
            }
        }

        boolean[] test = new boolean[this.values.length];

        for (int i = 0; i < test.length; i++) {
            // A 4-byte value with its top bit set is negative and fails the first test. The seen
            // array catches repeats: [0, 0] fails on the second 0.
            if ((this.values[i] < 0) || (this.values[i] >= this.values.length) || (test[this.values[i]])) {
                Logger3.fail("invalid encoding");
                throw null;
            } else {
                test[this.values[i]] = true;
            }
        }
    }

    /**
     * 方法用于将 {@link Permutation} 对象编码成一个字节数组。
     * 前四个字节记录排列中值的个数，后面依次存储各个值；
     * 每个值占用的字节数由最大下标（n - 1）所需的字节数决定，
     * 总长度为 4 + n * 每个值的字节数。
     *
     * @return 表示当前排列的编码字节数组
     */
    public byte[] encode() {
        // The width is computed exactly as in the constructor; if the two rules drift apart,
        // decoding rejects encoded arrays.
        int maxIdx = this.values.length - 1;

        int length = r8j.a;

        if (maxIdx == 0) {
            length = 1;
        } else {
            if (maxIdx < 0) {
                maxIdx = -maxIdx;
            }

            length = 0;

            while (maxIdx > 0) {
                length++;
                maxIdx >>>= 8;
            }
        }

        byte[] result = new byte[4 + this.values.length * length];

        glk.a(this.values.length, 0, result);

        for (int i = 0; i < this.values.length; i++) {
            int pos = 4 + i * length;

            for (int j = length - 1; j >= 0; j--) {
                // The (byte) cast keeps only the low 8 bits, so each shift stores the next byte
                // up.
                result[pos + j] = (byte) (this.values[i] >>> (j * 8));
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Permutation)) {
            return false;
        }

        Permutation other = (Permutation) obj;

        return o8j.a(this.values, other.values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public String toString() {
        // Reading values[0] first is sound because decoding requires at least one value.
        String res = "[" + this.values[0];

        for (int i = 1; i < this.values.length; i++) {
            res = j9e.b(res, ", ").append(this.values[i]).toString();
        }

        return res + "]";
    }
}
