/*
 * Emits selected's current value, possibly null, into selection.results when run executes.
 */
package unnamed

import androidx.compose.runtime.MutableState

class RecreateDialogValueEmitter(val selection: SelectionLoader, val selected: MutableState<Int?>) {
    suspend fun run() {
        selection.results.emit(selected.value)
    }
}
