/*
 * Picks a ratio within 0.0..1.0 from primary, else fallback, else 1.0; for example, a primary of
 * 1.5 and a fallback of 0.4 yield 0.4.
 */
package unnamed

class FallbackRatio(
    val primary: RatioProvider,
    val fallback: RatioProvider
) {

    fun resolveRatio(): Double {
        primary.current()?.let { if (it.toDouble() in 0.0..1.0) return it.toDouble() }
        fallback.current()?.let { if (it.toDouble() in 0.0..1.0) return it.toDouble() }
        return 1.0
    }

    suspend fun resolveSuspend() {
        primary.suspendCurrent()
        fallback.suspendCurrent()
    }
}
