/*
 * Animates a draggable container back to zero offset and unit scale, running the three animations
 * concurrently and returning once all finish.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun resetContainerState(state: DraggableContainerState, spec: AnimationSpec<Float>) = coroutineScope {
    listOf(
        async { state.offsetX.animateTo(0f, spec) },
        async { state.offsetY.animateTo(0f, spec) },
        async { state.scale.animateTo(1f, spec) }
    ).awaitAll()
}
