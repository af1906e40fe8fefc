/*
 * Passes a vertical delta to a looked-up consume function, negating it before and after when the
 * read flag is set, and returns the decoded float.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

private suspend fun scrollTracker(callback: wyc, delta: Float): Float {
    val consume = c2t.a(callback.a.d, y1t.e) ?: error("Required value was null.")

    val isRtl = callback.a.d.j(r2t.w)
        .c
    val offset = if (isRtl) {
        -delta
    } else {
        delta
    }

    val vector = consume.invoke(Offset(0.0f, offset)).a
    val value = Float.fromBits(vector.toInt())

    return if (isRtl) -value else value
}
