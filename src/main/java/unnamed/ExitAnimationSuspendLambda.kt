package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Animates [xkx.q] to the x coordinate of [itemState] using [animationSpec]
 * and returns the animation's result.
 */
internal fun exitAnimation(
    state: xkx,
    itemState: ijx,
    animationSpec: ot0<Float>,
): suspend CoroutineScope.() -> Any? = {
    // The x coordinate is packed into the high 32 bits.
    val x = (itemState.e shr 32).toInt().toFloat()
    state.q.c(x, animationSpec)
}
