/*
 * Clears the operation result one second after it becomes visible; hidden does nothing.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun NoteComposeHideDelay(visible: Boolean, state: NoteViewModel2) {
    if (visible) {
        delay(1000L)
        state.operationResult.value = null
    }
}
