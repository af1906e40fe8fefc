/*
 * Animates the zoom-pan state's rotation back to zero, suspending until the animation ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class GestureEndResetLambda(
    private val state: ZoomPanState,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        state.rotationAnimatable.animateTo(targetValue = 0.0f)
    }
}
