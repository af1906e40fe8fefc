/*
 * Receives each new magnifier position and moves the magnifier's positionAnimatable to it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset

class MagnifierEmitter(
    private val magnifier: TextFieldMagnifier,
    private val scope: CoroutineScope
) : Emitter<Offset> {

    override suspend fun emit(value: Offset) {
        val target = value
        val current = magnifier.positionAnimatable.value
        // Snaps when either offset is unspecified or the y value is unchanged, as in a move along
        // one line. Otherwise it launches an animation in scope.
        if (current.isUnspecified || target.isUnspecified || current.y == target.y) {
            magnifier.positionAnimatable.snapTo(target)
        } else {
            scope.launch(block = MagnifierAnimationContinuation(magnifier, target))
        }
    }
}
