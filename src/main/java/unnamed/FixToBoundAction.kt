package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Animates both offsets of [state] to the given values in parallel.
 */
fun FixToBoundAction(state: ZoomPanState, offsetX: Float, offsetY: Float): suspend CoroutineScope.() -> Job = {
    launch { state.animatedOffsetX.animateTo(offsetX) }
    launch { state.animatedOffsetY.animateTo(offsetY) }
}
