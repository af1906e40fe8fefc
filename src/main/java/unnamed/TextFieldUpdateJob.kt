/*
 * Runs the selection manager's suspending observeChanges when resume is called.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager

private class TextFieldUpdateJob(private val node: SelectionManager) {
    suspend fun resume() {
        node.observeChanges()
    }
}
