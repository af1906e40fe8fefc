@file:JvmName("ScrollExtensionsKt")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import kotlin.jvm.internal.Ref

/**
 * Scrolls by [value] following the [spec] animation and returns the accumulated scroll amount.
 */
suspend fun ScrollableState.a(
    value: Float,
    spec: AnimationSpec<Float>
): Float {
    val ref = Ref.FloatRef()
    scroll(MutatePriority.Default) {
        // Each delta is taken from the consumed total, so distance not consumed at a bound is
        // retried next frame; the result may fall short of value.
        animate(0f, value, animationSpec = spec) { currentValue, _ ->
            ref.element += scrollBy(currentValue - ref.element)
        }
    }
    return ref.element
}

/**
 * Same as [a] with a default spring animation.
 */
internal suspend fun ScrollableState.b(value: Float): Float =
    a(value, spring())

/**
 * Scrolls by [value] in a single step and returns the amount reported by the scroll scope.
 */
suspend fun ScrollableState.scrollBy(
    value: Float
): Float {
    val ref = Ref.FloatRef()
    // Ref carries the consumed amount out of the scroll lambda.
    scroll(MutatePriority.Default) {ref.element = scrollBy(value)}
    return ref.element
}
