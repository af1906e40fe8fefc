/*
 * Takes the clipped root bounds of the stored rectangle and asks the loader for a sample, using
 * the current one and a centered direction. A non-null result becomes the new state and sets the
 * player volume.
 */
package unnamed

import androidx.compose.runtime.MutableState

class CoverImageLoader(
    private val rectState: MutableState<RectF2?>,
    private val stateHolder: MutableState<AudioTimeSample?>,
    private val loader: LoadingStateHolder2,
    private val coverTarget: PlayerController
) {
    suspend fun load() {
        // Without a rectangle the load does nothing.
        val targetRect = rectState.value ?: return
        val root = LayoutBoundsUtils.findRootNode(targetRect)
        val state = root.boundsInRootClipped(targetRect, true)
        val result = loader.awaitResult(state, stateHolder.value, PageDirection.Center)
        if (result != null) {
            stateHolder.value = result
            coverTarget.setVolume(result.value)
        }
    }
}
