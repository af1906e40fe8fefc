/*
 * Parses a decimal float from a range of a string without allocating. It accumulates digits into a
 * long significand and a base-ten exponent, then scales the result by table lookups. The position
 * field is the shared cursor: every step advances it, and after the call it marks where scanning
 * stopped, so text after the number is left unread. Malformed, empty or out-of-range input returns
 * NaN instead of throwing.
 */
package unnamed;

public final class FloatParser {

    /**
     * Exact powers 10^0 to 10^38, indexed by a positive exponent; 10^38 is the largest power of
     * ten below Float.MAX_VALUE.
     */
    public static final float[] powersOfTen = {1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1E06F, 1E07F, 1E08F, 1E09F,
            1E10F, 1E11F, 1E12F, 1E13F, 1E14F, 1E15F, 1E16F, 1E17F, 1E18F, 1E19F, 1E20F, 1E21F, 1E22F, 1E23F, 1E24F,
            1E25F, 1E26F, 1E27F, 1E28F, 1E29F, 1E30F, 1E31F, 1E32F, 1E33F, 1E34F, 1E35F, 1E36F, 1E37F, 1E38F};
    /**
     * Reciprocal powers 10^0 to 10^-38, indexed by the negated exponent.
     */
    public static final float[] negativePowersOfTen = {1.0F, 0.1F, 0.01F, 0.001F, 0.0001F, 1e-05F, 1e-06F, 1e-07F, 1e-08F, 1e-09F, 1e-10F,
            1e-11F, 1e-12F, 1e-13F, 1e-14F, 1e-15F, 1e-16F, 1e-17F, 1e-18F, 1e-19F, 1e-20F, 1e-21F, 1e-22F, 1e-23F,
            1e-24F, 1e-25F, 1e-26F, 1e-27F, 1e-28F, 1e-29F, 1e-30F, 1e-31F, 1e-32F, 1e-33F, 1e-34F, 1e-35F, 1e-36F,
            1e-37F, 1e-38F};
    public int position;

    public final float parseFloat(int start, int end, String str) {
        this.position = start;
        if (start >= end) {
            return Float.NaN;
        }
        char first = str.charAt(start);
        boolean negative;
        // A single leading sign is consumed and remembered. A second sign, as in "+-5", stops the
        // digit loop with no digits read, which gives NaN.
        if (first != '+') {
            if (first != '-') {
                negative = false;
            } else {
                negative = true;
                this.position++;
            }
        } else {
            negative = false;
            this.position++;
        }
        int digitsStart = this.position;
        long significand = 0L;
        int digitCount = 0;
        // Counts pending trailing zeros while scanning, then holds the power of ten.
        int exponent = 0;
        // Zeros before the first nonzero digit are counted separately and never enter the
        // significand. pointOffset is measured from digitsStart, after any sign.
        int leadingZeros = 0;
        boolean pointSeen = false;
        int pointOffset = 0;
        while (true) {
            int index = this.position;
            if (index >= end) {
                break;
            }
            char ch = str.charAt(index);
            // A zero after a nonzero digit stays pending until another nonzero digit arrives. For
            // "105", the 0 is pending, and reading 5 applies it as one multiply by ten, giving
            // 105.
            if (ch == '0') {
                if (digitCount == 0) {
                    leadingZeros++;
                } else {
                    exponent++;
                }
            } else if (ch >= '1' && ch <= '9') {
                digitCount += exponent;
                for (; exponent > 0; exponent--) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so any larger significand would
                    // overflow when multiplied by ten.
                    if (significand > 922337203685477580L) {
                        return Float.NaN;
                    }
                    significand *= 10L;
                }
                if (significand > 922337203685477580L) {
                    return Float.NaN;
                }
                significand = significand * 10L + (ch - '0');
                digitCount++;
                // The add can still carry past Long.MAX_VALUE, which shows up as a negative value.
                if (significand < 0L) {
                    return Float.NaN;
                }
            } else {
                // A second point, or any other character, ends the number without being consumed.
                if (ch != '.' || pointSeen) {
                    break;
                }
                pointOffset = this.position - digitsStart;
                pointSeen = true;
            }
            this.position++;
        }
        // A point with no digit directly after it, as in "5." or ".", is rejected.
        if (pointSeen && this.position == digitsStart + pointOffset + 1) {
            return Float.NaN;
        }
        // All-zero input such as "000" keeps significand 0 and counts as one digit. Input with no
        // digits at all gives NaN.
        if (digitCount == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            digitCount = 1;
        }
        // With a point, the exponent is recomputed from the point position, which drops any
        // pending trailing zeros. For "12.50": significand 125, pointOffset 2, digitCount 3, so
        // exponent -1 and result 12.5. For "0.05": offset 1, two leading zeros and one digit give
        // -2. Without a point, "1200" keeps significand 12 and its two pending zeros as exponent
        // 2.
        if (pointSeen) {
            exponent = pointOffset - leadingZeros - digitCount;
        }
        int index = this.position;
        if (index < end) {
            char ch = str.charAt(index);
            if (ch == 'E' || ch == 'e') {
                int next = this.position + 1;
                this.position = next;
                if (next == end) {
                    return Float.NaN;
                }
                char exponentFirst = str.charAt(next);
                boolean exponentNegative;
                boolean noExponent;
                if (exponentFirst != '+') {
                    if (exponentFirst != '-') {
                        switch (exponentFirst) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                exponentNegative = false;
                                noExponent = false;
                                break;
                            // An e followed by neither a sign nor a digit is not part of the
                            // number. The cursor steps back onto it and the mantissa alone is
                            // returned, so "3ex" yields 3 with position at the e.
                            default:
                                this.position--;
                                noExponent = true;
                                exponentNegative = false;
                                break;
                        }
                    } else {
                        exponentNegative = true;
                        this.position++;
                        noExponent = false;
                    }
                } else {
                    exponentNegative = false;
                    this.position++;
                    noExponent = false;
                }
                if (!noExponent) {
                    int exponentStart = this.position;
                    int exponentValue = 0;
                    while (true) {
                        int exponentIndex = this.position;
                        if (exponentIndex >= end) {
                            break;
                        }
                        char digit = str.charAt(exponentIndex);
                        if (digit < '0' || digit > '9') {
                            break;
                        }
                        if (exponentValue > 922337203685477580L) {
                            return Float.NaN;
                        }
                        exponentValue = exponentValue * 10 + (digit - '0');
                        this.position++;
                    }
                    // A sign with no exponent digits after it, as in "2e+", is rejected.
                    if (this.position == exponentStart) {
                        return Float.NaN;
                    }
                    if (exponentNegative) {
                        exponent -= exponentValue;
                    } else {
                        exponent += exponentValue;
                    }
                }
            }
        }
        // magnitude is the decimal position of the leading digit, and any value outside -44 to 39
        // returns NaN. Since digitCount is at least one, a magnitude of 39 or less keeps a
        // positive exponent at 38 or below, inside powersOfTen.
        int magnitude = digitCount + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            float result = significand;
            if (significand != 0L) {
                if (exponent > 0) {
                    result *= powersOfTen[exponent];
                } else if (exponent < 0) {
                    // Exponents below -38 are first brought into table range in steps of 1e-20,
                    // computed in double; for exponent -44, one step leaves -24.
                    while (exponent < -38) {
                        result = (float) (result * 1e-20);
                        exponent += 20;
                    }
                    result *= negativePowersOfTen[-exponent];
                }
            }
            // Negation is applied last, so "-0" gives negative zero.
            return negative ? -result : result;
        }
        return Float.NaN;
    }
}
