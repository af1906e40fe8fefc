/*
 * Each run call emits null into selection.results, suspending while emit does.
 */
package unnamed

class RecreateDialogNullEmitter(val selection: SelectionLoader) {
    suspend fun run() {
        selection.results.emit(null)
    }
}
