/*
 * Shader brush that turns packed start and end offsets into an Android LinearGradient fitted to
 * the drawing size, and compares and prints by value. createShader unpacks each coordinate and
 * puts the size's width or height in place of an infinite one, then builds the shader from the
 * colors and stops.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.compose.ui.geometry.Offset

class LinearGradientShaderBrush(
    val colors: List<CalendarColor>,
    stops: ArrayList<Float>?,
    val start: Long,
    val end: Long
) : ShaderBrush() {
    /**
     * May be null; equals treats null stops as a value of its own, and hashCode counts it as 0.
     */
    val stops: List<Float>? = stops

    override fun createShader(size: Long): Shader {
        // An infinite coordinate is replaced by the matching dimension of the size
        val startXBits = (start shr 32).toInt()
        val startX = Float.fromBits(
            if (Float.fromBits(startXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else startXBits
        )
        val startYBits = (start and 0xffffffffL).toInt()
        val startY = Float.fromBits(
            if (Float.fromBits(startYBits) == Float.POSITIVE_INFINITY) (size and 0xffffffffL).toInt() else startYBits
        )
        val endXBits = (end shr 32).toInt()
        val endX = Float.fromBits(
            if (Float.fromBits(endXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else endXBits
        )
        val endYBits = (end and 0xffffffffL).toInt()
        val endY = Float.fromBits(
            if (Float.fromBits(endYBits) == Float.POSITIVE_INFINITY) (size and 0xffffffffL).toInt() else endYBits
        )
        tn0.c(colors, stops)
        return LinearGradient(
            startX,
            startY,
            endX,
            endY,
            tn0.a(colors),
            tn0.b(stops, colors),
            gp0.a(0)
        )
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is LinearGradientShaderBrush -> false
        colors != other.colors -> false
        stops != other.stops -> false
        start != other.start -> false
        end != other.end -> false
        else -> true
    }

    /**
     * Built from the same values that equals compares, so equal brushes get the same hash.
     */
    override fun hashCode(): Int {
        var result = 31 * colors.hashCode() + (stops?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + 0.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("LinearGradient(colors=")
        append(colors)
        append(", stops=")
        append(stops)
        append(", ")
        // Only printed when both coordinates are finite
        if (((((start and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and -0x7fffffff80000000L) == 0L) {
            append("start=")
            append(Offset.k(start))
            append(", ")
        }
        if (((((end and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and -0x7fffffff80000000L) == 0L) {
            append("end=")
            append(Offset.k(end))
            append(", ")
        }
        append("tileMode=")
        append(lrw.a(0))
        append(")")
    }
}
