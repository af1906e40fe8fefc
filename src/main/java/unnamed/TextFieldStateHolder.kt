/*
 * Keeps a text field's value as Compose state alongside a mutable edit state, an undo history and
 * a list of change listeners. Edits land in editState first. updateFromBuffer or applyEdit then
 * builds an AnnotatedText from it and passes it to notifyListeners, which publishes it to
 * valueState, informs each listener in order and clears the syncing flag. applyEdit also forwards
 * the before and after values to dispatchEdit, which records or discards undo history depending on
 * the edit command's ordinal. toString reads the current value without registering snapshot reads.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.mutableStateOf

class TextFieldStateHolder(
    initialText: String,
    initialSelection: Long,
) {
    val undoState: EditHistory = EditHistory(0)
    /**
     * The edit state gets the initial selection run through coerceRange with the text length,
     * while valueState below keeps the selection as given.
     */
    var editState: TextFieldEditState =
        TextFieldEditState(AnnotatedText(initialText, coerceRange(initialText.length, initialSelection)))
    val isFocused: MutableState<Boolean> = mutableStateOf(false)
    val valueState: MutableState<AnnotatedText> =
        mutableStateOf(AnnotatedText(initialText, initialSelection))
    val isSyncing: MutableState<Boolean> = mutableStateOf(false)
    val historyManager: TextFieldHistoryManager = TextFieldHistoryManager(this)

    /**
     * Created with a count of 0 and 16 null slots; notifyListeners reads only the entries below
     * size and casts each one.
     */
    val listeners: GrowableArray<StateChangeListener> =
        GrowableArray<StateChangeListener>(0, arrayOfNulls<StateChangeListener>(16))
    val currentValue: AnnotatedText
        get() = valueState.value

    fun updateFromBuffer(
        newState: TextFieldEditState,
        selectionForAutoBrace: Boolean,
        textChanged: Boolean,
    ) {
        // Captured before editState changes, so listeners receive the value as it was.
        val oldValue = editState.toValue()
        
        if (selectionForAutoBrace) {
            // Replaces the edit state outright with the new text and selection; the composition
            // from newState is not carried over.
            editState = TextFieldEditState(AnnotatedText(newState.text.toString(), newState.selection))
        } else {
            if (textChanged) {
                // Example: start 3 and end 7 arrive as 0x0000000300000007; the shift yields 3 and
                // the mask yields 7, which are handed to packRange in that order.
                val newRange = newState.selection
                // The selection packs its start in the high 32 bits and its end in the low 32 bits.
                editState.select(
                    packRange(
                        (newRange shr 32).toInt(),
                        (newRange and 0xffffffffL).toInt()
                    )
                )
            }
        }
        // The composition is dropped after a full replace, after a text change, or when the held
        // composition differs from the incoming one; otherwise it is left as is.
        if (selectionForAutoBrace || textChanged || oldValue.composition != newState.composition) {
            editState.setComposition(null)
        }

        val newValue = editState.toValue()
        // updateUndo is always true here, so each listener's flag depends only on the text and
        // composition test in notifyListeners.
        notifyListeners(oldValue, newValue, true)
    }

    fun notifyListeners(
        oldValue: AnnotatedText,
        newValue: AnnotatedText,
        updateUndo: Boolean
    ) {
        // The value is published before any listener runs, so a listener reading currentValue
        // already sees the new value.
        valueState.value = newValue
        val content = listeners.content
        // The size is read once up front, and the loop is bounded by that captured count.
        val size = listeners.size
        for (i in 0 until size) {
            (content[i] as StateChangeListener).onChanged(
                oldValue,
                newValue,
                // Flags changes that altered the text while a composition was active.
                updateUndo && !oldValue.text.contentEquals(newValue) && oldValue.composition != null
            )
        }
        // Cleared only after every listener returns; an exception thrown by a listener leaves the
        // flag unchanged.
        setSyncing(false)
    }

    fun dispatchEdit(
        current: AnnotatedText,
        next: AnnotatedText,
        buffer: EditBuffer,
        cmd: EditCommand,
    ) {
        // Ordinals 0 and 2 both record the change through applyChange, passing true and false
        // respectively.
        when (cmd.ordinal) {
            0 -> TextHistoryOps.applyChange(
                undoState,
                current,
                next,
                buffer,
                true
            )

            1 -> {
                // Discards the pending edit and both stacks, so nothing from before this command
                // can be undone or redone.
                undoState.pendingEdit.value = null
                val history = undoState.history
                history.undoStack.clear()
                history.redoStack.clear()
            }

            2 -> TextHistoryOps.applyChange(
                undoState,
                current,
                next,
                buffer,
                false
            )

            else -> {
                Assertions.fail()
            }
        }
    }

    fun setSyncing(syncing: Boolean) {
        isSyncing.value = syncing
    }

    override fun toString(): String {
        // Reading inside withoutReadObservation stops a toString call, for example from logging,
        // from subscribing the caller to valueState.
        return Snapshot.withoutReadObservation {
            "TextFieldState(selection=${TextRange.formatRange(currentValue.selection)}, text=\"${currentValue.text}\")"
        }
    }

    interface StateChangeListener {
        /**
         * Receives the flag that notifyListeners computes for each change.
         */
        fun onChanged(prev: AnnotatedText, next: AnnotatedText, isSameText: Boolean)
    }

    companion object {
        @JvmStatic
        fun applyEdit(
            state: TextFieldStateHolder,
            keepHistory: Boolean,
            cmd: EditCommand,
        ) {
            // The published value, compared against editState to decide what changed.
            val x = state.currentValue
            // Fast path: there are no pending buffer edits and the selection is unchanged, so only
            // composition, pairedRange or links can differ. Listeners hear of it only if one of
            // them does, and dispatchEdit is not called.
            if (state.editState.buffer().pending.count == 0 && TextRange.equalsRange(x.selection, state.editState.selection)) {
                if (!(x.composition == state.editState.composition && x.pairedRange == state.editState.pairedRange && x.links == state.editState.links)) {
                    val edit = state.editState
                    state.notifyListeners(
                        state.currentValue,
                        AnnotatedText(
                            edit.text.toString(),
                            edit.selection,
                            edit.composition,
                            edit.pairedRange,
                            TextPairing.pair(edit.composition, edit.links)
                        ),
                        keepHistory
                    )
                }
            } else {
                // Whether the buffer has pending edits decides undo updating, so a change with no
                // pending edits passes false to notifyListeners even when keepHistory is true.
                val y = state.editState.buffer().pending.count != 0
                val edit = state.editState
                val next = AnnotatedText(
                    edit.text.toString(),
                    edit.selection,
                    edit.composition,
                    edit.pairedRange,
                    TextPairing.pair(
                        edit.composition,
                        edit.links
                    )
                )
                state.notifyListeners(x, next, y && keepHistory)
                // Runs after the listeners have been told, and records history from the same x and
                // next pair they received.
                state.dispatchEdit(x, next, state.editState.buffer(), cmd)
            }
        }
    }
}
