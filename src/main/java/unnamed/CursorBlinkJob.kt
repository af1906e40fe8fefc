/*
 * Runs cursorSnapAndAnimate on its cursor state inside coroutineScope, so run returns only after
 * that work and any children finish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CursorBlinkJob(
    private val cursorState: CursorState
) {

    suspend fun run(scope: CoroutineScope) {
        coroutineScope {
            cursorSnapAndAnimate(this@CursorBlinkJob.cursorState)
        }
    }
}
