package unnamed

import kotlin.jvm.internal.Ref

/**
 * Resolves a subsequent press into a drag, an up or a cancellation.
 */
suspend fun zv2.subsequentPressResolver(
    timeout: Long,
    initialDown: Ref.LongRef,
): DragResult {
    val initialUp = e(timeout, DownResolutionCallback(initialDown))
    // The result is a drag only when the timed wait returned non-null and the masked initialDown
    // differs from the constant.
    return when {
        // The mask clears the sign bit of both packed 32-bit halves before comparing.
        initialUp != null && (initialDown.element and 0x7fffffff7fffffffL) != 9205357640488583168L -> DragResult.Drag
        else -> {
            // Otherwise d() on this value chooses Up or Cancel, and a() is called only on the Up
            // path.
            val up = n0().a.J()
            if (up.d()) {
                up.a()
                DragResult.Up
            } else {
                DragResult.Cancel
            }
        }
    }
}
