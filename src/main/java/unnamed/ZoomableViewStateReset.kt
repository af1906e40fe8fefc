package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Animates rotation and pan back to 0 and zoom back to 1 on [state] concurrently using the given [animationSpec]. */
private suspend fun CoroutineScope.animateZoomReset(
    state: ZoomPanState,
    animationSpec: AnimationSpec2<Float>,
) = listOf(
    async { state.rotationAnimatable.animateTo(0f, animationSpec) },
    async { state.panXAnimatable.animateTo(0f, animationSpec) },
    async { state.panYAnimatable.animateTo(0f, animationSpec) },
    async { state.zoomAnimatable.animateTo(1f, animationSpec) },
).awaitAll()
