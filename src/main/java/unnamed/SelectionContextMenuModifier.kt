/*
 * Shows the current selection's text and range through textLayoutProvider, and does nothing
 * without a selection or a provider.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

private class SelectionContextMenuModifier(
    private val manager: PlayerState,
) {

    suspend fun run(offset: Offset) {
        val (text, range) = manager.currentSelection() ?: return
        manager.textLayoutProvider?.show(text, range)
    }
}
