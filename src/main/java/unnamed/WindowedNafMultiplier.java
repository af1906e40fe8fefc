/*
 * Computes k·P by recoding k into signed digits, plain NAF for width 2 and windowed NAF for wider
 * windows, each packed into an int as digit << 16 | zero count. Precomputed multiples of P,
 * entries for positive and extras for negative digits, are indexed by |digit| >>> 1. Evaluation
 * starts at the most significant digit and alternates twicePlus with runs of doublings; k = 0
 * yields the curve's infinity point.
 */
package unnamed;

import java.math.BigInteger;

// Windowed multiplication algorithm by non-adjacent form (NAF).
public final class WindowedNafMultiplier extends FieldRandomFactory {

    @Override
    public final PointBase multiplyPoint(PointBase pointBase, BigInteger bigInteger) {
        BigInteger remaining = bigInteger;
        // The window width comes from k's bit length, clamped to 2 through 16.
        int width = Math.max(2, Math.min(16, EcMathUtils.windowWidth(bigInteger.bitLength())));
        ItemBundle bundle = EcMathUtils.precompute(pointBase, width);
        PointBase[] entries = bundle.entries;
        PointBase[] extras = bundle.extras;
        // EMPTY_INTS stays in place when k is zero, so no digits are evaluated.
        int[] digits = EcMathUtils.EMPTY_INTS;
        if (width == 2) {
            // Zero counts live in the low 16 bits of each packed digit, so k must be shorter than
            // 2^16 bits; otherwise the method logs and returns null.
            if (bigInteger.bitLength() >>> 16 != 0) {
                Logger2.log("'k' must have bitlength < 2^16");
                return null;
            }
            if (bigInteger.signum() != 0) {
                // Bit i + 1 of 3k XOR k is set exactly where the NAF digit at position i is
                // non-zero, and that digit is -1 when bit i + 1 of k is set, otherwise +1.
                BigInteger tripled = bigInteger.shiftLeft(1).add(bigInteger);
                int bitLength = tripled.bitLength();
                int capacity = bitLength >> 1;
                digits = new int[capacity];
                BigInteger changedBits = tripled.xor(bigInteger);
                int lastBit = bitLength - 1;
                int count = 0;
                int zeros = 0;
                // For k = 7, 3k = 10101b and the XOR is 10010b: bit 1 gives -1, bits 2 and 3 are
                // zeros, and the loop stops before bit 4, leaving {-1 with 0 zeros, +1 with 2
                // zeros}. Evaluation doubles P twice to 4P, then twicePlus gives 8P - P = 7P.
                for (int bit = 1; bit < lastBit; bit++) {
                    if (!changedBits.testBit(bit)) {
                        zeros++;
                    } else {
                        int sign = bigInteger.testBit(bit) ? -1 : 1;
                        digits[count] = zeros | sign << 16;
                        count++;
                        // NAF never has two adjacent non-zero digits, so the next position is
                        // skipped and counted at once as zeros = 1.
                        bit++;
                        zeros = 1;
                    }
                }
                // The top NAF digit of a positive k is +1, so it is appended with the remaining
                // zero run without testing.
                digits[count] = 0x10000 | zeros;
                count++;
                // Capacity is an upper bound, so the array is trimmed to the digits actually
                // produced; the same holds in the wider branch.
                if (capacity > count) {
                    int[] trimmed = new int[count];
                    System.arraycopy(digits, 0, trimmed, 0, count);
                    digits = trimmed;
                }
            }
        } else {
            if (width < 2 || width > 16) {
                Logger2.log("'width' must be in the range [2, 16]");
                return null;
            }
            if (bigInteger.bitLength() >>> 16 != 0) {
                Logger2.log("'k' must have bitlength < 2^16");
                return null;
            }
            if (bigInteger.signum() != 0) {
                int capacity = bigInteger.bitLength() / width + 1;
                digits = new int[capacity];
                int windowSize = 1 << width;
                int mask = windowSize - 1;
                int signBit = windowSize >>> 1;
                int bit = 0;
                int count = 0;
                boolean carry = false;
                while (bit <= remaining.bitLength()) {
                    if (remaining.testBit(bit) == carry) {
                        bit++;
                        continue;
                    }
                    remaining = remaining.shiftRight(bit);
                    int digit = remaining.intValue() & mask;
                    if (carry) {
                        digit++;
                    }
                    // A window with its top bit set becomes negative by subtracting 2^width and
                    // carries one into the next window. For k = 7 and width 3, the first window 7
                    // is stored as -1 with a carry, and the next window gives 0 + 1 = 1 three bits
                    // higher, so 7 = 8 - 1.
                    carry = (digit & signBit) != 0;
                    if (carry) {
                        digit -= windowSize;
                    }
                    if (count > 0) {
                        // After the first digit one shift is left out of the stored count, because
                        // twicePlus already doubles once per digit; in the k = 7 example the gap
                        // of 3 is stored as 2.
                        bit--;
                    }
                    digits[count] = digit << 16 | bit;
                    count++;
                    // Scanning resumes width bits above the digit just emitted, since its window
                    // has been consumed.
                    bit = width;
                }
                if (capacity > count) {
                    int[] trimmed = new int[count];
                    System.arraycopy(digits, 0, trimmed, 0, count);
                    digits = trimmed;
                }
            }
        }
        PointBase result = pointBase.curve.getInfinity();
        int length = digits.length;
        if (length > 1) {
            length--;
            int packed = digits[length];
            int digit = packed >> 16;
            int zeroCount = packed & 0xffff;
            int abs = Math.abs(digit);
            PointBase[] table;
            if (digit < 0) {
                table = extras;
            } else {
                table = entries;
            }
            PointBase first;
            // When the top digit is small next to the window (4·|d| < 2^width), the first point is
            // built from two table entries and zeroCount drops by shift to match; otherwise the
            // entry for |d| is used directly.
            if (abs << 2 < 1 << width) {
                byte highestBit = BitLengthTable.BIT_LENGTHS[abs];
                int shift = width - highestBit;
                first = table[(1 << width - 1) - 1 >>> 1].add(table[((abs ^ 1 << highestBit - 1) << shift) + 1 >>> 1]);
                zeroCount -= shift;
            } else {
                first = table[abs >>> 1];
            }
            result = first.doubleTimes(zeroCount);
        }
        while (length > 0) {
            length--;
            int packed = digits[length];
            int digit = packed >> 16;
            // Each lower digit doubles the running point once while adding its table entry, then
            // applies its stored run of doublings.
            result = result.twicePlus((digit < 0 ? extras : entries)[Math.abs(digit) >>> 1]).doubleTimes(packed & 0xffff);
        }
        return result;
    }
}
