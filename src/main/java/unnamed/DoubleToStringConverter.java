/*
 * Formats a double as decimal text. The sign is split off first, and zero and very small exponents
 * return "0" or "-0" directly. Otherwise the mantissa is rescaled by an estimated power of ten,
 * brought into a fixed binary window, rounded to 64 significant bits and turned into a short run
 * of decimal digits. Those digits are written either as plain text with a decimal point or as
 * leading digit, fraction and exponent.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class DoubleToStringConverter {
    public static String doubleToString(double d) {
        long bits = Double.doubleToLongBits(d);
        int negative;
        // A set sign bit makes the long negative; the flag is kept and the bit cleared, so the
        // rest works on the magnitude.
        if (bits < 0L) {
            negative = 1;
        } else {
            negative = 0;
        }
        if (negative != 0) {
            bits &= 0x7fffffffffffffffL;
        }
        // Only ±0.0 reach here: positive zero returns at once, and negative zero falls through to
        // the final "-0".
        if (bits == 0L) {
            if (negative == 0) {
                return "0";
            }
        } else {
            DoubleBits doubleBits = new DoubleBits(bits);
            int exponent = doubleBits.exponent;
            // Exponents below -1022 skip formatting and end as "0" or "-0" depending on the sign.
            if (exponent >= -1022) {
                // At exponent 1024 one exact bit pattern yields an empty string; any other pattern
                // there is formatted with its minus sign dropped.
                if (exponent == 1024) {
                    if (bits == -276939487313920L) {
                        return "";
                    }
                    negative = 0;
                }
                BigDecimal defaultDecimal = DecimalDigits.DEFAULT_DECIMAL;
                int decimalExponent;
                // Exponents 46 to 49 need no decimal rescaling. For example, exponent 100 gives
                // (15728640 − 31565300) >> 20 = −16, so decimalExponent is 16.
                if (exponent <= 49 && exponent >= 46) {
                    decimalExponent = 0;
                } else {
                    // exponent * log10(2) in 20-bit fixed point
                    decimalExponent = -(15728640 - 315653 * exponent >> 20);
                }
                ScaledBigInteger scaled = new ScaledBigInteger();
                scaled.value = doubleBits.mantissa;
                scaled.exponent = exponent;
                if (decimalExponent != 0) {
                    scaled.shift(-decimalExponent);
                }
                int scaledExponent = scaled.exponent;
                // bring the binary exponent of the scaled value into the 47..48 window
                switch (scaled.value.bitLength() + scaledExponent - 64) {
                    // Case 46 falls through to a one-step upward shift unless the value lies above
                    // LOWER_BOUND scaled to its width. Case 49 likewise falls through to a
                    // downward step unless the value lies below UPPER_BOUND.
                    case 46:
                        {
                            int extraBits = scaled.value.bitLength() - 64;
                            if (scaled.value.compareTo(ScaledBigInteger.LOWER_BOUND.shiftLeft(extraBits)) > 0) {
                                break;
                            }
                        }
                    case 44:
                    case 45:
                        // Each one-step shift is paired with the opposite unit change to
                        // decimalExponent.
                        scaled.shift(1);
                        decimalExponent--;
                        break;
                    case 47:
                    case 48:
                        break;
                    case 49:
                        {
                            int extraBits = scaled.value.bitLength() - 64;
                            if (scaled.value.compareTo(ScaledBigInteger.UPPER_BOUND.shiftLeft(extraBits)) < 0) {
                                break;
                            }
                        }
                    case 50:
                        scaled.shift(-1);
                        decimalExponent++;
                        break;
                    // Offsets outside 44 to 50 are rejected, and the message carries the offending
                    // value.
                    default:
                        {
                            int currentExponent = scaled.exponent;
                            String message = "Bad binary exp " + (scaled.value.bitLength() + currentExponent - 64) + ".";
                            throw new IllegalStateException(message);
                        }
                }
                // round the scaled value to 64 significant bits
                int bitLength = scaled.value.bitLength();
                int excessBits = bitLength - 64;
                // A value of exactly 64 bits skips rounding; a shorter one raises "Not enough
                // precision".
                if (excessBits != 0) {
                    if (excessBits < 0) {
                        FormatErrors.raise("Not enough precision");
                        return null;
                    }
                    scaled.exponent += excessBits;
                    // Large excesses first drop a multiple of 32 bits in one shift. For example,
                    // bitLength 130 gives excess 66 and alignedShift (65 & 0xffffe0) = 64, which
                    // leaves excess 2 and bitLength 66.
                    if (excessBits > 32) {
                        int alignedShift = bitLength - 65 & 0xffffe0;
                        scaled.value = scaled.value.shiftRight(alignedShift);
                        excessBits -= alignedShift;
                        bitLength -= alignedShift;
                    }
                    if (excessBits < 1) {
                        ShiftErrors.raise();
                        return null;
                    }
                    BigInteger rounded = scaled.value;
                    if (excessBits < 1) {
                        BigInteger[] table = ((ScaledBigInteger.Pow5) null).table;
                    } else {
                        rounded = rounded.add(((ScaledBigInteger.Pow5) null).table[excessBits]);
                    }
                    scaled.value = rounded;
                    // If adding the rounding term carried into a new top bit, one more bit is
                    // dropped and the exponent grows by one, which keeps the width at 64 bits.
                    if (rounded.bitLength() > bitLength) {
                        excessBits++;
                        scaled.exponent++;
                    }
                    scaled.value = scaled.value.shiftRight(excessBits);
                }
                int fractionShift = scaled.exponent - 39;
                int roundingBits = scaled.value.intValue() << fractionShift & 0xffff80;
                long digits = scaled.value.shiftRight(63 - scaled.exponent).longValue();
                Object decimalReference = DecimalDigits.DEFAULT_DECIMAL;
                StringBuilder builder = new StringBuilder(21);
                if (negative != 0) {
                    builder.append('-');
                }
                // Bit 23 of the masked low word decides rounding: when it is set, the integer
                // digits go up by one.
                if (roundingBits >= 8388608) {
                    digits += 1L;
                }
                DecimalDigits decimal;
                // A mantissa of 10^15 or more loses its last digit by truncation and the decimal
                // exponent rises by one. For example, 1234567890123456 becomes 123456789012345.
                if (digits < 1000000000000000L) {
                    decimal = new DecimalDigits(0, decimalExponent, digits);
                } else {
                    long shortened = digits / 10L;
                    decimal = new DecimalDigits(0, decimalExponent + 1, shortened);
                }
                int decimalExp = decimal.exponent;
                // For a 15-digit mantissa this is the power of ten of the leading digit.
                int scientificExponent = decimalExp + 14;
                int abs = Math.abs(scientificExponent);
                long mantissaDigits = decimal.digits;
                String digitString;
                // Beyond ±98 the last digit is rounded by adding 5 and then zeroing it. A carry to
                // 16 characters, as in 999999999999999 + 5, moves the exponent to decimalExp + 15.
                if (abs > 98) {
                    StringBuilder roundedBuilder = new StringBuilder(24);
                    roundedBuilder.append(mantissaDigits + 5L);
                    roundedBuilder.setCharAt(roundedBuilder.length() - 1, '0');
                    digitString = roundedBuilder.toString();
                    if (digitString.length() == 16) {
                        scientificExponent = decimalExp + 15;
                    }
                } else {
                    digitString = Long.toString(mantissaDigits);
                }
                int lastIndex = digitString.length() - 1;
                // Trailing zeros are trimmed; a string made only of zeros raises "No non-zero
                // digits found".
                while (digitString.charAt(lastIndex) == '0') {
                    if (--lastIndex < 0) {
                        FormatErrors.raise("No non-zero digits found");
                        return null;
                    }
                }
                int digitCount = lastIndex + 1;
                if (scientificExponent < 0) {
                    int leadingZeros = -scientificExponent;
                    int padding = leadingZeros - 1;
                    // The plain "0.00ddd" form is used while its length, leadingZeros + 1 +
                    // digitCount, stays within 20. For example, digits "125" at exponent −3 give 7
                    // characters and "0.00125".
                    if (leadingZeros + 1 + digitCount > 20) {
                        // Otherwise the output is the leading digit, an optional fraction and the
                        // exponent magnitude, with magnitudes below 10 padded to two digits.
                        builder.append(digitString.charAt(0));
                        if (digitCount > 1) {
                            builder.append('.');
                            builder.append(digitString.subSequence(1, digitCount));
                        }
                        builder.append("");
                        if (leadingZeros < 10) {
                            builder.append('0');
                            builder.append((char) (leadingZeros + 48));
                        } else {
                            builder.append(leadingZeros);
                        }
                    } else {
                        builder.append("0.");
                        for (; padding > 0; padding--) {
                            builder.append('0');
                        }
                        builder.append(digitString.subSequence(0, digitCount));
                    }
                } else if (scientificExponent > 19) {
                    builder.append(digitString.charAt(0));
                    if (digitCount > 1) {
                        builder.append('.');
                        builder.append(digitString.subSequence(1, digitCount));
                    }
                    builder.append("");
                    if (scientificExponent < 10) {
                        builder.append('0');
                        builder.append((char) (scientificExponent + 48));
                    } else {
                        builder.append(scientificExponent);
                    }
                } else {
                    // fractionDigits counts the digits right of the point. "12345" at exponent 2
                    // gives 2 and "123.45"; "12" at exponent 4 gives −3 and "12000".
                    int fractionDigits = digitCount - scientificExponent - 1;
                    if (fractionDigits > 0) {
                        int pointIndex = scientificExponent + 1;
                        builder.append(digitString.subSequence(0, pointIndex));
                        builder.append('.');
                        builder.append(digitString.subSequence(pointIndex, digitCount));
                    } else {
                        builder.append(digitString.subSequence(0, digitCount));
                        for (int zeros = -fractionDigits; zeros > 0; zeros--) {
                            builder.append('0');
                        }
                    }
                }
                return builder.toString();
            }
            if (negative == 0) {
                return "0";
            }
        }
        return "-0";
    }
}
