/*
 * Stores a duration as one raw Long and does comparison, addition, unit conversion and text
 * formatting on that raw form. The value class only wraps the Long; its compareTo and toString
 * hand the Long to companion functions, and all of these take and return raw Longs. plus picks a
 * path from the two unit bits and uses addSplit when the units differ. formatDuration gets each
 * component from inUnit and writes the seconds part through appendFractional. Two raw values built
 * when the companion initializes stand for positive and negative infinity.
 */
package unnamed

@JvmInline
value class DurationUnits internal constructor(private val rawValue: Long) : Comparable<DurationUnits> {

    /**
     * Plain Long order is not used here, because compareRaw treats values with mixed units
     * differently.
     */
    override fun compareTo(other: DurationUnits): Int = compareRaw(rawValue, other.rawValue)

    override fun toString() = formatDuration(rawValue)

    companion object {
        // A raw value keeps the amount in its upper bits; the lowest bit is 0 for nanoseconds, 1 for milliseconds.
        private val INFINITE_NANOS = TimeScale.durationOfNanos(4611686018427387903L)
        private val NEG_INFINITE_NANOS = TimeScale.durationOfNanos(-4611686018427387903L)

        // True only for the two infinity raw values; any other raw value counts as finite, however
        // large.
        fun Long.isInfinite() = this == INFINITE_NANOS || this == NEG_INFINITE_NANOS

        // Negates the amount and keeps the unit bit: raw 11 (5 ms) gives -5 shl 1 = -10, plus 1 =
        // -9, which is -5 ms.
        fun negate(r: Long): Long = (-(r shr 1) shl 1) + (r and 1)

        // When the signs match but the units differ, the millisecond value ranks above the
        // nanosecond one for positive values and below it for negative ones, whatever the amounts
        // are.
        fun compareRaw(r0: Long, r1: Long): Int {
            // The xor is non-negative only when the sign bits match, and its low bit is set only
            // when the unit bits differ.
            val diff = r0 xor r1
            // Same sign but different units
            if (diff >= 0L && (diff.toInt() and 1) != 0) {
                // Example: r0 = 11 (5 ms) and r1 = 4000 (2000 ns) give r = 1 - 0 = 1, so r0 ranks
                // higher.
                val r = (r0.toInt() and 1) - (r1.toInt() and 1)
                return if (r0 < 0L) -r else r
            }
            // With the same unit, the shift keeps the order of the amounts. With different signs,
            // the sign of the raw value is the sign of the amount.
            return r0.compareTo(r1)
        }

        // Takes unshifted amounts. Example: millis 3 and nanos 2_500_000 give 2 whole ms, a sum of
        // 5 and a remainder of 500_000, so the result is 5_500_000 shl 1 = 11_000_000, a
        // nanosecond raw value.
        fun addSplit(millis: Long, nanos: Long): Long {
            val nanosAsMillis = nanos / 1_000_000
            val sumMillis = TimeScale.plusRaw(millis, nanosAsMillis)
            return if (-4611686018426L <= sumMillis && sumMillis < 4611686018427L) {
                // Division truncates toward zero, so the remainder takes the sign of nanos:
                // -2_500_000 splits into -2 ms and -500_000 ns.
                val remainderNanos = nanos - nanosAsMillis * 1_000_000
                ((sumMillis * 1_000_000 + remainderNanos) shl 1)
            } else {
                TimeScale.durationOfNanos(sumMillis)
            }
        }

        fun plus(t0: Long, t1: Long): Long {
            val r0 = t0.toInt() and 1
            if (r0 == (t1.toInt() and 1)) {
                if (r0 == 0) {
                    // Both values are in nanoseconds, so the amounts are added directly. Example:
                    // raw 4 and 6 hold amounts 2 and 3, which give raw 10. Outside the checked
                    // range, the sum is divided down to milliseconds instead.
                    val sum = (t0 shr 1) + (t1 shr 1)
                    if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                        return sum shl 1
                    }
                    return TimeScale.durationOfNanos(sum / 1_000_000L)
                }
                // Both values are in milliseconds, so TimeScale.plusRaw adds the amounts, and its
                // result picks one of the branches below.
                val sum = TimeScale.plusRaw(t0 shr 1, t1 shr 1)
                if (sum != 9223372036854759646L) {
                    if (sum != 4611686018427387903L && sum != -4611686018427387903L) {
                        // A small enough millisecond sum becomes a nanosecond raw value: a sum of
                        // 7 gives 7_000_000 shl 1 = 14_000_000.
                        if (-4611686018426L <= sum && sum < 4611686018427L) {
                            return sum * 1_000_000L shl 1
                        }
                        return TimeScale.durationOfNanos(
                            MathUtils.clamp(sum, -4611686018427387903L, 4611686018427387903L)
                        )
                    }
                    return TimeScale.durationOfNanos(sum)
                }
                Logger3.log("Summing infinite durations of different signs yields an undefined result.")
                // Returns raw 0, which formats as "0s".
                return 0L
            }
            // One value in milliseconds, the other in nanoseconds
            return if (r0 == 1) {
                // addSplit always takes the millisecond amount first and the nanosecond amount
                // second.
                addSplit(t0 shr 1, t1 shr 1)
            } else {
                addSplit(t1 shr 1, t0 shr 1)
            }
        }

        // A finite millisecond value returns its amount directly; nanosecond values and the
        // infinities go through inUnit.
        fun toLongMillis(t: Long): Long =
            if ((t.toInt() and 1) == 1 && !t.isInfinite()) t shr 1 else inUnit(t, TimeUnitSpec.MILLISECONDS)

        // The low bit selects the source unit, and the shifted amount is converted into the target
        // unit. The infinities skip conversion and become Long.MAX_VALUE or Long.MIN_VALUE.
        fun inUnit(rawValue: Long, unit: TimeUnitSpec): Long {
            if (rawValue == INFINITE_NANOS) return Long.MAX_VALUE
            if (rawValue == NEG_INFINITE_NANOS) return Long.MIN_VALUE
            val value = rawValue shr 1
            val srcUnit = if ((rawValue.toInt() and 1) == 0) TimeUnitSpec.NANOSECONDS else TimeUnitSpec.MILLISECONDS
            return unit.timeUnit.convert(value, srcUnit.timeUnit)
        }

        // Writes whole, then the fraction with its trailing zeros cut, then the suffix. Example:
        // 123_400_000 of 9 digits has 4 significant digits, which round up to 6 and give
        // "1.123400s". 500_000_000 gives "1.5s", because fewer than 3 digits are kept as they are
        // when isoZeroes is false.
        fun appendFractional(
            builder: StringBuilder,
            whole: Int,
            fractional: Int,
            fractionalSize: Int,
            unitSuffix: String,
            isoZeroes: Boolean
        ) {
            builder.append(whole)
            if (fractional != 0) {
                builder.append('.')
                var fracString = fractional.toString()
                fracString = StringUtils2.leftPad(fractionalSize, fracString)
                val nonZeroDigits = fracString.indexOfLast { it != '0' } + 1
                if (!isoZeroes && nonZeroDigits < 3) {
                    builder.append(fracString, 0, nonZeroDigits)
                } else {
                    builder.append(fracString, 0, (nonZeroDigits + 2) / 3 * 3)
                }
            }
            builder.append(unitSuffix)
        }

        fun formatDuration(rd: Long): String {
            if (rd == 0L) return "0s"
            if (rd == INFINITE_NANOS) return "Infinity"
            if (rd == NEG_INFINITE_NANOS) return "-Infinity"

            val isNegative = rd < 0L
            val builder = StringBuilder()
            if (isNegative) builder.append('-')
            // negate keeps the unit bit, so inUnit still reads the right source unit from the
            // magnitude.
            val rawValue = if (rd < 0L) negate(rd) else rd

            val d = inUnit(rawValue, TimeUnitSpec.DAYS)
            val h = if (rawValue.isInfinite()) 0 else
                (inUnit(rawValue, TimeUnitSpec.HOURS) % 24).toInt()
            val m = if (rawValue.isInfinite()) 0 else
                (inUnit(rawValue, TimeUnitSpec.MINUTES) % 60).toInt()
            val s = if (rawValue.isInfinite()) 0 else
                (inUnit(rawValue, TimeUnitSpec.SECONDS) % 60).toInt()
            // Nanoseconds within the second
            val ms = if (rawValue.isInfinite()) 0 else
                (if ((rawValue.toInt() and 1) == 1) {
                    ((rawValue shr 1) % 1_000) * 1_000_000
                } else {
                    (rawValue shr 1) % 1_000_000_000
                }).toInt()

            val hasDays = d != 0L
            val hasHours = h != 0
            val hasMinutes = m != 0
            val hasSeconds = s != 0 || ms != 0
            var components = 0

            if (hasDays) {
                builder.append(d).append('d')
                components++
            }

            // Hours appear when non-zero, or as a 0h filler between days and any later part: 1 day
            // and 5 s gives "1d 0h 0m 5s".
            if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
                // The post-increment puts a space before every part except the first.
                if (components++ > 0) builder.append(' ')
                builder.append(h).append('h')
            }

            // Minutes fill in as 0m only when seconds follow a day or hour part, so 2 h alone
            // gives "2h".
            if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
                if (components++ > 0) builder.append(' ')
                builder.append(m).append('m')
            }

            if (hasSeconds) {
                if (components++ > 0) builder.append(' ')
                when {
                    // If there is a larger part or a whole second, the sub-second amount is
                    // written as a fraction of a second. Otherwise the largest fitting unit is
                    // used: 1_500_000 ns gives "1.5ms".
                    s != 0 || hasDays || hasHours || hasMinutes -> {
                        appendFractional(builder, s, ms, 9, "s", isoZeroes = false)
                    }
                    ms >= 1_000_000 -> {
                        appendFractional(builder, ms / 1_000_000, ms % 1_000_000, 6, "ms", false)
                    }
                    ms >= 1_000 -> {
                        appendFractional(builder, ms / 1_000, ms % 1_000, 3, "us", false)
                    }
                    else -> builder.append(ms).append("ns")
                }
            }

            // A negative value with more than one part is wrapped after the minus sign: -90 s
            // gives "-(1m 30s)".
            if (isNegative && components > 1) {
                builder.insert(1, '(').append(')')
            }
            return builder.toString()
        }
    }
}
