/*
 * Builds an Android SweepGradient shader for a given size and gives the brush value equality over
 * center, colors and stops. The center is a packed float pair. Both halves unspecified means
 * bvu.a(size) supplies it. An infinite coordinate is replaced by the matching dimension of the
 * size. Colors and stops pass through tn0 helpers before the shader is created.
 */
package unnamed

import android.graphics.Shader
import android.graphics.SweepGradient
import androidx.compose.ui.geometry.Offset

class SweepGradientBrush(
    val colors: ArrayList<Any?>,
    val stops: ArrayList<Any?>?,
) : dau() {
    // Packed float pair (x in the high 32 bits, y in the low 32 bits); both NaN means unspecified
    val center: Long = 9205357640488583168L

    override fun b(size: Long): Shader {
        val center = this.center
        val resolvedCenter: Long
        // The mask clears both sign bits, so the unspecified pattern matches whatever the signs.
        if ((0x7fffffff7fffffffL and center) == 9205357640488583168L) {
            resolvedCenter = bvu.a(size)
        } else {
            // An infinite coordinate is replaced by the matching dimension of the size
            val xBits = (center shr 32).toInt()
            // For example, x = +Infinity with a size width of 200f gives centerX = 200f.
            val centerX = Float.fromBits(
                if (Float.fromBits(xBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else xBits
            )
            val yBits = (center and 0xffffffffL).toInt()
            val centerY = if (Float.fromBits(yBits) == Float.POSITIVE_INFINITY)
                Float.fromBits((size and 0xffffffffL).toInt()) else Float.fromBits(yBits)
            // The low half is masked so sign extension of a negative y cannot overwrite the x
            // bits.
            resolvedCenter = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        }
        tn0.c(colors, stops)
        return SweepGradient(
            Float.fromBits((resolvedCenter shr 32).toInt()),
            Float.fromBits((resolvedCenter and 0xffffffffL).toInt()),
            tn0.a(colors),
            tn0.b(stops, colors)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SweepGradientBrush) return false

        // Centers are compared through Offset.c, while hashCode hashes the raw Long.
        if (!Offset.c(center, other.center)) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false

        return true
    }

    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + colors.hashCode()
        // Null stops hash to 0, consistent with equals treating two null stops as equal.
        result = 31 * result + (stops?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The center appears only when it is not the unspecified pattern.
        val centerString = if ((0x7fffffff7fffffffL and center) != 9205357640488583168L)
            "center=${smo.k(center)}, " else ""
        return "SweepGradient(" +
                centerString +
                "colors=$colors, " +
                "stops=$stops" +
                ")"
    }
}
