/*
 * Pushes a new TextFieldValue into the holder's data source. A value equal to the last applied one
 * is skipped. A value found in the history only trims the history. Otherwise the history is
 * cleared, and if text or selection differ, the change goes through a fresh edit state under a
 * flag that rejects nested edits. lastState is then rebuilt.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldStateUpdater(val holder: ReorderTracker, val pendingValue: TextFieldValue) : () -> Unit {
    override fun invoke() {
        val history = holder.history
        val dataSource = holder.dataSource

        // Equal to initialState means this value was the last one applied, so nothing changes.
        if (pendingValue == holder.initialState) return
        holder.initialState = pendingValue

        val index = history.indexOf(pendingValue)
        if (index >= 0) {
            // For example, history [A, B, C] with pendingValue B at index 1 leaves [C].
            history.subList(0, index + 1).clear()
        } else {
            history.clear()
            val value = dataSource.currentValue()
            val isMutating = dataSource.isFocused

            val oldText = value.text.toString()
            val newAnnotatedText = pendingValue.a
            val newSelection = pendingValue.b
            val newText = newAnnotatedText.b

            // When text and selection both match, the data source is untouched but lastState is
            // still rebuilt.
            if (oldText != newText ||
                    !TextRange.c(dataSource.currentValue().selection, newSelection)) {

                // Read the editing flag without recording a snapshot read
                val snapshot = y2v.a.a()
                val readObserver = snapshot?.e()
                val previousSnapshot = y2v.a.b(snapshot)
                // The finally restores the previous snapshot even if the cast throws.
                val editing = try {
                    isMutating.value as Boolean
                } finally {
                    y2v.a.d(snapshot, previousSnapshot, readObserver)
                }
                if (editing) {
                    s4j.c("TextFieldState does not support concurrent or nested editing.")
                }
                // Set before editing and cleared in the finally below, so a failing edit cannot
                // leave it stuck.
                isMutating.value = true

                val internalState = TextFieldEditState(dataSource.currentValue())
                val buffer = internalState.buffer

                try {
                    // If they're actually the same, don't write extra changes into the internal buffer
                    if (buffer.toString() != newText) {
                        internalState.replace(
                            0,
                            buffer.length,
                            newText
                        )
                    }
                    // Selection is set after the replacement, so its range applies to the new
                    // text.
                    internalState.setSelection(newSelection)

                    // A selection-only update records no text change, since the replace is skipped
                    // when text already matches.
                    val sizeChanged = internalState.changes().text.changeCount > 0
                    val selectionUnchanged =
                        TextRange.c(internalState.selection, dataSource.editState.selection)
                    val selectionChanged = !selectionUnchanged

                    // No text change and the same selection as the data source mark this edit as a
                    // boundary.
                    if (!sizeChanged && selectionUnchanged) {
                        internalState.isBoundary = true
                    }

                    // The edit is dispatched with NeverMerge only when text changed; the buffer
                    // update below runs either way.
                    if (sizeChanged) {
                        dataSource.dispatchEdit(
                            dataSource.currentValue(),
                            internalState.toValue(),
                            internalState.changes(),
                            MergeBehavior.NeverMerge
                        )
                    }

                    dataSource.updateFromBuffer(internalState, sizeChanged, selectionChanged)
                } finally {
                    isMutating.value = false
                    // Syncing is cleared on every exit path, including exceptions.
                    dataSource.setSyncing(false)
                }
            }

            holder.lastState = holder.buildState()
        }
    }
}
