/*
 * Represents a point in time as whole seconds plus a nanosecond part, limited to the MIN..MAX
 * range. The factory folds extra nanoseconds into the seconds field and saturates instead of
 * overflowing. Comparison and equality look at seconds first, then nanos. toString turns the
 * seconds into a Gregorian date and a time of day, printed as ISO-8601 style text ending in Z.
 */
package unnamed

import java.io.Serializable
import kotlin.math.absoluteValue

class Instant2(
    val seconds: Long,
    val nanos: Int,
) : Comparable<Instant2>, Serializable {

    companion object {
        val MIN: Instant2 = Instant2(-31557014167219200L, 0)
        val MAX: Instant2 = Instant2(31556889864403199L, 999999999)

        /**
         * Floor division keeps the nanosecond remainder non-negative, so nanos = -1 with seconds =
         * 10 gives carry -1, secs 9 and nanos 999999999.
         */
        fun fromNanosAndSeconds(nanos: Int, seconds: Long): Instant2 {
            val nanoAdjust = nanos.toLong()
            val carry = Math.floorDiv(nanoAdjust, 1_000_000_000L)
            val secs = seconds + carry
            // Saturate when adding the carried seconds overflows
            if ((seconds xor secs) < 0L && (carry xor seconds) >= 0L) {
                return if (seconds > 0L) MAX else MIN
            }

            if (secs < -31557014167219200L) {
                return MIN
            }
            if (secs > 31556889864403199L) {
                return MAX
            }
            return Instant2(secs, Math.floorMod(nanoAdjust, 1_000_000_000L).toInt())
        }
    }

    init {
        // The upper test uses >= one past MAX.seconds, so MAX itself passes.
        if (seconds < -31557014167219200L || seconds >= 31556889864403200L) {
            Logger3.fail("Instant exceeds minimum or maximum instant")
        }
    }

    override fun compareTo(other: Instant2): Int {
        val cOut = seconds.compareTo(other.seconds)
        if (cOut != 0) {
            return cOut
        }
        return nanos.compareTo(other.nanos)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Instant2) {
            return false
        }
        return (seconds == other.seconds) &&
            (nanos == other.nanos)
    }

    override fun hashCode(): Int {
        val hashOut = seconds.hashCode()
        return nanos * 51 + hashOut
    }

    override fun toString(): String {
        val sb = StringBuilder()
        val epSec = seconds

        // floorDiv and floorMod keep the time of day in 0..86399 before the epoch, so -1 gives day
        // -1 and 86399 seconds.
        val days = Math.floorDiv(epSec, 86400L)
        val sod = Math.floorMod(epSec, 86400L).toInt()
        // Shifts the day count so that years run from March to February, which puts the leap day
        // at the end of a year; the mapping below turns mp 0 into March.
        var zeroDay = days + 719468L

        var era = 0L
        // For negative day counts, whole 400-year eras of 146097 days are added back so that the
        // year arithmetic works on a non-negative value.
        if (zeroDay < 0) {
            era = ((zeroDay + 1) / 146097L) - 1
            zeroDay += -era * 146097L
        }
        var yoe = (zeroDay * 400 + 591) / 146097L
        var doy = zeroDay - (yoe * 365 + (yoe / 4) - (yoe / 100) + (yoe / 400))
        if (doy < 0) {
            yoe--
            doy = zeroDay - (yoe * 365 + (yoe / 4) - (yoe / 100) + (yoe / 400))
        }
        val y = yoe + era * 400
        val dayOfYear = doy.toInt()
        val mp = (dayOfYear * 5 + 2) / 153
        val month = (mp + 2) % 12 + 1
        val day = dayOfYear - (mp * 306 + 5) / 10 + 1
        // mp 10 and 11 are January and February, which belong to the next civil year, hence y + mp
        // / 10.
        val year = (y + mp / 10).toInt()

        val hour = sod / 3600
        val min = (sod / 60) % 60
        val sec = sod % 60

        val moment = DateTimeFields(year, month, day, hour, min, sec, nanos)

        // Years under 1000 in magnitude are padded to four digits by adding or subtracting 10000
        // and then dropping the extra 1, so 5 prints 0005 and -5 prints -0005.
        if (year.absoluteValue < 1000) {
            if (year < 0) {
                sb.append(year - 10000)
                sb.deleteCharAt(1)
            } else {
                sb.append(year + 10000)
                sb.deleteCharAt(0)
            }
        } else {
            if (year >= 10000) {
                sb.append('+')
            }
            sb.append(year)
        }
        sb.append('-')
        StringBuildHelper.appendPadded(sb, sb, month)
        sb.append('-')
        StringBuildHelper.appendPadded(sb, sb, day)
        sb.append('T')
        StringBuildHelper.appendPadded(sb, sb, hour)
        sb.append(':')
        StringBuildHelper.appendPadded(sb, sb, min)
        sb.append(':')
        StringBuildHelper.appendPadded(sb, sb, sec)
        if (nanos != 0) {
            sb.append('.')
            val powers = StringBuildHelper.powersOfTen
            // Find how many trailing zero digits the fraction has
            var i = 0
            while (moment.nanoPart % powers[i + 1] == 0) {
                i++
            }
            // Print the fraction in groups of three digits
            val triple = i - i % 3
            val s = (moment.nanoPart / powers[triple] + powers[9 - triple]).toString()
            sb.append(s.substring(1))
        }
        sb.append('Z')
        return sb.toString()
    }
}
